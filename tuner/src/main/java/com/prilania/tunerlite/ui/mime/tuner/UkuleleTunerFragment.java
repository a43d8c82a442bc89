/*
 * Ukulele tuner screen with four string buttons. A tap sends the string's name and fixed frequency
 * in Hz through selectedTone and highlights only that button; auto mode or hiding the fragment
 * resets every button to unselected.
 */
package com.prilania.tunerlite.ui.mime.tuner;

import android.annotation.SuppressLint;
import android.view.View;

import com.brarefen.common.base.BasePresenter;
import com.prilania.tunerlite.databinding.FraTunerUkuleleBinding;
import com.xcdjl.wyyytyq.R;

public class UkuleleTunerFragment extends BaseInstrumentFragment<FraTunerUkuleleBinding,BasePresenter> {

    public static UkuleleTunerFragment newInstance() {
        return new UkuleleTunerFragment();
    }

    /**
     * Target frequencies in Hz for the four strings, paired with the names passed to selectedTone.
     */
    private double A4=440,E4=329.63,C4=261.63,G4=392;

    @Override
    public void initView() {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_tuner_ukulele;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClickCallback(View view){
        // Taps on ids other than these four buttons are ignored; each matched case reports the
        // tone and then moves the highlight.
        switch (view.getId()) {
            case R.id.tv_tone_a4:
                selectedTone("A",A4);
                selectTone(view);
                break;
            case R.id.tv_tone_e4:
                selectedTone("E",E4);
                selectTone(view);
                break;
            case R.id.tv_tone_c4:
                selectedTone("C",C4);
                selectTone(view);
                break;
            case R.id.tv_tone_G4:
                selectedTone("G",G4);
                selectTone(view);
                break;
        }
    }

    /**
     * Resets all four buttons and selects only the given view; with null nothing remains selected.
     */
    public void selectTone(View view){
        binding.tvToneA4.setSelected(false);
        binding.tvToneE4.setSelected(false);
        binding.tvToneC4.setSelected(false);
        binding.tvToneG4.setSelected(false);
        if(view!=null)
        view.setSelected(true);
    }

    @Override
    public void setAuto(boolean auto) {
        super.setAuto(auto);
        // Only the true case clears the highlight; false keeps whatever string was last tapped.
        if(auto){
            selectTone(null);
        }
    }
}
