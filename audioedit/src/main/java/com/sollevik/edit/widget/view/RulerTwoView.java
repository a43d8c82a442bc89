/*
 * Sizes itself to the given number of seconds times the step TypeValueUtil.getPxByMmX returns for
 * 1. It draws one tick per step: half the height with an "s" label every fifth second, a quarter
 * otherwise. setLengthOfRuler requests layout as well as a redraw because the width depends on the
 * length.
 */
package com.sollevik.edit.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.sollevik.edit.utils.TypeValueUtil;
import com.xcdjl.wyyytyq.R;

/** The mix's time ruler: a tick a second, labelled every five, on the tracks' scale. */
public class RulerTwoView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int seconds;

    public RulerTwoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.ae_text_sub));
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLengthOfRuler(int seconds) {
        this.seconds = seconds;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the width and keeps the measured height, so a 30-second ruler is 30 steps wide
        // whatever width the parent offered.
        setMeasuredDimension((int) TypeValueUtil.getPxByMmX(seconds, getContext()), getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = TypeValueUtil.getPxByMmX(1, getContext());
        // The <= also draws a tick at the end: 10 seconds gives 11 ticks, labelled 0s, 5s and 10s.
        for (int s = 0; s <= seconds; s++) {
            boolean labelled = s % 5 == 0;
            canvas.drawLine(s * step, 0, s * step, getHeight() / (labelled ? 2f : 4f), paint);
            if (labelled) {
                // The label's baseline sits 2 px right of its tick and 4 px above the bottom edge.
                canvas.drawText(s + "s", s * step + 2, getHeight() - 4, paint);
            }
        }
    }
}
