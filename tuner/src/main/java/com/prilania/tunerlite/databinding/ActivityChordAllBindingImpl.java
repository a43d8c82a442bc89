/*
 * Concrete binding for activity_chord_all. It keeps one view in step with the click listener and
 * drives the included title bar binding. Pending work is stored as bits in mDirtyFlags: 0x1 means
 * the title bar reported a change, 0x2 means a new listener and 0x4 means a full refresh. Setters
 * and invalidateAll set bits and request a rebind. executeBindings later takes and clears the bits
 * under the lock, applies only the steps those bits select, and then rebinds the title bar. The
 * constructor maps the view tree once, registers the included binding and starts with a full
 * refresh.
 */
package com.prilania.tunerlite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityChordAllBindingImpl extends ActivityChordAllBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The mapped array has four slots: 0 is the root, 1 is the tagged LinearLayout, 2 is the
        // included title bar and 3 is the RecyclerView found by id. The include is declared as a
        // child of slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {2},
            new int[] {com.xcdjl.wyyytyq.R.layout.layout_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.xcdjl.wyyytyq.R.id.rv, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once to fill the four-slot array that the private
     * constructor reads by index.
     */
    public ActivityChordAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityChordAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved. onFieldChange handles id 0 as the included title bar.
        super(bindingComponent, root, 1
            , (com.prilania.tunerlite.databinding.LayoutTitleBarBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Makes the title bar a child binding, so its pending work runs inside this binding's
        // passes.
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tags on views that are now held in fields.
        this.mboundView0.setTag(null);
        this.tvChordCollect.setTag(null);
        // Stores this binding on the root view, so a later lookup on that view returns this
        // instance.
        setRootTag(root);
        // Queues the first full refresh, which is what sets the title text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because bit 0x4 alone makes executeBindings redo
                // both of its steps.
                mDirtyFlags = 0x4L;
        }
        // The title bar is invalidated too, so a full refresh reaches the included layout.
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first, and the title bar is asked only when none are set.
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
        // 2 is the variable id this binding accepts for the listener. Any other id is ignored and
        // reported with false.
        if (2 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x2 limits the next pass to the listener step. notifyPropertyChanged(2) tells
            // observers of that property before the rebind is queued.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included title bar observes the same lifecycle.
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Returning true makes ViewDataBinding schedule a rebind, while false leaves the
                // binding as it is.
                return onChangeIncludeTitleBar((com.prilania.tunerlite.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitleBar(LayoutTitleBarBinding IncludeTitleBar, int fieldId) {
        // Only field id 0 is treated as a change. Any other id returns false and sets no bit.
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
            // The flags are snapshot and cleared under the lock. A setter that runs during this
            // pass then sets fresh bits for the next pass, and its update is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the step below applies the same listener that was present when the pass
        // began.
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        if ((dirtyFlags & 0x4L) != 0) {
            this.includeTitleBar.setTitleStr("和弦大全");
        }
        // The mask 0x6 covers 0x2 and 0x4, so either a new listener or a full refresh re-applies
        // it. For example, dirtyFlags of 0x1 alone skips both steps.
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvChordCollect.setOnClickListener(onClickListener);
        }
        // Runs last, so the title string set above is applied to the included views in this same
        // pass.
        executeBindingsOn(includeTitleBar);
    }
}
