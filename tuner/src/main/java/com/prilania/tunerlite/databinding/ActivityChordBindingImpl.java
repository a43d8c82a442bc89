/*
 * Concrete binding for activity_chord that holds the mapped views and forwards its work to the
 * included title bar. It sets no views of its own. setOnClickListener only stores the listener,
 * and executeBindings only clears mDirtyFlags and rebinds the title bar. Dirty bits follow the
 * same scheme as the other bindings here: invalidateAll sets 0x4, and a change reported by the
 * title bar sets 0x1. These bits determine what hasPendingBindings returns until the next pass
 * clears them.
 */
package com.prilania.tunerlite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityChordBindingImpl extends ActivityChordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The mapped array has five slots: 0 is the root, 1 is the included title bar, 2 is the
        // type TextView, 3 is the ViewPager2 and 4 is the dot LinearLayout. The last three are
        // found by view id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {com.xcdjl.wyyytyq.R.layout.layout_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.xcdjl.wyyytyq.R.id.tv_type, 2);
        sViewsWithIds.put(com.xcdjl.wyyytyq.R.id.view_page, 3);
        sViewsWithIds.put(com.xcdjl.wyyytyq.R.id.ll_dot, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public ActivityChordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once to fill the five-slot array that the private constructor
        // reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityChordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order: llDot comes from slot 4 but is passed
        // second. Keep the casts matched to the slots in the static block.
        super(bindingComponent, root, 1
            , (com.prilania.tunerlite.databinding.LayoutTitleBarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // Registers the title bar as a child binding, so it is executed within this binding's
        // passes.
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root needs its mapping tag cleared. The id-based views were found without tags.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full refresh. That sets bit 0x4 and queues a pass that rebinds the title
        // bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces whatever bits were set before, which is enough because
                // the pass below clears every bit in one step.
                mDirtyFlags = 0x4L;
        }
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first, and the included binding is asked only when none are
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // Only stores the listener. It sets no dirty bit and requests no rebind, and no view in
        // this binding reads the field.
        this.mOnClickListener = OnClickListener;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the title bar observes the same lifecycle.
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included title bar. For other ids the method returns false,
                // so no rebind is scheduled.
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
        synchronized(this) {
            // All bits are cleared at once because no step here depends on which bit was set.
            mDirtyFlags = 0;
        }
        // The title bar's pending work still runs on every pass of this binding.
        executeBindingsOn(includeTitleBar);
    }
}
