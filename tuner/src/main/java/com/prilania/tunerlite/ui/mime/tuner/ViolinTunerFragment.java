/*
 * Violin tuner screen whose four string buttons take their labels and frequencies from an
 * InstrumentDetail instead of fixed fields. setInstrumentDetail writes each name into a button's
 * text and its frequency into the button's tag; a tap reads both back and reports them through
 * selectedTone, then highlights that button alone.
 */
package com.prilania.tunerlite.ui.mime.tuner;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.brarefen.common.base.BasePresenter;
import com.prilania.tunerlite.databinding.FraTunerViolinBinding;
import com.prilania.tunerlite.entitys.InstrumentDetail;
import com.xcdjl.wyyytyq.R;

public class ViolinTunerFragment extends BaseInstrumentFragment<FraTunerViolinBinding, BasePresenter> {

    public static ViolinTunerFragment newInstance() {
        return new ViolinTunerFragment();
    }

    private double A4=440,E4=329.6,C4=261.6,G4=392;

    @Override
    public void initView() {
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_tuner_violin;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClickCallback(View view){
        switch (view.getId()) {
            case R.id.tv_tone_1:
            case R.id.tv_tone_2:
            case R.id.tv_tone_3:
            case R.id.tv_tone_4:
                // Name and frequency come from the button itself, so the button must already carry
                // a Double tag set by setInstrumentDetail before it is tapped.
                selectedTone(((TextView) view).getText().toString(), (Double) view.getTag());
                selectTone(view);
                break;
        }
    }

    /**
     * Deselects all four buttons, then marks the given view; null leaves all four deselected.
     */
    public void selectTone(View view){
        binding.tvTone1.setSelected(false);
        binding.tvTone2.setSelected(false);
        binding.tvTone3.setSelected(false);
        binding.tvTone4.setSelected(false);
        if(view!=null)
        view.setSelected(true);
    }

    @Override
    public void setAuto(boolean auto) {
        super.setAuto(auto);
        // Turning auto on removes any hand-picked string highlight.
        if(auto){
            selectTone(null);
        }
    }

    @Override
    public void setInstrumentDetail(InstrumentDetail detail) {
        super.setInstrumentDetail(detail);
        // The old highlight is cleared before labels change, so no button stays selected with a
        // new name.
        selectTone(null);
        // Labels are updated only when the view exists and a detail with both arrays is given;
        // otherwise the buttons keep their previous text and tags.
        if(binding!=null && detail!=null){
            if(detail.getToneName()!=null && detail.getToneHz()!=null) {
                String[] name = detail.getToneName();
                double[] hz = detail.getToneHz();
                // Index i maps to button i+1: name[0] and hz[0] go to tvTone1, through name[3] and
                // hz[3] on tvTone4. Entries past the fourth are ignored, and a list shorter than
                // four updates nothing.
                if(detail.getToneName().length>=4){
                    binding.tvTone1.setText(name[0]);
                    binding.tvTone1.setTag(hz[0]);
                    binding.tvTone2.setText(name[1]);
                    binding.tvTone2.setTag(hz[1]);
                    binding.tvTone3.setText(name[2]);
                    binding.tvTone3.setTag(hz[2]);
                    binding.tvTone4.setText(name[3]);
                    binding.tvTone4.setTag(hz[3]);
                }
            }
        }
    }
}
