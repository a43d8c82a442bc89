/*
 * Gives the instrument tuner fragments shared state: an auto flag, the current instrument detail
 * and one tone listener. Subclasses report a tapped string through selectedTone to the listener
 * and clear their own highlight through selectTone.
 */
package com.prilania.tunerlite.ui.mime.tuner;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BasePresenter;
import com.prilania.tunerlite.listener.InstrumentToneListener;
import com.prilania.tunerlite.entitys.InstrumentDetail;

public abstract class BaseInstrumentFragment<BD extends ViewDataBinding,T extends BasePresenter> extends BaseFragment<BD,T> {
    /**
     * Subclasses override setAuto to clear the manual highlight when this turns true.
     */
    public boolean isAuto=false;

    public InstrumentDetail getInstrumentDetail() {
        return instrument;
    }

    private InstrumentDetail instrument;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment clears any highlighted string; the binding check skips this before
        // the view exists.
        if(hidden){
            if(binding!=null)
                selectTone(null);
        }
    }

    /**
     * A null argument means clear every highlight without selecting a new one.
     */
    public abstract void selectTone(View view);

    /**
     * Forwards the name and frequency in Hz to the listener; with no listener set the call does
     * nothing.
     */
    public void selectedTone(String toneName,double toneHz){
        if(listener!=null)
            listener.onInstrumentTone(toneName,toneHz);
    }

    private InstrumentToneListener listener;

    public void setAuto(boolean auto) {
        isAuto = auto;
    }

    public void setInstrumentDetail(InstrumentDetail instrument) {
        this.instrument = instrument;
    }

    public void setListener(InstrumentToneListener listener) {
        this.listener = listener;
    }
}
