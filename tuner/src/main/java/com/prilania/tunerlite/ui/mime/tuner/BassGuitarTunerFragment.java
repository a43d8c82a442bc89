/*
 * Bass guitar tuner screen with four string buttons. A tap reports the string's name and fixed
 * target frequency through selectedTone, then highlights that button alone; auto mode or hiding
 * the fragment clears the highlight.
 */
package com.prilania.tunerlite.ui.mime.tuner;

import android.annotation.SuppressLint;
import android.view.View;

import com.brarefen.common.base.BasePresenter;
import com.prilania.tunerlite.databinding.FraTunerBassGuitarBinding;
import com.xcdjl.wyyytyq.R;

public class BassGuitarTunerFragment extends BaseInstrumentFragment<FraTunerBassGuitarBinding, BasePresenter> {

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_tuner_bass_guitar;
    }

    public static BassGuitarTunerFragment newInstance() {
        return new BassGuitarTunerFragment();
    }

    /**
     * Target frequencies in Hz sent with each string's name when its button is tapped.
     */
    private double E2=82.41,A2=110,D2=73.42,G1=49;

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
        // Each case reports the tone first and then moves the highlight; ids not listed here are
        // ignored.
        switch (view.getId()) {
            case R.id.tv_tone_e2:
                selectedTone("E",E2);
                selectTone(view);
                break;
            case R.id.tv_tone_a2:
                selectedTone("A",A2);
                selectTone(view);
                break;
            case R.id.tv_tone_d2:
                selectedTone("D",D2);
                selectTone(view);
                break;
            case R.id.tv_tone_g1:
                selectedTone("G",G1);
                selectTone(view);
                break;
        }
    }

    /**
     * Deselects all four string buttons before selecting the tapped one, so only one stays lit;
     * passing null leaves all four cleared.
     */
    public void selectTone(View view){
        binding.tvToneG1.setSelected(false);
        binding.tvToneD2.setSelected(false);
        binding.tvToneA2.setSelected(false);
        binding.tvToneE2.setSelected(false);
        if(view!=null)
            view.setSelected(true);
    }

    @Override
    public void setAuto(boolean auto) {
        super.setAuto(auto);
        // Turning auto on drops any manual string choice from the screen; turning it off leaves
        // the highlight unchanged.
        if(auto){
            selectTone(null);
        }
    }

}
