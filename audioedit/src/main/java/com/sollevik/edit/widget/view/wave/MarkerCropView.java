package com.sollevik.edit.widget.view.wave;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A start or end mark of the cut on the cropping screen's waveform.
 */
public class MarkerCropView extends android.view.View {
    /**
     * Draws nothing of its own; it is a plain View.
     */
    public MarkerCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
