package com.sollevik.edit.widget.view.wave;

import android.content.Context;
import android.util.AttributeSet;

import com.dalvoza.audiowave.AudioWaveView;

/**
 * The waveform of the audio being cut on the cropping screen, with the cut's start and end marks.
 */
public class WaveformCropView extends AudioWaveView {
    /**
     * Behaves as AudioWaveView; this class adds no state or drawing.
     */
    public WaveformCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
