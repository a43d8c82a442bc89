/*
 * Clips a LinearLayout, with its background and children, to rounded corners and can add a stroke,
 * blur or target bitmap, through a RoundedDrawer it owns. The drawer gets the context, the
 * attributes, the layout and its background once, during construction. After that, the draw and
 * size-change callbacks are forwarded to it, and the setters only pass values through.
 */
package com.calvibex.myrounded;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.calvibex.myrounded.helper.RoundedDrawer;

public class RoundedLinearLayout extends LinearLayout {
    private Context context;
    private AttributeSet attributeSet;
    /**
     * Created after super() returns, so it is ready before init() uses it.
     */
    private RoundedDrawer helper = new RoundedDrawer();

    public RoundedLinearLayout(Context context) {
        this(context, null);
    }

    public RoundedLinearLayout(Context context, @Nullable AttributeSet attributeSet) {
        // Example: new RoundedLinearLayout(ctx) leads to (ctx, null, -1), so every path reaches
        // init() exactly once.
        this(context, attributeSet, -1);
    }

    public RoundedLinearLayout(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (this.context == null) this.context = context;
        if (this.attributeSet == null) this.attributeSet = attributeSet;
        init();
    }

    private void init() {
        // Runs only from the constructor, so the drawer gets only the background present at
        // construction.
        helper.init(context, attributeSet, this, getBackground());
    }

    @Override public void draw(Canvas canvas) {
        // View.draw paints the background and then the children, so these calls wrap both.
        helper.beforeDraw(canvas);
        super.draw(canvas);
        helper.afterDraw(canvas);
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs after the superclass has recorded the new size; only the width and height are
        // passed on.
        helper.onSizeChanged(w, h);
    }

    ///////////////////////////////////////// 属性函数集 ///////////////////////////////////////////

    public void setBlur(int blur) {
        // These setters do not call invalidate(), so whether a change shows at once depends on the
        // drawer.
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
