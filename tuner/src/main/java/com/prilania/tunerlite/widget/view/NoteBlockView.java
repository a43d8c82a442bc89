/*
 * Draws one block as stacked rounded rectangles: a dark base over the whole view, then a lighter
 * fill over the lower three fifths, or over the whole view when full is set. When beat is set, a
 * block in the highlight color chosen by setDrawFull is drawn over that same area. setDrawBeat and
 * setDrawFull change the state and request a redraw, and onMeasure supplies the size and the
 * height where the lower part starts.
 */
package com.prilania.tunerlite.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

public class NoteBlockView extends View {

    //是否被高亮
    private boolean full;
    //是否绘制小方块
    private boolean beat;

    /**
     * Top edge of the lower part, two fifths of the height computed in integer steps: a height of
     * 100 gives 40, and a height of 7 gives 2.
     */
    private int beatTop;
    //小方块的颜色
    private int fullColor = Color.parseColor("#FEDE32");
    //基础的背景颜色
    private int baseColor = Color.parseColor("#141414");
    //填充的颜色
    private int fillColor = Color.parseColor("#1D1D1D");

    //画笔
    private Paint paint;
    private Paint beatPaint;

    //圆角的弧度
    private float radius;
    private int viewWidth;
    private int viewHeight;

    public NoteBlockView(Context context) {
        this(context, null);
    }

    public NoteBlockView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoteBlockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(baseColor);

        beatPaint = new Paint();
        beatPaint.setAntiAlias(true);
        beatPaint.setColor(fullColor);

        radius = SizeUtils.dp2px(8);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(baseColor);
        //先绘制底部
        canvas.drawRoundRect(0, 0, viewWidth, viewHeight, radius, radius, paint);

        paint.setColor(fillColor);

        // Base, fill and beat are drawn in that order, so the beat block, which uses the same
        // rectangle as the fill, hides the fill whenever beat is set.
        canvas.drawRoundRect(0, full ? 0 : beatTop, viewWidth, viewHeight, radius, radius, paint);

        if (beat) {
            canvas.drawRoundRect(0, !full ? beatTop : 0, viewWidth, viewHeight, radius, radius, beatPaint);

        }
    }


    /**
     * 设置是否绘制小方块
     */
    public void setDrawBeat(boolean beat) {
        this.beat = beat;
        invalidate();
    }

    /**
     * 设置颜色为高亮还是基础
     */
    public void setDrawFull(boolean full) {
        this.full = full;
        // The color is picked again from full on each call, and a redraw is requested.
        fullColor = Color.parseColor(full ? "#FC1A49" : "#FEDE32");
        if (beatPaint != null) {
            beatPaint.setColor(fullColor);
        }
        invalidate();

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewWidth = this.getMeasuredWidth();
        this.viewHeight = this.getMeasuredHeight();
        beatTop = viewHeight / 5 * 2;

    }
}
