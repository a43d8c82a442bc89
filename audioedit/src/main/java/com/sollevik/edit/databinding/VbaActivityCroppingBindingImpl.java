/*
 * Connects the views of an inflated layout to one click listener. The constructor collects the
 * layout's 75 views into an array, passes them to the parent binding and schedules a first binding
 * pass. The listener is the only bound variable. setOnClickListener and invalidateAll set bits in
 * a shared dirty-flag word under the object's lock. executeBindings takes and clears those bits
 * and, if any was set, gives the same listener to 16 views. No observable objects are watched, so
 * only those two calls start a rebind.
 */
package com.sollevik.edit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollevik.edit.R;
import com.sollevik.edit.VariableIds;

public class VbaActivityCroppingBindingImpl extends VbaActivityCroppingBinding {

    /**
     * Always null, so mapBindings gets no included-layout information for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view resource ID to its slot in the array that mapBindings fills. This table
        // covers slots 17 to 74. Slots 0 to 16 have no entry here and hold the views whose tags
        // the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with ID statusBarView2 goes into bindings[17]. The private constructor
        // casts that slot to StatusBarView and passes it to the parent.
        sViewsWithIds.put(R.id.statusBarView2, 17);
        sViewsWithIds.put(R.id.tv_save_name, 18);
        sViewsWithIds.put(R.id.tv_se_type, 19);
        sViewsWithIds.put(R.id.tv_name_02, 20);
        sViewsWithIds.put(R.id.relativeLayout, 21);
        sViewsWithIds.put(R.id.waveform, 22);
        sViewsWithIds.put(R.id.startmarker, 23);
        sViewsWithIds.put(R.id.endmarker, 24);
        sViewsWithIds.put(R.id.iv_play, 25);
        sViewsWithIds.put(R.id.lv_seekBar, 26);
        sViewsWithIds.put(R.id.tv_current, 27);
        sViewsWithIds.put(R.id.seekBar, 28);
        sViewsWithIds.put(R.id.tv_duration, 29);
        sViewsWithIds.put(R.id.guideline4, 30);
        sViewsWithIds.put(R.id.v_line, 31);
        sViewsWithIds.put(R.id.iv_audition, 32);
        sViewsWithIds.put(R.id.linearLayout2, 33);
        sViewsWithIds.put(R.id.tv_start_time, 34);
        sViewsWithIds.put(R.id.starttext, 35);
        sViewsWithIds.put(R.id.linearLayout3, 36);
        sViewsWithIds.put(R.id.endtext, 37);
        sViewsWithIds.put(R.id.linearLayout4, 38);
        sViewsWithIds.put(R.id.tv_fade_in, 39);
        sViewsWithIds.put(R.id.linearLayout5, 40);
        sViewsWithIds.put(R.id.tv_fade_out, 41);
        sViewsWithIds.put(R.id.view, 42);
        sViewsWithIds.put(R.id.guideline5, 43);
        sViewsWithIds.put(R.id.textView21, 44);
        sViewsWithIds.put(R.id.tv_set_start, 45);
        sViewsWithIds.put(R.id.tv_set_end, 46);
        sViewsWithIds.put(R.id.tv_volume, 47);
        sViewsWithIds.put(R.id.seek_volume, 48);
        sViewsWithIds.put(R.id.tv_volume_value, 49);
        sViewsWithIds.put(R.id.tv_speed, 50);
        sViewsWithIds.put(R.id.seek_speed, 51);
        sViewsWithIds.put(R.id.tv_speed_value, 52);
        sViewsWithIds.put(R.id.textView22, 53);
        sViewsWithIds.put(R.id.switch01, 54);
        sViewsWithIds.put(R.id.rg_end, 55);
        sViewsWithIds.put(R.id.rb_end_01, 56);
        sViewsWithIds.put(R.id.rb_end_02, 57);
        sViewsWithIds.put(R.id.rb_end_03, 58);
        sViewsWithIds.put(R.id.rb_end_04, 59);
        sViewsWithIds.put(R.id.rb_end_05, 60);
        sViewsWithIds.put(R.id.rb_end_06, 61);
        sViewsWithIds.put(R.id.textView23, 62);
        sViewsWithIds.put(R.id.switch02, 63);
        sViewsWithIds.put(R.id.rg_start, 64);
        sViewsWithIds.put(R.id.rb_start_01, 65);
        sViewsWithIds.put(R.id.rb_start_02, 66);
        sViewsWithIds.put(R.id.rb_start_03, 67);
        sViewsWithIds.put(R.id.rb_start_04, 68);
        sViewsWithIds.put(R.id.rb_start_05, 69);
        sViewsWithIds.put(R.id.rb_start_06, 70);
        sViewsWithIds.put(R.id.textView24, 71);
        sViewsWithIds.put(R.id.recycler, 72);
        sViewsWithIds.put(R.id.constraintLayout, 73);
        sViewsWithIds.put(R.id.iv_play_big, 74);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VbaActivityCroppingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 75 is the array length, one more than the highest slot (74) in the table above. Every
        // slot from 0 to 74 must exist for the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 75, sIncludes, sViewsWithIds));
    }
    private VbaActivityCroppingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The arguments must follow the parent
        // constructor's parameter order. Each cast must match the view actually found in that
        // slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.meetsl.scardview.SCardView) bindings[73]
            , (com.sollevik.edit.widget.view.wave.MarkerCropView) bindings[24]
            , (android.widget.EditText) bindings[37]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[43]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RadioButton) bindings[56]
            , (android.widget.RadioButton) bindings[57]
            , (android.widget.RadioButton) bindings[58]
            , (android.widget.RadioButton) bindings[59]
            , (android.widget.RadioButton) bindings[60]
            , (android.widget.RadioButton) bindings[61]
            , (android.widget.RadioButton) bindings[65]
            , (android.widget.RadioButton) bindings[66]
            , (android.widget.RadioButton) bindings[67]
            , (android.widget.RadioButton) bindings[68]
            , (android.widget.RadioButton) bindings[69]
            , (android.widget.RadioButton) bindings[70]
            , (androidx.recyclerview.widget.RecyclerView) bindings[72]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RadioGroup) bindings[55]
            , (android.widget.RadioGroup) bindings[64]
            , (android.widget.SeekBar) bindings[28]
            , (android.widget.SeekBar) bindings[51]
            , (android.widget.SeekBar) bindings[48]
            , (com.sollevik.edit.widget.view.wave.MarkerCropView) bindings[23]
            , (android.widget.EditText) bindings[35]
            , (com.brarefen.common.widget.view.StatusBarView) bindings[17]
            , (android.widget.Switch) bindings[54]
            , (android.widget.Switch) bindings[63]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[49]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[42]
            , (com.sollevik.edit.widget.view.wave.WaveformCropView) bindings[22]
            );
        // These views sit in slots 0 to 16, which have no ID entry, so mapBindings found them
        // through their layout tags. Each tag is reset to null once the view is held in a field.
        this.conAddTo.setTag(null);
        this.conAddTo2.setTag(null);
        this.conAddTo3.setTag(null);
        this.conSeType.setTag(null);
        this.ivBack.setTag(null);
        this.ivEndAdd.setTag(null);
        this.ivEndReduce.setTag(null);
        this.ivFadeInAdd.setTag(null);
        this.ivFadeInReduce.setTag(null);
        this.ivFadeOutAdd.setTag(null);
        this.ivFadeOutReduce.setTag(null);
        this.ivStartAdd.setTag(null);
        this.ivStartReduce.setTag(null);
        // The root ConstraintLayout always sits in slot 0 and is kept only in this private field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBt01.setTag(null);
        this.tvBt02.setTag(null);
        this.tvSave.setTag(null);
        // Links the root view to this object, so DataBindingUtil.getBinding on the root returns
        // it.
        setRootTag(root);
        // Comes last so that the scheduled pass finds every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. Assigning it instead of OR-ing loses nothing:
                // executeBindings applies the listener whenever either bit is set.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for later instead of running it now, so several changes can
        // share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. Right after construction the word is 0x2, so
            // this returns true until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the onClickListener ID is recognised. A null value passes through. A value that is
        // not a View.OnClickListener throws ClassCastException at the cast.
        if (VariableIds.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Any other ID leaves everything unchanged and reports false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // The field is stored before its bit is set, so the pass that sees the bit reads the new
        // listener.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs callbacks registered for this property. The views themselves change only in the
        // later pass.
        notifyPropertyChanged(VariableIds.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered (the local field count is 0), so there is never a
        // field change that needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared together under the lock. A setter that runs after
            // this point sets a fresh bit, and the next pass picks it up.
            mDirtyFlags = 0;
        }
        // Read once, so all 16 views get the same listener even if the field changes during the
        // loop.
        android.view.View.OnClickListener mOnClickListener = this.mOnClickListener;
        // Mask 0x3 covers both bits. For example, 0x1 after setOnClickListener, 0x2 after
        // invalidateAll and 0x3 after both all lead in. A word of 0 skips the work.
        if ((dirtyFlags & 0x3L) != 0) {

            // Every view shares one handler, so the handler must tell the views apart, for example
            // by getId. A null listener removes click handling from all 16 views.
            this.conAddTo.setOnClickListener(mOnClickListener);
            this.conAddTo2.setOnClickListener(mOnClickListener);
            this.conAddTo3.setOnClickListener(mOnClickListener);
            this.conSeType.setOnClickListener(mOnClickListener);
            this.ivBack.setOnClickListener(mOnClickListener);
            this.ivEndAdd.setOnClickListener(mOnClickListener);
            this.ivEndReduce.setOnClickListener(mOnClickListener);
            this.ivFadeInAdd.setOnClickListener(mOnClickListener);
            this.ivFadeInReduce.setOnClickListener(mOnClickListener);
            this.ivFadeOutAdd.setOnClickListener(mOnClickListener);
            this.ivFadeOutReduce.setOnClickListener(mOnClickListener);
            this.ivStartAdd.setOnClickListener(mOnClickListener);
            this.ivStartReduce.setOnClickListener(mOnClickListener);
            this.tvBt01.setOnClickListener(mOnClickListener);
            this.tvBt02.setOnClickListener(mOnClickListener);
            this.tvSave.setOnClickListener(mOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
