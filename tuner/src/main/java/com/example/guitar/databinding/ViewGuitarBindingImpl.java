/*
 * Concrete binding for view_guitar. At construction, mapBindings walks the view tree into 16
 * slots: slot 0 is the root ConstraintLayout, and slots 1–15 hold the views whose ids are listed
 * in sViewsWithIds. Those slots are passed to the superclass fields. The binding keeps no
 * variables or observable fields, so executeBindings only clears the dirty flags, which
 * invalidateAll sets and hasPendingBindings reads under the same lock.
 */
package com.example.guitar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.guitar.R;

public class ViewGuitarBindingImpl extends ViewGuitarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is mapped to the slot index read back in the private constructor; changing a
        // number here requires changing the matching bindings[] cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_guitar_bg, 1);
        sViewsWithIds.put(R.id.layout_bowstring, 2);
        sViewsWithIds.put(R.id.bowstring_6, 3);
        sViewsWithIds.put(R.id.bowstring_5, 4);
        sViewsWithIds.put(R.id.bowstring_4, 5);
        sViewsWithIds.put(R.id.bowstring_3, 6);
        sViewsWithIds.put(R.id.bowstring_2, 7);
        sViewsWithIds.put(R.id.bowstring_1, 8);
        sViewsWithIds.put(R.id.iv_bg_left, 9);
        sViewsWithIds.put(R.id.iv_bg_right, 10);
        sViewsWithIds.put(R.id.iv_bg_top, 11);
        sViewsWithIds.put(R.id.v_line_1, 12);
        sViewsWithIds.put(R.id.v_line_2, 13);
        sViewsWithIds.put(R.id.v_line_3, 14);
        sViewsWithIds.put(R.id.v_line_4, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewGuitarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots are the root plus the 15 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewGuitarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so onFieldChange never has anything to react to.
        super(bindingComponent, root, 0
            , (com.example.guitar.BowstringLineView) bindings[8]
            , (com.example.guitar.BowstringLineView) bindings[7]
            , (com.example.guitar.BowstringLineView) bindings[6]
            , (com.example.guitar.BowstringLineView) bindings[5]
            , (com.example.guitar.BowstringLineView) bindings[4]
            , (com.example.guitar.BowstringLineView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, and setRootTag then links the
        // root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for "everything" because there are no variables to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so resetting the flags is enough to make
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
