/*
 * Draws a horizontal line for 0 to absoluteMaxValue seconds and a filled range from selectedMin to
 * selectedMin plus betweenValue, scaled by the view's width per second. Dragging moves the range
 * by the finger's horizontal travel converted back to seconds, clamped so the range stays on the
 * line; touch never changes its length. The owner reads the start and end in seconds from the two
 * getters.
 */
package com.sollevik.edit.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.xcdjl.wyyytyq.R;

/**
 * A track's place on the mix's time line: a fixed-length range (the track's seconds) that is
 * dragged along the whole line (the seconds of all tracks).
 */
public class AudioRangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int absoluteMaxValue;
    private int betweenValue;
    private float selectedMin;
    private float lastX;

    public AudioRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAbsoluteMaxValue(int seconds) {
        absoluteMaxValue = seconds;
        invalidate();
    }

    /** The length of the range, in seconds. */
    public void setMBetweenAbsoluteValue(int seconds) {
        betweenValue = seconds;
        // Pulls the start back if the new length would run past the end: on a 60-second line, with
        // start 50 and length 20, the start becomes 40.
        selectedMin = Math.min(selectedMin, Math.max(0, absoluteMaxValue - betweenValue));
        invalidate();
    }

    public float getSelectedAbsoluteMinValue() {
        return selectedMin;
    }

    public float getSelectedAbsoluteMaxValue() {
        return selectedMin + betweenValue;
    }

    private float pxPerSecond() {
        // Returns 0 before a total is set, and the touch handler checks for that before dividing
        // by it.
        return absoluteMaxValue == 0 ? 0 : (float) getWidth() / absoluteMaxValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(ContextCompat.getColor(getContext(), R.color.ae_line));
        canvas.drawRect(0, getHeight() / 3f, getWidth(), getHeight() * 2 / 3f, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.ae_green));
        canvas.drawRect(selectedMin * pxPerSecond(), 0, getSelectedAbsoluteMaxValue() * pxPerSecond(), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE && pxPerSecond() > 0) {
            float moved = selectedMin + (event.getX() - lastX) / pxPerSecond();
            // When the range is longer than the line, the upper bound goes negative and max(0,
            // ...) pins the start at 0.
            selectedMin = Math.max(0, Math.min(absoluteMaxValue - betweenValue, moved));
            invalidate();
        }
        // Updated on every event, including ACTION_DOWN, so each move is measured from the
        // previous touch point.
        lastX = event.getX();
        return true;
    }
}
