/*
 * Six-string guitar tuner screen. Each string button sends its name and fixed target frequency
 * through selectedTone, then becomes the only highlighted button; enabling auto mode or hiding the
 * fragment clears the highlight so no manual string appears chosen.
 */
package com.prilania.tunerlite.ui.mime.tuner;

import android.annotation.SuppressLint;
import android.view.View;

import com.brarefen.common.base.BasePresenter;
import com.prilania.tunerlite.databinding.FraTunerGuitarBinding;
import com.xcdjl.wyyytyq.R;

public class GuitarTunerFragment extends BaseInstrumentFragment<FraTunerGuitarBinding, BasePresenter> {

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_tuner_guitar;
    }

    public static GuitarTunerFragment newInstance() {
        return new GuitarTunerFragment();
    }

    /**
     * Target pitches in Hz. The high and low E strings both report the name "E", so a listener can
     * tell them apart only by frequency (329.63 versus 82.41).
     */
    private double E4=329.63,B=246.9417,G=196,D=146.8324,A=110,E2=82.41;

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClickCallback(View view){
        // Dispatches on the tapped view id; reporting comes before highlighting, and unknown ids
        // fall through without effect.
        switch (view.getId()) {
            case R.id.tv_tone_e4:
                selectedTone("E",E4);
                selectTone(view);
                break;
            case R.id.tv_tone_b:
                selectedTone("B",B);
                selectTone(view);
                break;
            case R.id.tv_tone_g:
                selectedTone("G",G);
                selectTone(view);
                break;
            case R.id.tv_tone_d:
                selectedTone("D",D);
                selectTone(view);
                break;
            case R.id.tv_tone_a:
                selectedTone("A",A);
                selectTone(view);
                break;
            case R.id.tv_tone_e2:
                selectedTone("E",E2);
                selectTone(view);
                break;
        }
    }

    /**
     * Clears all six buttons, then selects the given view, keeping at most one selected; null just
     * clears them all.
     */
    public void selectTone(View view){
        binding.tvToneD.setSelected(false);
        binding.tvToneA.setSelected(false);
        binding.tvToneE2.setSelected(false);
        binding.tvToneG.setSelected(false);
        binding.tvToneB.setSelected(false);
        binding.tvToneE4.setSelected(false);
        if(view!=null)
            view.setSelected(true);
    }

    @Override
    public void setAuto(boolean auto) {
        super.setAuto(auto);
        // Auto mode means no string is chosen by hand, so the highlight is dropped; passing false
        // keeps the current highlight.
        if(auto){
            selectTone(null);
        }
    }

}
