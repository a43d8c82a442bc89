/*
 * Builds a bottom-anchored audio-effect picker dialog and reports the user's choices through an
 * EffectChangeListener. Builder.createDialog makes the dialog, inflates the layout, sets up the
 * window and wires the views once. showEffectType then fills the horizontal preset list for one
 * effect kind: 2 equalizer, 3 style, 4 sound field, 6 environment, and any other value hides the
 * list. Item clicks and the OK button pass values to the listener, and the Builder keeps one
 * selected index per kind so a later showEffectType restores the last choice and isModified can
 * report any change. createDialog must run before showEffectType, and a listener must be set
 * before the user picks anything.
 */
package com.sollevik.edit.widget.dialog.effect;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaygoo.widget.RangeSeekBar;
import com.sollevik.edit.R;
import com.sollevik.edit.databinding.VbaPopSettingEffectsBinding;
import com.sollevik.edit.entitys.EffectModel;
import com.sollevik.edit.ui.adapter.Classes2Adapter;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

/**
 * A themed Dialog with no behaviour of its own; all layout, window setup and event handling live
 * in the nested Builder.
 */
public class EffectDialog extends Dialog {

    public EffectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Holds the dialog, its binding and the selection state across repeated showEffectType calls;
     * it listens to all five equalizer seek bars, but only the end of a drag does any work.
     */
    public static class Builder implements com.jaygoo.widget.OnRangeChangedListener {
        private EffectDialog dialog;
        private Context context;
        /**
         * Null until createDialog inflates it, so setupViews and showEffectType must not run
         * before createDialog.
         */
        VbaPopSettingEffectsBinding binding;
        private Classes2Adapter adapter;
        private EffectChangeListener listener;

        /**
         * Each index is the list position last picked for its kind, with 0 for the first entry;
         * the equalizer index becomes -1 after a manual slider drag, and the environment index
         * becomes -1 for an unmatched name.
         */
        private int equalizerIndex = 0;
        private int styleIndex = 0;
        private int soundFieldIndex = 0;
        private int extraIndex = 0;
        private int environmentIndex = 0;

        /**
         * One list instance is cleared and refilled for every equalizer send, so a listener that
         * keeps the reference will see later refills.
         */
        private List<String> eqValues = new ArrayList<>();
        /**
         * Set by showEffectType and read by the click handlers to decide which callback, if any,
         * an item click or OK press triggers.
         */
        private int type;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Runs once from createDialog, after binding and dialog exist; the "0" format shows whole
         * numbers on the indicators and all five bars start at 0.
         */
        private void setupViews() {
            binding.seekbar1.setIndicatorTextDecimalFormat("0");
            binding.seekbar2.setIndicatorTextDecimalFormat("0");
            binding.seekbar3.setIndicatorTextDecimalFormat("0");
            binding.seekbar4.setIndicatorTextDecimalFormat("0");
            binding.seekbar5.setIndicatorTextDecimalFormat("0");
            binding.seekbar1.setProgress(0f);
            binding.seekbar2.setProgress(0f);
            binding.seekbar3.setProgress(0f);
            binding.seekbar4.setProgress(0f);
            binding.seekbar5.setProgress(0f);

            // Registering the Builder itself lets onStopTrackingTouch clear the equalizer preset
            // whenever the user drags any band.
            binding.seekbar1.setOnRangeChangedListener(this);
            binding.seekbar2.setOnRangeChangedListener(this);
            binding.seekbar3.setOnRangeChangedListener(this);
            binding.seekbar4.setOnRangeChangedListener(this);
            binding.seekbar5.setOnRangeChangedListener(this);
            // Created with no data; showEffectType supplies the items for the current effect kind.
            adapter = new Classes2Adapter(context, null, R.layout.vba_item_classes2);
            binding.ivOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Only the equalizer kind sends anything on OK, because style, sound field and
                    // environment are sent as soon as an item is clicked; this also sends
                    // hand-dragged band values.
                    if (type == 2){
                        // 滑块值加10偏移后回传
                        eqValues.clear();
                        // Each band's reading from s() is shifted up by 10 before conversion to
                        // text, so a reading of -5 is sent as "5" and a reading of 0 as "10".
                        eqValues.add(String.valueOf(binding.seekbar1.getLeftSeekBar().s()+10));
                        eqValues.add(String.valueOf(binding.seekbar2.getLeftSeekBar().s()+10));
                        eqValues.add(String.valueOf(binding.seekbar3.getLeftSeekBar().s()+10));
                        eqValues.add(String.valueOf(binding.seekbar4.getLeftSeekBar().s()+10));
                        eqValues.add(String.valueOf(binding.seekbar5.getLeftSeekBar().s()+10));
                        listener.eqChange(eqValues);
                    }
                }
            });



            adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<EffectModel>() {
                @Override
                public void onItemClick(View view, int position, EffectModel entity) {
                    // Highlights the clicked item first, so the list shows the new choice even
                    // when a later branch returns early.
                    adapter.setPosition(position);
                    String name = entity.getName();
                    if (type == 2){
                        if (name.equals("流行")){
                            // Preset levels are written to the bars before the shared block below
                            // reads them back, so the list sent to the listener follows the preset
                            // just applied.
                            binding.seekbar1.setProgress(2f);
                            binding.seekbar2.setProgress(-1f);
                            binding.seekbar3.setProgress(-5f);
                            binding.seekbar4.setProgress(1f);
                            binding.seekbar5.setProgress(4f);
                            equalizerIndex= 1;
                        }else if (name.equals("古典")){
                            binding.seekbar1.setProgress(3f);
                            binding.seekbar2.setProgress(1f);
                            binding.seekbar3.setProgress(0f);
                            binding.seekbar4.setProgress(-5f);
                            binding.seekbar5.setProgress(-6f);
                            equalizerIndex= 2;
                        }else if (name.equals("爵士")){
                            binding.seekbar1.setProgress(0f);
                            binding.seekbar2.setProgress(3f);
                            binding.seekbar3.setProgress(5f);
                            binding.seekbar4.setProgress(3f);
                            binding.seekbar5.setProgress(4f);
                            equalizerIndex= 3;
                        }else if (name.equals("摇滚")){
                            binding.seekbar1.setProgress(4f);
                            binding.seekbar2.setProgress(2f);
                            binding.seekbar3.setProgress(1f);
                            binding.seekbar4.setProgress(3f);
                            binding.seekbar5.setProgress(4f);
                            equalizerIndex= 4;
                        }else {
                            // Reached for the first entry or any unknown name: bands go back to 0,
                            // the listener gets an empty list instead of five values, and the
                            // return skips the shared send below.
                            binding.seekbar1.setProgress(0f);
                            binding.seekbar2.setProgress(0f);
                            binding.seekbar3.setProgress(0f);
                            binding.seekbar4.setProgress(0f);
                            binding.seekbar5.setProgress(0f);
                            listener.eqChange(new ArrayList<>());
                            equalizerIndex= 0;
                            return;
                        }
                        eqValues.clear();
                        eqValues.add(String.valueOf(binding.seekbar1.getLeftSeekBar().s()+10));
                        eqValues.add(String.valueOf(binding.seekbar2.getLeftSeekBar().s()+10));
                        eqValues.add(String.valueOf(binding.seekbar3.getLeftSeekBar().s()+10));
                        eqValues.add(String.valueOf(binding.seekbar4.getLeftSeekBar().s()+10));
                        eqValues.add(String.valueOf(binding.seekbar5.getLeftSeekBar().s()+10));
                        listener.eqChange(eqValues);
                    }else if (type == 3){
                        if (name.equals("无")) {
                            // The style code sent is one above the list position, so the first
                            // entry sends 1 and the fifth sends 5.
                            listener.styleChange(1);
                            styleIndex = 0;
                        } else if (name.equals("空灵")) {
                            listener.styleChange(2);
                            styleIndex = 1;
                        } else if (name.equals("惊悚")) {
                            listener.styleChange(3);
                            styleIndex = 2;
                        } else if (name.equals("搞笑")) {
                            listener.styleChange(4);
                            styleIndex = 3;
                        } else if (name.equals("机器人")) {
                            listener.styleChange(5);
                            styleIndex = 4;
                        } else {
                            // An unknown name sends the same code as the first entry but stores 5,
                            // a position the five-item list does not have.
                            listener.styleChange(1);
                            styleIndex = 5;
                        }
                    }else if (type == 4){
                        if (name.equals("无")) {
                            // Sound field codes follow the same pattern, 1 to 5 for positions 0 to
                            // 4, and an unknown name falls back to the first entry.
                            listener.soundFieldChange(1);
                            soundFieldIndex = 0;
                        } else if (name.equals("宽广")) {
                            listener.soundFieldChange(2);
                            soundFieldIndex = 1;
                        } else if (name.equals("前置")) {
                            listener.soundFieldChange(3);
                            soundFieldIndex = 2;
                        } else if (name.equals("聆听")) {
                            listener.soundFieldChange(4);
                            soundFieldIndex = 3;
                        } else if (name.equals("宏大")) {
                            listener.soundFieldChange(5);
                            soundFieldIndex = 4;
                        } else {
                            listener.soundFieldChange(1);
                            soundFieldIndex = 0;
                        }

                    }
                    // A separate if rather than another else-if, but it still runs only when type
                    // is 6, since type holds one value.
                    if (type == 6){
                        if (name.equals("无")) {
                            // The environment value is passed as a string; stored indices match
                            // the order built in showEffectType, where CD is fourth at index 3 and
                            // the last entry is at index 4, even though this chain checks the last
                            // entry before CD.
                            listener.environmentChange("0");
                            environmentIndex = 0;
                        } else if (name.equals("广播")) {
                            listener.environmentChange("8000");
                            environmentIndex = 1;
                        } else if (name.equals("电话")) {
                            listener.environmentChange("22050");
                            environmentIndex = 2;
                        } else if (name.equals("留声机")) {
                            listener.environmentChange("24000");
                            environmentIndex = 4;
                        } else if (name.equals("CD")) {
                            listener.environmentChange("44100");
                            environmentIndex = 3;
                        } else {
                            listener.environmentChange("0");
                            environmentIndex = -1;
                        }
                    }
                }
            });
            // Cancel only dismisses: it undoes no slider moves or stored indices, and values
            // already sent on click stay with the listener.
            binding.cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            binding.ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            //设置横向列表
            binding.ryType.setAdapter(adapter);
            // The horizontal layout manager and 15 padding decoration are added once here, so
            // repeated showEffectType calls do not stack decorations.
            binding.ryType.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            binding.ryType.addItemDecoration(new ItemDecorationPading(15));
        }

        public EffectDialog createDialog() {
            // Each call builds a new dialog and binding, replacing references held from any
            // earlier call.
            dialog = new EffectDialog(context, R.style.ActionSheetDialogStyle);
            binding = VbaPopSettingEffectsBinding.inflate(LayoutInflater.from(context));
            dialog.setContentView(binding.getRoot());

            Window window = dialog.getWindow();
            // 设置弹窗动画
            window.setWindowAnimations(R.style.dialog_anim);
            // 去除dialog默认的padding
            window.getDecorView().setPadding(0, 0, 0, 0);
            // 设置宽度,高度
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full width with wrapped height, together with bottom gravity below, makes the dialog
            // a sheet along the bottom of the screen.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            // 设置弹窗位置
            window.setGravity(Gravity.BOTTOM);
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            dialog.setCancelable(true);
            // Must come after dialog and binding are assigned, since the listeners it installs use
            // both.
            setupViews();

            return dialog;
        }

        //是否改过
        public boolean isModified(){
            // Any kind off its first entry counts as modified, including an equalizer index of -1
            // after a manual drag.
            if (equalizerIndex != 0 || styleIndex != 0 || soundFieldIndex != 0 || extraIndex != 0 || environmentIndex != 0) {
                return true;
            }else {
                return false;
            }
        }

        /**
         * Returns the Builder so calls can be chained; until this is called, item clicks and OK
         * would dereference a null listener.
         */
        public Builder setListener(EffectChangeListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Resets visibility first: the list is shown and the equalizer panel hidden, then the type
         * 2 branch shows the panel again.
         */
        public void showEffectType(int type){
            this.type = type;
            List<EffectModel> filters = new ArrayList<>();
            filters.clear();
            binding.ryType.setVisibility(View.VISIBLE);
            binding.llEq.setVisibility(View.INVISIBLE);
            if (type == 2){
                binding.title.setText("均衡");
                filters.add(new EffectModel("无").setViewType(type));
                filters.add(new EffectModel("流行").setViewType(type));
                filters.add(new EffectModel("古典").setViewType(type));
                filters.add(new EffectModel("爵士").setViewType(type));
                filters.add(new EffectModel("摇滚").setViewType(type));
                // The stored index is applied before the items are added, so the previous choice
                // is highlighted when the list is refilled.
                adapter.setPosition(equalizerIndex);
                binding.llEq.setVisibility(View.VISIBLE);
            }else if (type == 3){
                binding.title.setText("风格");
                filters.add(new EffectModel("无", R.mipmap.vba_icon_no));
                filters.add(new EffectModel("空灵", R.mipmap.vba_icon_effect_girl));
                filters.add(new EffectModel("惊悚", R.mipmap.vba_icon_effect_gill));
                filters.add(new EffectModel("搞笑", R.mipmap.vba_icon_effect_funny));
                filters.add(new EffectModel("机器人", R.mipmap.vba_icon_effect_robot));
                adapter.setPosition(styleIndex);
            } else if (type == 4){
                binding.title.setText("声场");
                filters.add(new EffectModel("无", R.mipmap.vba_icon_no));
                filters.add(new EffectModel("宽广", R.mipmap.vba_icon_effect_01));
                filters.add(new EffectModel("前置", R.mipmap.vba_icon_effect_02));
                filters.add(new EffectModel("聆听", R.mipmap.vba_icon_effect_03));
                filters.add(new EffectModel("宏大", R.mipmap.vba_icon_effect_04));
                adapter.setPosition(soundFieldIndex);
            } else if (type == 6){
                binding.title.setText("环境音");
                filters.add(new EffectModel("无", R.mipmap.vba_icon_no));
                filters.add(new EffectModel("广播", R.mipmap.vba_icon_effect_05));
                filters.add(new EffectModel("电话", R.mipmap.vba_icon_effect_06));
                filters.add(new EffectModel("CD", R.mipmap.vba_icon_effect_07));
                filters.add(new EffectModel("留声机", R.mipmap.vba_icon_effect_08));
                adapter.setPosition(environmentIndex);
            }else {
                // Covers type 5 and any unlisted value: the list is hidden and filters stays
                // empty.
                binding.title.setText("渲染");
                binding.ryType.setVisibility(View.GONE);
            }
            // Replaces the adapter's items with this kind's entries, and with nothing for the
            // fallback branch.
            adapter.addAllAndClear(filters);
        }

        /**
         * Intentionally empty; band values are read only on preset click or OK, not while
         * dragging.
         */
        @Override
        public void onRangeChanged(RangeSeekBar rangeSeekBar, float leftValue, float rightValue, boolean isFromUser) {

        }

        @Override
        public void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {

        }

        // 手动拖动均衡滑块后取消预设选中
        @Override
        public void onStopTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {
            // Setting -1 makes isModified report true and leaves no preset highlighted; the
            // dragged levels are sent only when OK is pressed.
            equalizerIndex = -1;
            adapter.setPosition(-1);
        }
    }

}
