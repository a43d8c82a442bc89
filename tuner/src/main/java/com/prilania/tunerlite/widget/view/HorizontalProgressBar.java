/*
 * Draws a standard ProgressBar, then paints eight dark bars over it to split it into nine cells
 * separated by 5 dp gaps. onMeasure works out the cell width from the measured width, and onDraw
 * uses that value, so drawing relies on a measure pass having run first.
 */
package com.prilania.tunerlite.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.SizeUtils;

public class HorizontalProgressBar extends ProgressBar {
    //进度条的宽高
    private int viewWidth;
    private int viewHeight;
    //每一格的宽度
    private int itemWidth;
    private final int segmentCount = 9;

    private Paint paint;

    //每一格之间的间隔
    private int gap;

    public HorizontalProgressBar(Context context) {
        this(context, null);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF0A0A0A);
        gap = SizeUtils.dp2px(5);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //这里开始绘制，每一格有间隔
        for (int i = 1; i < segmentCount; i++) {
            // Bar i starts right after cell i and is one gap wide. With a width of 300 and a gap
            // of 10 pixels, the cell width is 24 because the integer division truncates before the
            // 0.5 is added. Bar 1 then covers 24 to 34 and bar 8 covers 262 to 272, leaving 28
            // pixels for the last cell.
            canvas.drawRect(itemWidth * i + gap * (i - 1), 0, itemWidth * i + gap * i, viewHeight, paint);
        }

    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取进度条的长宽
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        //计算每一格的宽度
        itemWidth = (int) ((viewWidth - gap * (segmentCount - 1)) / segmentCount + 0.5f);
    }
}
