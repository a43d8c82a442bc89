/*
 * Connects the views of an inflated layout to one click listener. The constructor maps 22 view
 * slots, passes them to the parent binding, clears the tags of the tagged views and schedules a
 * first pass. setOnClickListener and invalidateAll set bits in a shared dirty-flag word under the
 * object's lock. executeBindings takes and clears those bits and, if any was set, gives the same
 * listener to seven views.
 */
package com.sollevik.edit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollevik.edit.R;
import com.sollevik.edit.VariableIds;

public class VbvActivityToAudioBindingImpl extends VbvActivityToAudioBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Covers slots 8 to 21 by view ID. Slots 0 to 7 are left for the views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with ID include2 goes into bindings[8] and becomes the parent's
        // include2 field as a plain View.
        sViewsWithIds.put(R.id.include2, 8);
        sViewsWithIds.put(R.id.playerView, 9);
        sViewsWithIds.put(R.id.lv_seekBar, 10);
        sViewsWithIds.put(R.id.tv_current, 11);
        sViewsWithIds.put(R.id.seekBar, 12);
        sViewsWithIds.put(R.id.tv_duration, 13);
        sViewsWithIds.put(R.id.v_line, 14);
        sViewsWithIds.put(R.id.con_layout, 15);
        sViewsWithIds.put(R.id.textView17, 16);
        sViewsWithIds.put(R.id.tv_01, 17);
        sViewsWithIds.put(R.id.tv_02, 18);
        sViewsWithIds.put(R.id.tv_03, 19);
        sViewsWithIds.put(R.id.tv_04, 20);
        sViewsWithIds.put(R.id.constraintLayout5, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VbvActivityToAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array length, one more than the highest mapped slot, 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private VbvActivityToAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0. The casts follow the parent constructor's parameter order, so
        // swapping two arguments would give a view to the wrong field or fail a cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.meetsl.scardview.SCardView) bindings[21]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[9]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[14]
            );
        // These views come from slots 1 to 7, which have no ID entry. Their lookup tags are reset
        // once each view is held in a field.
        this.btExtractAudio.setTag(null);
        this.con01.setTag(null);
        this.con02.setTag(null);
        this.con03.setTag(null);
        this.con04.setTag(null);
        this.ivPlay.setTag(null);
        // Slot 0 is the root ConstraintLayout and is kept only in this private field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvExtractAudio.setTag(null);
        // Links the root view to this object, so DataBindingUtil.getBinding on the root returns
        // it.
        setRootTag(root);
        // Runs after every field is assigned, because the scheduled pass reads those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit. Since any bit in 0x3 triggers the full pass,
                // replacing the word loses no pending work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first pass clears the word to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the onClickListener ID is accepted. A non-listener value fails the cast with a
        // ClassCastException.
        if (VariableIds.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // An unknown ID changes nothing and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Stored before the bit is set, so the pass triggered by the bit sees this value.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs callbacks registered for the bindable property. The views change only in the
        // scheduled pass.
        notifyPropertyChanged(VariableIds.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed objects, this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a concurrent setter's bit is
            // kept for the next pass, not lost.
            mDirtyFlags = 0;
        }
        // A single read, so all seven views get the same listener.
        android.view.View.OnClickListener mOnClickListener = this.mOnClickListener;
        // Either bit triggers the pass. 0x2 comes from the constructor's invalidateAll and 0x1
        // from setOnClickListener.
        if ((dirtyFlags & 0x3L) != 0) {

            // One shared listener serves all seven views, so it must tell them apart by the view
            // it receives. Passing null removes click handling from all of them.
            this.btExtractAudio.setOnClickListener(mOnClickListener);
            this.con01.setOnClickListener(mOnClickListener);
            this.con02.setOnClickListener(mOnClickListener);
            this.con03.setOnClickListener(mOnClickListener);
            this.con04.setOnClickListener(mOnClickListener);
            this.ivPlay.setOnClickListener(mOnClickListener);
            this.tvExtractAudio.setOnClickListener(mOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
