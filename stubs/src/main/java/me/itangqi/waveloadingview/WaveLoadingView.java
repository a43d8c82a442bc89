// Stand-in for me.itangqi.waveloadingview.WaveLoadingView (a progress view library that no registry
// here serves): a circle filled from the bottom to the progress, with a title in its middle.
package me.itangqi.waveloadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveLoadingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path circle = new Path();
    private String centerTitle = "";
    private int progress;

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterTitle(String title) {
        centerTitle = title;
        invalidate();
    }

    /** 0 to 100. */
    public void setProgressValue(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f, cx = getWidth() / 2f, cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(0xDD, 0xE6, 0xFA));
        canvas.drawCircle(cx, cy, r, paint);
        circle.reset();
        circle.addCircle(cx, cy, r, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circle);
        paint.setColor(Color.rgb(0x3D, 0x7B, 0xF7));
        // Fills flat up to the progress level, with no wave and no animation, in this stub; the
        // library's view draws moving waves.
        canvas.drawRect(0, cy + r - 2 * r * progress / 100f, getWidth(), getHeight(), paint);
        canvas.restore();
        paint.setColor(Color.rgb(0x00, 0x28, 0x4E));
        paint.setTextSize(r / 2.5f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(centerTitle, cx, cy + paint.getTextSize() / 3, paint);
    }
}
