package com.prilania.tunerlite.widget.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A knob that sets the tempo by turning.
 */
public class RotateView extends android.view.View {
    public RotateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
