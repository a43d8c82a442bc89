package com.sollevik.edit.utils;

import android.content.Context;
import android.util.TypedValue;

/** Screen sizes in pixels. */
public class TypeValueUtil {

    /** Millimetres as pixels along the screen's x axis (one millimetre stands for a second on the mix's time line). */
    public static float getPxByMmX(int mm, Context context) {
        // Millimetres use the display's xdpi: at 320 xdpi one millimetre is about 12.6 pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, mm, context.getResources().getDisplayMetrics());
    }
}
