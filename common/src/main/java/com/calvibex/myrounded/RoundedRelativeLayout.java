/*
 * Rounds the corners of a RelativeLayout, with its background and children, and can add a stroke,
 * blur or target bitmap, using one RoundedDrawer it owns. During construction the drawer gets the
 * context, the attributes, the layout and its background. Each draw pass is wrapped in the
 * drawer's calls, resizes are passed on, and the setters forward values unchanged.
 */
package com.calvibex.myrounded;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.calvibex.myrounded.helper.RoundedDrawer;

public class RoundedRelativeLayout extends RelativeLayout {
    private Context context;
    private AttributeSet attributeSet;
    /**
     * Initialized after super() returns, so it exists by the time init() runs.
     */
    private RoundedDrawer helper = new RoundedDrawer();

    public RoundedRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundedRelativeLayout(Context context, @Nullable AttributeSet attributeSet) {
        // Example: new RoundedRelativeLayout(ctx) becomes (ctx, null, -1), so init() runs exactly
        // once on every path.
        this(context, attributeSet, -1);
    }

    public RoundedRelativeLayout(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (this.context == null) this.context = context;
        if (this.attributeSet == null) this.attributeSet = attributeSet;
        init();
    }


    private void init() {
        // Called only from the constructor, so the drawer receives the background that exists at
        // that moment and no later one.
        helper.init(context, attributeSet, this, getBackground());
    }

    @Override public void draw(Canvas canvas) {
        // View.draw paints the background and then the children, so these two calls wrap the whole
        // layout.
        helper.beforeDraw(canvas);
        super.draw(canvas);
        helper.afterDraw(canvas);
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the new width and height reach the drawer, after the superclass has updated its own
        // size.
        helper.onSizeChanged(w, h);
    }

    ///////////////////////////////////////// 属性函数集 ///////////////////////////////////////////

    public void setBlur(int blur) {
        // None of these setters call invalidate() themselves; each one passes its value to the
        // drawer unchanged.
        helper.setBlur(blur);
    }

    public void setRadius(float radius) {
        helper.setRadius(radius);
    }

    public void setRadiusLeft(float radius) {
        helper.setRadiusLeft(radius);
    }

    public void setRadiusRight(float radius) {
        helper.setRadiusRight(radius);
    }

    public void setRadiusBottom(float radius) {
        helper.setRadiusBottom(radius);
    }

    public void setRadiusBottomLeft(float radius) {
        helper.setRadiusBottomLeft(radius);
    }

    public void setRadiusBottomRight(float radius) {
        helper.setRadiusBottomRight(radius);
    }

    public void setRadiusTop(float radius) {
        helper.setRadiusTop(radius);
    }

    public void setRadiusTopLeft(float radius) {
        helper.setRadiusTopLeft(radius);
    }

    public void setRadiusTopRight(float radius) {
        helper.setRadiusTopRight(radius);
    }

    public void setStrokeColor(int color) {
        helper.setStrokeColor(color);
    }

    public void setStrokeWidth(float width) {
        helper.setStrokeWidth(width);
    }

    public void setTargetBitmap(Bitmap bitmap) {
        helper.setTargetBitmap(bitmap);
    }
}
