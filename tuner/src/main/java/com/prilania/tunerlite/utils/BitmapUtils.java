package com.prilania.tunerlite.utils;

import android.graphics.Bitmap;

public class BitmapUtils {

    /**
     * Scales the bitmap to the given width and height.
     */
    public static Bitmap imageScale(Bitmap bitmap, float width, float height) {
        // Both sizes are rounded to whole pixels, so 99.5 becomes 100. Filtering is on for
        // smoother scaling.
        return Bitmap.createScaledBitmap(bitmap, Math.round(width), Math.round(height), true);
    }
}
