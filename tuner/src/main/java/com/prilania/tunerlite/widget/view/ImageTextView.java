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
        // The styleable indices are 3 for width, 0 for height, 2 for the drawable and 1 for the
        // position. The position defaults to 1, which means left.
        drawableWidth = typedArray.getDimensionPixelSize(3, 0);
        drawableHeight = typedArray.getDimensionPixelSize(0, 0);
        drawable = typedArray.getDrawable(2);
        drawablePosition = typedArray.getInt(1, 1);
        typedArray.recycle();
        updateDrawable();
    }

    /**
     * An unresolvable id is treated as no drawable, which clears any compound drawables.
     */
    public void setDrawable(int id) {
        Drawable drawable;
        try {
            drawable = getResources().getDrawable(id);
        } catch (Exception e) {
            drawable = null;
        }
        this.drawable = drawable;
        updateDrawable();
    }

    public void updateDrawable() {
        Drawable w;
        if (drawable != null) {
            // A BitmapDrawable gives its bitmap; any other type (vector, shape) is drawn into one,
            // at the set size when both sizes are set and at its own size otherwise.
            Bitmap tp;
            if (drawable instanceof BitmapDrawable) {
                tp = ((BitmapDrawable) drawable).getBitmap();
            } else {
                boolean sized = drawableWidth != 0 && drawableHeight != 0;
                tp = Bitmap.createBitmap(sized ? drawableWidth : drawable.getIntrinsicWidth(), sized ? drawableHeight : drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                drawable.setBounds(0, 0, tp.getWidth(), tp.getHeight());
                drawable.draw(new Canvas(tp));
            }
            // The icon is scaled only when both sizes are set. Otherwise it is a same-size copy.
            if (drawableWidth != 0 && drawableHeight != 0) {
                w = new BitmapDrawable(getResources(), scaleBitmap(tp, drawableWidth, drawableHeight));
            } else {
                w = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(tp, tp.getWidth(), tp.getHeight(), true));
            }

            // 1 左, 2 上, 3 右, 4 下
            switch (drawablePosition) {
                case 1:
                    setCompoundDrawablesWithIntrinsicBounds(w, null, null, null);
                    break;
                case 2:
                    setCompoundDrawablesWithIntrinsicBounds(null, w, null, null);
                    break;
                case 3:
                    setCompoundDrawablesWithIntrinsicBounds(null, null, w, null);
                    break;
                case 4:
                    setCompoundDrawablesWithIntrinsicBounds(null, null, null, w);
                    break;
            }

        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

    }

    /**
     * Stretches the bitmap to exactly tw by th, without keeping its aspect ratio.
     */
    public Bitmap scaleBitmap(Bitmap mBitmap, int tw, int th) {
        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();
        Matrix matrix = new Matrix();
        float sx = tw / ((float) width);//计算水平缩放比例
        float sy = th / ((float) height);//计算垂直缩放比例
        matrix.postScale(sx, sy);//设置缩放比例
        return Bitmap.createBitmap(mBitmap, 0, 0, width, height, matrix, true);
    }


    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        updateDrawable();
    }
}
