/*
 * Concrete binding for the fra_main_one screen that applies a single click listener to six views:
 * four cards and two images. The constructor maps fourteen slots rooted in a NestedScrollView,
 * hands thirteen views to the parent, clears tags on the views located without an id and queues a
 * full pass. Setting the listener marks bit 0x1 and requests a rebind; executeBindings takes and
 * resets the flags under the lock, then, if bit 0x1 or 0x2 is present, assigns the listener to
 * each of the six views in one step.
 */
package com.dallario.audioedit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.common.widget.view.StatusBarView;
import com.xcdjl.wyyytyq.R;

public class FraMainOneBindingImpl extends FraMainOneBinding {
  @Nullable
  
  private static final IncludedLayouts sIncludes;
  
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  /**
   * Unlike the other layouts the root here is a NestedScrollView, so the whole screen scrolls as
   * one.
   */
  @NonNull
  
  private final NestedScrollView mboundView0;
  
  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;
  
  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Id-found views take slots 7 to 13; slots 1 to 6 hold the clickable views, located by tag.
    sViewsWithIds.put(R.id.statusBarView, 7);
    sViewsWithIds.put(R.id.tv_1, 8);
    sViewsWithIds.put(R.id.container5, 9);
    sViewsWithIds.put(R.id.guideline8, 10);
    sViewsWithIds.put(R.id.imageView6, 11);
    sViewsWithIds.put(R.id.textView, 12);
    sViewsWithIds.put(R.id.rv, 13);
  }
  
  public FraMainOneBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Fourteen slots, indices 0 to 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  
  private FraMainOneBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the parent's alphabetical parameter order, so for example ivHead comes from
    // slot 1 and iv01 from slot 2.
    super(bindingComponent, root, 0
        , (CardView) bindings[3]
        , (CardView) bindings[4]
        , (CardView) bindings[5]
        , (CardView) bindings[6]
        , (FrameLayout) bindings[9]
        , (Guideline) bindings[10]
        , (ImageView) bindings[11]
        , (ImageView) bindings[2]
        , (ImageView) bindings[1]
        , (RecyclerView) bindings[13]
        , (StatusBarView) bindings[7]
        , (TextView) bindings[12]
        , (TextView) bindings[8]
        );
    // Clears the tags on the six clickable views and, below, on the root, the ones located by tag;
    // id-found views are left as they are.
    this.con01.setTag(null);
    this.con02.setTag(null);
    this.con03.setTag(null);
    this.con04.setTag(null);
    this.iv01.setTag(null);
    this.ivHead.setTag(null);
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The first pass then attaches the current listener, null at this point, to all six views.
    invalidateAll();
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reading and clearing under one lock means a setter call during the pass leaves a fresh
        // bit for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClickListener = mOnClickListener;
    // Either bit triggers the assignment; for example after setOnClickListener on a settled
    // binding the flags are 0x1, 0x1 & 0x3 is 1, and all six views get the new listener.
    if ((dirtyFlags & 0x3L) != 0) {
      this.con01.setOnClickListener(onClickListener);
      this.con02.setOnClickListener(onClickListener);
      this.con03.setOnClickListener(onClickListener);
      this.con04.setOnClickListener(onClickListener);
      this.iv01.setOnClickListener(onClickListener);
      this.ivHead.setOnClickListener(onClickListener);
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
            // Assigning rather than ORing is enough, since 0x2 by itself forces the full pass.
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
      // OR keeps any pending 0x2 refresh in place.
      mDirtyFlags |= 0x1L;
    }
    // Same id 2 that setVariable accepts for this variable.
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 2 is handled; it goes through the setter so dirty marking and the rebind match a
    // direct call.
    if (2 == variableId) {
      setOnClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
