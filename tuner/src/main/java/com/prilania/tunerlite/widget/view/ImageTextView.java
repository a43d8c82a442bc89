/*
 * Shows one drawable beside the text of a TextView, placed left, top, right or bottom by
 * drawable_position and optionally forced to a set pixel size. The constructor reads the
 * attributes, and the two setDrawable overloads replace the drawable. Each of them then calls
 * updateDrawable, which turns the drawable into a bitmap, scales it with scaleBitmap when both
 * sizes are set, and installs it as the single compound drawable.
 */
package com.prilania.tunerlite.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.prilania.tunerlite.R;

public class ImageTextView extends TextView {

    private int drawableWidth;
    private int drawableHeight;
    private Drawable drawable;
    private int drawablePosition;

    public ImageTextView(Context context) {
        this(context, null);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageTextView);
        // A size of 0 means unset; the set size is used only when width and height are both
        // non-zero, and otherwise the drawable keeps its own size.
        drawableWidth = typedArray.getDimensionPixelSize(R.styleable.ImageTextView_drawable_width, 0);
        drawableHeight = typedArray.getDimensionPixelSize(R.styleable.ImageTextView_drawable_height, 0);
        drawable = typedArray.getDrawable(R.styleable.ImageTextView_drawable_src);
        // Position defaults to 1, the left side.
        drawablePosition = typedArray.getInt(R.styleable.ImageTextView_drawable_position, 1);
        typedArray.recycle();
        updateDrawable();
    }

    public void setDrawable(int id) {
        Drawable drawable;
        try {
            // Any failure to load the resource leaves the drawable null, so the icons are cleared
            // instead of an exception reaching the caller.
            drawable = getResources().getDrawable(id);
        } catch (Exception e) {
            drawable = null;
        }
        this.drawable = drawable;
        updateDrawable();
    }

    public void updateDrawable() {
        Drawable icon;
        if (drawable != null) {
            // A BitmapDrawable gives its bitmap; any other type (vector, shape) is drawn into one,
            // at the set size when both sizes are set and at its own size otherwise.
            Bitmap bitmap;
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                // Without a set size, a non-bitmap drawable must report a positive intrinsic width
                // and height, since Bitmap.createBitmap rejects sizes of zero or less.
                boolean sized = drawableWidth != 0 && drawableHeight != 0;
                bitmap = Bitmap.createBitmap(sized ? drawableWidth : drawable.getIntrinsicWidth(), sized ? drawableHeight : drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                drawable.draw(new Canvas(bitmap));
            }
            if (drawableWidth != 0 && drawableHeight != 0) {
                icon = new BitmapDrawable(getResources(), scaleBitmap(bitmap, drawableWidth, drawableHeight));
            } else {
                // The scale call keeps the bitmap's own dimensions, so the icon has the drawable's
                // pixel size.
                icon = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true));
            }

            // 1 左, 2 上, 3 右, 4 下
            switch (drawablePosition) {
                case 1:
                    // Each case sets all four slots, so an icon shown earlier on another side is
                    // removed. A position outside 1 to 4 matches no case and leaves the current
                    // icons in place.
                    setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                    break;
                case 2:
                    setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
                    break;
                case 3:
                    setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
                    break;
                case 4:
                    setCompoundDrawablesWithIntrinsicBounds(null, null, null, icon);
                    break;
            }

        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

    }

    /**
     * Stretches the bitmap to exactly targetWidth by targetHeight, without keeping its aspect ratio.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int targetWidth, int targetHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float sx = targetWidth / ((float) width);//计算水平缩放比例
        float sy = targetHeight / ((float) height);//计算垂直缩放比例
        matrix.postScale(sx, sy);//设置缩放比例
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }


    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        updateDrawable();
    }
}
