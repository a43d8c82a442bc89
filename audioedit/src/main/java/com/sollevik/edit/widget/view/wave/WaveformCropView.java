package com.sollevik.edit.widget.view.wave;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The waveform of the audio being cut on the cropping screen.
 */
public class WaveformCropView extends android.view.View {
    public WaveformCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
