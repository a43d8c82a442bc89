/*
 * Draws an image view with rounded corners, an optional stroke, blur and target bitmap, through a
 * RoundedDrawer it owns. When the view is constructed, the drawer gets the context, the
 * attributes, the view and its image drawable. It does not get the background. Each draw pass is
 * wrapped in the drawer's beforeDraw and afterDraw calls, resizes are passed on to it, and the
 * setters forward values without holding any styling state of their own.
 */
package com.calvibex.myrounded;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.calvibex.myrounded.helper.RoundedDrawer;

/**
 * 圆角 ImageView
 */
public class RoundedImageView extends AppCompatImageView {
    private Context context;
    private AttributeSet attributeSet;
    /**
     * Set up by a field initializer, so it is ready only once super() has returned, just before
     * init() runs.
     */
    private RoundedDrawer mHelper = new RoundedDrawer();

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, @Nullable AttributeSet attributeSet) {
        // Example: new RoundedImageView(ctx) becomes (ctx, null, -1), so init() runs once
        // whichever constructor is used.
        this(context, attributeSet, -1);
    }

    public RoundedImageView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (this.context == null) this.context = context;
        if (this.attributeSet == null) this.attributeSet = attributeSet;
        init();
    }

    private void init() {
        // Passes the image from getDrawable(), not the background. Because init() is private and
        // runs only from the constructor, an image set later is not passed on through this path.
        mHelper.init(context, attributeSet, this, getDrawable());
    }

    @Override public void draw(Canvas canvas) {
        // These calls wrap the full paint, including the image content.
        mHelper.beforeDraw(canvas);
        super.draw(canvas);
        mHelper.afterDraw(canvas);
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The old size is not passed on; the drawer gets only the new width and height.
        mHelper.onSizeChanged(w, h);
    }

    /**
     * The corners go clockwise from the top-left: topLeft, topRight, bottomRight, bottomLeft.
     */
    public void setRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        mHelper.setRadius(topLeft, topRight, bottomRight, bottomLeft);
    }


    ///////////////////////////////////////// 属性函数集 ///////////////////////////////////////////

    public void setBlur(int blur) {
        // None of these setters call invalidate() themselves; each one passes its value to the
        // drawer unchanged.
        mHelper.setBlur(blur);
    }

    public void setRadius(float radius) {
        mHelper.setRadius(radius);
    }

    public void setRadiusLeft(float radius) {
        mHelper.setRadiusLeft(radius);
    }

    public void setRadiusRight(float radius) {
        mHelper.setRadiusRight(radius);
    }

    public void setRadiusBottom(float radius) {
        mHelper.setRadiusBottom(radius);
    }

    public void setRadiusBottomLeft(float radius) {
        mHelper.setRadiusBottomLeft(radius);
    }

    public void setRadiusBottomRight(float radius) {
        mHelper.setRadiusBottomRight(radius);
    }

    public void setRadiusTop(float radius) {
        mHelper.setRadiusTop(radius);
    }

    public void setRadiusTopLeft(float radius) {
        mHelper.setRadiusTopLeft(radius);
    }

    public void setRadiusTopRight(float radius) {
        mHelper.setRadiusTopRight(radius);
    }

    public void setStrokeColor(int color) {
        mHelper.setStrokeColor(color);
    }

    public void setStrokeWidth(float width) {
        mHelper.setStrokeWidth(width);
    }

    public void setTargetBitmap(Bitmap bitmap) {
        mHelper.setTargetBitmap(bitmap);
    }
}
