/*
 * Wraps a plain View so a RoundedDrawer controls its rounded corners, stroke, blur and bitmap
 * settings. The constructors hand the context, attributes and background to the drawer once.
 * Drawing wraps the normal view drawing between the drawer's before and after hooks, and size
 * changes are passed on to it.
 */
package com.calvibex.myrounded;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.calvibex.myrounded.helper.RoundedDrawer;

public class RoundedView extends View {
    private Context context;
    private AttributeSet attrs;
    /**
     * Created at field initialization, so it already exists when the constructor calls
     * setUpDrawer.
     */
    private RoundedDrawer drawer = new RoundedDrawer();

    public RoundedView(Context context) {
        this(context, null);
    }

    public RoundedView(Context context, @Nullable AttributeSet attrs) {
        // Every constructor ends up in the three-argument one, so setUpDrawer runs once per
        // instance.
        this(context, attrs, -1);
    }

    public RoundedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both fields start null, so the constructor arguments are always stored; attrs stays null
        // when the one-argument constructor is used.
        if (this.context == null) {
            this.context = context;
        }
        if (this.attrs == null) {
            this.attrs = attrs;
        }
        setUpDrawer();
    }

    private void setUpDrawer() {
        // The background is read during construction, after super has applied any XML background,
        // so only that value reaches init.
        drawer.init(context, attrs, this, this.getBackground());
    }

    @Override
    public void draw(Canvas canvas) {
        // the drawer prepares the canvas before the view content and finishes it afterwards
        drawer.beforeDraw(canvas);
        super.draw(canvas);
        drawer.afterDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Passes on the new width and height only after the superclass has recorded them.
        drawer.onSizeChanged(w, h);
    }

    /**
     * Each setter from here on only passes its value straight to the drawer.
     */
    public void setBlur(int blur) {
        drawer.setBlur(blur);
    }

    public void setRadius(float radius) {
        drawer.setRadius(radius);
    }

    public void setRadiusBottom(float radius) {
        drawer.setRadiusBottom(radius);
    }

    public void setRadiusBottomLeft(float radius) {
        drawer.setRadiusBottomLeft(radius);
    }

    public void setRadiusBottomRight(float radius) {
        drawer.setRadiusBottomRight(radius);
    }

    public void setRadiusLeft(float radius) {
        drawer.setRadiusLeft(radius);
    }

    public void setRadiusRight(float radius) {
        drawer.setRadiusRight(radius);
    }

    public void setRadiusTop(float radius) {
        drawer.setRadiusTop(radius);
    }

    public void setRadiusTopLeft(float radius) {
        drawer.setRadiusTopLeft(radius);
    }

    public void setRadiusTopRight(float radius) {
        drawer.setRadiusTopRight(radius);
    }

    public void setStrokeColor(int color) {
        drawer.setStrokeColor(color);
    }

    public void setStrokeWidth(float width) {
        drawer.setStrokeWidth(width);
    }

    public void setTargetBitmap(Bitmap bitmap) {
        drawer.setTargetBitmap(bitmap);
    }
}
