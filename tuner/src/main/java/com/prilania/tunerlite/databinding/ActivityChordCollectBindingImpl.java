/*
 * Concrete binding for activity_chord_collect. Its only own view work is setting a fixed title on
 * the included title bar, and it otherwise forwards passes to that bar. Pending work is kept in
 * mDirtyFlags: 0x4 means a full refresh and 0x1 means the title bar reported a change.
 * invalidateAll sets a bit and requests a rebind. executeBindings takes and clears the bits under
 * the lock, sets the title only when 0x4 was set, and then rebinds the bar. setOnClickListener
 * only stores the listener, so changing it schedules no pass.
 */
package com.prilania.tunerlite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityChordCollectBindingImpl extends ActivityChordCollectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The mapped array has four slots: 0 is the root, 1 is the included title bar, 2 is the
        // empty-state TextView and 3 is the RecyclerView. The last two are found by view id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {com.xcdjl.wyyytyq.R.layout.layout_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.xcdjl.wyyytyq.R.id.tv_empty, 2);
        sViewsWithIds.put(com.xcdjl.wyyytyq.R.id.rv, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public ActivityChordCollectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the four-slot array once, and the private constructor reads it by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityChordCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved. onFieldChange maps id 0 to the included title bar.
        super(bindingComponent, root, 1
            , (com.prilania.tunerlite.databinding.LayoutTitleBarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Registers the title bar as a child binding, so its work runs inside this binding's
        // passes.
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root carries a mapping tag to clear. The other views were found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first full refresh is what sets the title text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because bit 0x4 selects every step in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked first, and the included binding is asked only when none are set.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the listener. Any other id is ignored and reported with false.
        if (2 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        // Stores the field only. No dirty bit is set and no rebind is requested.
        this.mOnClickListener = OnClickListener;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title bar observes the same lifecycle.
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar. Other ids return false, so no rebind is
                // scheduled.
                return onChangeIncludeTitleBar((com.prilania.tunerlite.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitleBar(LayoutTitleBarBinding IncludeTitleBar, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, which makes ViewDataBinding schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshot and cleared under the lock, so bits set during the pass
            // remain for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only a full refresh sets the title. A pass triggered by 0x1 alone skips it and only
        // rebinds the bar.
        if ((dirtyFlags & 0x4L) != 0) {
            this.includeTitleBar.setTitleStr("和弦收藏");
        }
        // Runs last, so a title set just above reaches the included views in this same pass.
        executeBindingsOn(includeTitleBar);
    }
}
