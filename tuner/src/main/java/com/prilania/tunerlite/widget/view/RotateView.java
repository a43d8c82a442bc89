/*
 * Maps an integer value in [min, max] to an angle of 0 to 300 degrees and back. setValue and
 * setRange clamp the value, derive the angle from it and notify the listener. A touch move adds
 * the change in finger angle around the view centre to the stored angle, clamps it and derives the
 * value from it, notifying only when the rounded value changes. onDraw paints a disc, a full
 * background track, a filled arc of the current angle and a dot at its end.
 */
package com.prilania.tunerlite.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A knob that sets the tempo by turning: its range lies on a 300 degree arc, clockwise raises
 * the value. Turns by touch report {@code isUserChange = true}, {@link #setValue} reports false.
 */
public class RotateView extends android.view.View {
    /**
     * Canvas angles run clockwise from the positive x axis, so the arc starts lower left at 120
     * and the 300 degree sweep ends lower right at 60.
     */
    private static final float START_ANGLE = 120f;
    private static final float SWEEP = 300f;

    public interface OnTempChangeListener {
        void onTempChange(int temp, boolean isUserChange);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private OnTempChangeListener listener;
    private int min = 0;
    private int max = 100;
    private int value;
    /** Position on the arc, 0..SWEEP degrees. */
    private float angle;
    /**
     * Finger angle at the previous touch event, in atan2 degrees from -180 to 180; only
     * differences against it are used.
     */
    private float lastTouchAngle;

    public RotateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTempChangeListener(OnTempChangeListener listener) {
        this.listener = listener;
    }

    public void setRange(int min, int max, int value) {
        this.min = min;
        this.max = max;
        // setValue clamps against the new range, so min and max are assigned before it.
        setValue(value);
    }

    public void setValue(int value) {
        this.value = Math.max(min, Math.min(max, value));
        // Example: min 40, max 240, value 140 gives angle 100 * 300 / 200 = 150 degrees.
        angle = (this.value - min) * SWEEP / (max - min);
        invalidate();
        if (listener != null) {
            // Reported as a non-user change even when the value is unchanged.
            listener.onTempChange(this.value, false);
        }
    }

    private float touchAngle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the gesture while the knob turns.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastTouchAngle = touchAngle(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                float now = touchAngle(event);
                float delta = now - lastTouchAngle;
                // Unwraps the jump across the ±180 seam: a move from 170 to -170 gives -340,
                // corrected to +20.
                if (delta > 180) delta -= 360;
                else if (delta < -180) delta += 360;
                lastTouchAngle = now;
                // Clamped to the arc, so turning past either end stops at min or max instead of
                // wrapping.
                angle = Math.max(0, Math.min(SWEEP, angle + delta));
                // Example: min 40, max 240, angle 151 gives 40 + round(151 * 200 / 300) = 40 +
                // round(100.67) = 141.
                int turned = min + Math.round(angle * (max - min) / SWEEP);
                invalidate();
                // Small turns that round to the same value only redraw and do not notify.
                if (turned != value) {
                    value = turned;
                    if (listener != null) {
                        listener.onTempChange(value, true);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.8f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#2A2A2A"));
        canvas.drawCircle(cx, cy, radius, paint);

        float stroke = radius * 0.08f;
        arcBounds.set(cx - radius - stroke, cy - radius - stroke, cx + radius + stroke, cy + radius + stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#3A3A3A"));
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP, false, paint);
        paint.setColor(Color.parseColor("#FEDE32"));
        canvas.drawArc(arcBounds, START_ANGLE, Math.max(angle, 0.1f), false, paint);

        // The dot sits at 75% of the radius, at the current end of the filled arc.
        double at = Math.toRadians(START_ANGLE + angle);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx + (float) Math.cos(at) * radius * 0.75f, cy + (float) Math.sin(at) * radius * 0.75f,
                radius * 0.1f, paint);
    }
}
