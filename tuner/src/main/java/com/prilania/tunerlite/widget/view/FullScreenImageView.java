package com.prilania.tunerlite.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Holds a bitmap handed to setImageBitmap until the next layout, then shows a scaled copy.
 */
public class FullScreenImageView extends AppCompatImageView {
    public static final String TAG = FullScreenImageView.class.getSimpleName();


    private boolean mLock;
    private Bitmap mBitmap;

    public FullScreenImageView(Context context) {
        this(context, null);
    }
    public FullScreenImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullScreenImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (mBitmap!=null && mLock) {
            mLock = false;

            float dw = getWidth() ;
            float dh = getHeight() ;

            float bitW = mBitmap.getWidth();
            float bitH = mBitmap.getHeight();

            // Each side of the view is divided by the same side of the bitmap, so the copy fills
            // the view exactly.
            float scaleX = dw / bitW;
            float scaleY = dh / bitH;

            Matrix matrix = new Matrix();
            matrix.postScale(scaleX, scaleY);
            // The parent setter is called directly so that the override does not store the result
            // again and lock.
            super.setImageBitmap(Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true));
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        mBitmap = bm;
        // Nothing is shown until a layout pass runs with the lock set; one is requested here.
        mLock = true;
        requestLayout();
    }

}
