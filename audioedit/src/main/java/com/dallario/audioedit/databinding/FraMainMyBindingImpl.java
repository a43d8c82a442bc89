/*
 * Concrete binding for the fra_main_my screen that spreads one click listener across five rows.
 * The constructor maps eleven slots, passes ten views to the parent, clears the tags of views
 * found without an id and calls invalidateAll. setOnClickListener stores the listener, sets bit
 * 0x1 under the lock, announces property 2 and schedules a rebind. executeBindings then snapshots
 * and clears the flags under the lock and, when bit 0x1 or 0x2 is set, assigns the current
 * listener to each of the five rows.
 */
package com.dallario.audioedit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.brarefen.common.widget.view.StatusBarView;
import com.xcdjl.wyyytyq.R;

public class FraMainMyBindingImpl extends FraMainMyBinding {
  @Nullable
  
  private static final IncludedLayouts sIncludes;
  
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  @NonNull
  
  private final ConstraintLayout mboundView0;
  
  /**
   * All bits set at first; invalidateAll in the constructor narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;
  
  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views found by id take slots 6 to 10; slots 1 to 5 are the listener rows, located by tag
    // instead.
    sViewsWithIds.put(R.id.statusBarView3, 6);
    sViewsWithIds.put(R.id.tv_1, 7);
    sViewsWithIds.put(R.id.linearLayout4, 8);
    sViewsWithIds.put(R.id.ll_gxh, 9);
    sViewsWithIds.put(R.id.st_gxh, 10);
  }
  
  public FraMainMyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eleven slots, 0 to 10, matching the highest index used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  
  private FraMainMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the parent constructor, not slot order; for example llVip takes slot
    // 1 and llMineAboutUs slot 5.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[8]
        , (ConstraintLayout) bindings[9]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[1]
        , (Switch) bindings[10]
        , (StatusBarView) bindings[6]
        , (TextView) bindings[7]
        );
    // Views located by tag have that tag cleared once mapped; the id-found views keep theirs.
    this.llMineAboutUs.setTag(null);
    this.llMineMessage.setTag(null);
    this.llMineTiaokuan.setTag(null);
    this.llMineYinsi.setTag(null);
    this.llVip.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets 0x2 so the first pass applies the listener, even a null one, to all five rows.
    invalidateAll();
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshot and reset under the lock; a setter call during the pass sets a fresh bit that
        // the next pass picks up.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClickListener = mOnClickListener;
    // Bit 0x1 means the listener changed and 0x2 means a full refresh; for example right after
    // construction flags are 0x2, 0x2 & 0x3 is 2, and the rows receive the current listener.
    if ((dirtyFlags & 0x3L) != 0) {
      this.llMineAboutUs.setOnClickListener(onClickListener);
      this.llMineMessage.setOnClickListener(onClickListener);
      this.llMineTiaokuan.setOnClickListener(onClickListener);
      this.llMineYinsi.setOnClickListener(onClickListener);
      this.llVip.setOnClickListener(onClickListener);
    }
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Plain assignment drops any bits already set, which is harmless because 0x2 alone
            // triggers the full pass.
            mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      // OR keeps a pending 0x2 so a full refresh is not lost.
      mDirtyFlags |= 0x1L;
    }
    // Uses the same id 2 that setVariable matches.
    notifyPropertyChanged(2);
    // Schedules a pass so the new listener reaches the rows; until then the rows keep the previous
    // one.
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (2 == variableId) {
      // Routes id 2 through the setter so the dirty bit and rebind happen the same way.
      setOnClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
