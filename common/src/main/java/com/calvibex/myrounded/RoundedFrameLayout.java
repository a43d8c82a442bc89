/*
 * Clips a FrameLayout, with its background and children, to rounded corners and can add a stroke,
 * blur or target bitmap, using a RoundedDrawer it owns. The drawer gets the context, the
 * attributes, the layout and its background once, during construction. After that, draw and size
 * changes flow into the drawer, while the setters only forward new values.
 */
package com.calvibex.myrounded;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.calvibex.myrounded.helper.RoundedDrawer;

public class RoundedFrameLayout extends FrameLayout {
    private Context context;
    private AttributeSet attributeSet;
    /**
     * Created after super() returns, so it exists before init() runs.
     */
    private RoundedDrawer helper = new RoundedDrawer();

    public RoundedFrameLayout(Context context) {
        this(context, null);
    }

    public RoundedFrameLayout(Context context, @Nullable AttributeSet attributeSet) {
        // Example: new RoundedFrameLayout(ctx) leads to (ctx, null, -1), so init() runs exactly
        // once on any path.
        this(context, attributeSet, -1);
    }

    public RoundedFrameLayout(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (this.context == null) this.context = context;
        if (this.attributeSet == null) this.attributeSet = attributeSet;
        init();
    }

    private void init() {
        // Called only from the constructor, so the drawer sees only the background that exists at
        // that time.
        helper.init(context, attributeSet, this, getBackground());
    }

    @Override public void draw(Canvas canvas) {
        // View.draw paints the background and then dispatches the children, so the drawer's calls
        // wrap the children as well.
        helper.beforeDraw(canvas);
        super.draw(canvas);
        helper.afterDraw(canvas);
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The drawer gets the current size only after the superclass has updated its own state.
        helper.onSizeChanged(w, h);
    }

    ///////////////////////////////////////// 属性函数集 ///////////////////////////////////////////

    public void setBlur(int blur) {
        // No setter here calls invalidate(), so redrawing after a change depends on the drawer.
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
