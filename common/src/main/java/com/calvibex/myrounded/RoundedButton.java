/*
 * Rounds the corners of a button and can add a stroke, blur and target bitmap, all through one
 * RoundedDrawer that it owns. The constructor gives the drawer the context, the XML attributes,
 * the button itself and its background. Each draw pass is wrapped in the drawer's beforeDraw and
 * afterDraw calls, and each size change is passed on to the drawer. The public setters only
 * forward their values to the drawer.
 */
package com.calvibex.myrounded;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.calvibex.myrounded.helper.RoundedDrawer;

public class RoundedButton extends AppCompatButton {
    private Context context;
    private AttributeSet attributeSet;
    /**
     * Field initializers run after super() returns, so the drawer exists by the time init() uses
     * it.
     */
    private RoundedDrawer mHelper = new RoundedDrawer();

    public RoundedButton(Context context) {
        this(context, null);
    }

    public RoundedButton(Context context, @Nullable AttributeSet attributeSet) {
        // Example: new RoundedButton(ctx) goes to (ctx, null) and then to (ctx, null, -1), so
        // every path ends in the three-argument constructor and init() runs once.
        this(context, attributeSet, -1);
    }

    public RoundedButton(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (this.context == null) this.context = context;
        if (this.attributeSet == null) this.attributeSet = attributeSet;
        // Runs after super(), so getBackground() returns the background the superclass built from
        // the attributes. init() is private and runs only here, so a background set later is not
        // passed on through this path.
        init();
    }

    private void init() {
        mHelper.init(context, attributeSet, this, getBackground());
    }

    @Override public void draw(Canvas canvas) {
        // These two calls wrap the whole button paint, background and text included.
        mHelper.beforeDraw(canvas);
        super.draw(canvas);
        mHelper.afterDraw(canvas);
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the new width and height are passed on; the old size is dropped.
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
        // These setters do not call invalidate() themselves. Each one passes its value to the
        // drawer unchanged, and the drawer holds all of the styling state.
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
