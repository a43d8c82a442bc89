// Stand-in for com.jaygoo.widget.RangeSeekBar (a seek bar library that no registry here serves): one
// thumb on a track from -10 to 10, the range that its one caller, EffectDialog's equaliser, implies (it
// sends each value plus 10). It draws the thumb with its value above it, a touch or drag moves the
// thumb, and the listener hears the start, each change and the end of a drag.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

public class RangeSeekBar extends View {
    private static final float MIN = -10f, MAX = 10f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Thumb left = new Thumb();
    private DecimalFormat format = new DecimalFormat("0.0");
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The value of the one thumb, as the library's left thumb. */
    public static class Thumb {
        private float value;

        /** The value, rounded to a whole number. */
        public int s() {
            return Math.round(value);
        }
    }

    public Thumb getLeftSeekBar() {
        return left;
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        format = new DecimalFormat(pattern);
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setProgress(float value) {
        set(value, false);
    }

    private void set(float value, boolean fromUser) {
        left.value = Math.max(MIN, Math.min(MAX, value));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left.value, left.value, fromUser);
        }
    }

    private float radius() {
        return getHeight() / 4f;
    }

    private float xOf(float value) {
        return radius() + (getWidth() - 2 * radius()) * (value - MIN) / (MAX - MIN);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
            if (listener != null) {
                listener.onStartTrackingTouch(this, true);
            }
        }
        float span = getWidth() - 2 * radius();
        if (span > 0) {
            set(MIN + (MAX - MIN) * (event.getX() - radius()) / span, true);
        }
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && listener != null) {
            listener.onStopTrackingTouch(this, true);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() * 0.7f, x = xOf(left.value);
        paint.setStrokeWidth(radius() / 2);
        paint.setColor(Color.rgb(0xCD, 0xD2, 0xDD));
        canvas.drawLine(radius(), cy, getWidth() - radius(), cy, paint);
        paint.setColor(Color.rgb(0x3D, 0x7B, 0xF7));
        canvas.drawLine(xOf(0), cy, x, cy, paint);
        canvas.drawCircle(x, cy, radius(), paint);
        paint.setColor(Color.rgb(0x00, 0x28, 0x4E));
        paint.setTextSize(getHeight() * 0.35f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(format.format(left.value), x, cy - radius() * 1.3f, paint);
    }
}
