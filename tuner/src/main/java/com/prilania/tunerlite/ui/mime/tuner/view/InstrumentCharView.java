/*
 * Draws a tuner display: a grid, a sliding pitch indicator with a needle, a scaled background
 * image, and hint text showing how far a live frequency is from a target note. Callers set the
 * target with setNote, or turn on auto mode, supply a note table and let setCurrentHz pick the
 * nearest note. Each setter stores its state in fields and calls invalidate, and onDraw reads
 * those fields. onDraw also relies on sizes that onMeasure derives: the centre, the grid counts,
 * the indicator top and the scaled bitmap.
 */
package com.prilania.tunerlite.ui.mime.tuner.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.prilania.tunerlite.utils.BitmapUtils;
import com.xcdjl.wyyytyq.R;

import java.text.MessageFormat;

public class InstrumentCharView extends View {
    /** 网格间隔 */
    private int gridSpacing = 20;
    private int strokeWidth;
    /**
     * Number of horizontal grid lines. onMeasure sets it to height / gridSpacing + 2, so the last
     * line lies past the bottom edge; e.g. height 600 px and spacing 48 px give 14 lines, the last
     * at y = 624.
     */
    private int rowCount;
    /**
     * Set in onMeasure to width / gridSpacing / 2 + 2. With width 1000 px and spacing 48 px it is
     * 12, so side lines reach 11 × 48 = 528 px from the centre, past the 500 px half width.
     */
    private int columnCount;
    private float phaseOffset;
    private Paint gridPaint;

    private int viewWidth;
    private int viewHeight;
    /**
     * Horizontal centre rounded to a whole pixel; the grid's middle line is drawn here.
     */
    private int centerX;

    private Paint textPaint;
    private Rect textBounds;
    private int toneWidth;
    private double targetFrequency;             // 目标频率
    /**
     * Zero means no frequency detected; the indicator then stays centred and is filled with
     * lowColor.
     */
    private double currentFrequency;            // 实时频率
    private String noteName;                    // 音符名称
    private int textHeight;                     // 音符高度
    private Paint needlePaint;                  // 指针画笔
    private int needleStrokeWidth;              // 指针画笔粗细
    private Paint indicatorPaint;               // 调音弹窗画笔
    private int indicatorPadding;               // 调音弹窗间距
    /**
     * Set to one sixth of the view height in onMeasure.
     */
    private int indicatorTop;                   // 调音弹窗顶部位置
    private int indicatorWidth;                 // 调音弹窗宽度
    private int indicatorHeight;                // 调音弹窗高度
    private int lowColor;                       // 未检测到频率时的弹窗颜色
    private int inTuneColor;                    // 音准时的弹窗颜色
    private int outOfTuneColor;                 // 偏差超出容差时的弹窗颜色
    private Paint bitmapPaint;                  // 背景图画笔
    private Bitmap backgroundBitmap;            // 背景图片
    private Bitmap sourceBitmap;                // 原始背景图片
    private Context context;
    /**
     * Entry i names frequency i in noteFrequencies; both arrays must be non-empty and of equal
     * length for setCurrentHz to match against them.
     */
    private String[] noteNames;                 // 传入的音符名数组
    private double[] noteFrequencies;           // 传入的频率数组
    /**
     * When true, setCurrentHz picks the nearest note from the table, and drawStatusText shows that
     * note's name near the bottom.
     */
    private boolean autoMode = false;

    public InstrumentCharView(Context context) {
        this(context, null);
    }

    public InstrumentCharView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InstrumentCharView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaints();
    }

    /**
     * Converts dp and sp sizes to pixels, creates the paints and loads colours from resources.
     * textPaint is shared by several draw steps, and each step sets its own text size before
     * measuring.
     */
    private void initPaints() {
        gridSpacing = SizeUtils.dp2px(16);
        strokeWidth = 2;
        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setStrokeWidth(strokeWidth);
        gridPaint.setColor(Color.parseColor("#70707070"));

        indicatorWidth = SizeUtils.dp2px(36);
        indicatorHeight = SizeUtils.dp2px(30);
        indicatorPadding = SizeUtils.dp2px(1);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeJoin(Paint.Join.ROUND);
        textPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextSize(SizeUtils.sp2px(18));
        // The white text paint also fills the indicator's outer rounded rectangle. The coloured
        // inner rectangle is inset by indicatorPadding, which leaves a white border.
        textPaint.setColor(ContextCompat.getColor(context, R.color.white));
        textBounds = new Rect();

        needleStrokeWidth = SizeUtils.dp2px(2);
        needlePaint = new Paint();
        needlePaint.setAntiAlias(true);
        needlePaint.setStyle(Paint.Style.FILL);
        needlePaint.setStrokeJoin(Paint.Join.ROUND);
        needlePaint.setStrokeCap(Paint.Cap.ROUND);
        needlePaint.setStrokeWidth(needleStrokeWidth);
        needlePaint.setColor(ContextCompat.getColor(context, R.color.white));

        lowColor = ContextCompat.getColor(context, R.color.colorBlack1D1);
        inTuneColor = ContextCompat.getColor(context, R.color.colorYellowFED);
        outOfTuneColor = ContextCompat.getColor(context, R.color.colorRed);
        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.colorBlack1D1));

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        // Decoded at its own size; onMeasure scales this source to the view size.
        sourceBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_instrument_value_bg);
        backgroundBitmap = sourceBitmap;
    }

    /**
     * Clears the note, both frequencies, the text measurements and the note table, then redraws;
     * drawTuneIndicator then draws nothing because noteName is empty. Because the table is
     * cleared, setNoteTable must be called again before auto matching can work.
     */
    public void reset() {
        noteName = "";
        targetFrequency = 0;
        currentFrequency = 0;
        toneWidth = 0;
        textHeight = 0;
        noteNames = null;
        noteFrequencies = null;
        invalidate();
    }

    /**
     * 设置调音表的音符名称和对应频率。
     */
    public void setNoteTable(String[] noteNames, double[] noteFrequencies) {
        // Stores the arrays without redrawing; they take effect at the next setCurrentHz call in
        // auto mode.
        this.noteNames = noteNames;
        this.noteFrequencies = noteFrequencies;
    }

    /**
     * Sets a fixed target and clears the live frequency, so the indicator shows the note in
     * lowColor until the next setCurrentHz. An empty name leaves the earlier text measurements as
     * they were.
     */
    public void setNote(String noteName, double targetFrequency) {
        this.noteName = noteName;
        this.targetFrequency = targetFrequency;
        this.currentFrequency = 0;
        if (!TextUtils.isEmpty(noteName)) {
            textPaint.getTextBounds(noteName, 0, noteName.length(), textBounds);
            toneWidth = textBounds.right - textBounds.left;
            textHeight = textBounds.bottom - textBounds.top;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing order is grid, then indicator and needle, then the background bitmap over them
        // wherever it is opaque, then the hint text on top.
        drawGrid(canvas);
        drawTuneIndicator(canvas);

        canvas.drawBitmap(backgroundBitmap, 0, 0, bitmapPaint);
        drawStatusText(canvas);
    }

    /**
     * 根据当前状态绘制状态文字（高低音或目标音名）
     */
    private void drawStatusText(Canvas canvas) {
        // 显示高低音提示（当频率差异大于容差时）
        if (currentFrequency != 0 && targetFrequency != 0) {
            // A positive diff means the live pitch is above the target. A difference of exactly
            // 0.5 Hz counts as in tune and draws no hint.
            double diff = currentFrequency - targetFrequency;
            if (Math.abs(diff) > 0.5) { // 容差为0.5Hz
                textPaint.setTextSize(SizeUtils.sp2px(12));
                // Bounds measured for 太高 are also used to place 太低. Each word is centred in its
                // half: right x = w/2 + (w/2 − textWidth)/2, e.g. w 1000 and text 60 give 720, and
                // left x gives 220. The baseline is at five sixths of the height.
                textPaint.getTextBounds("太高", 0, "太高".length(), textBounds);
                if (diff > 0) {
                    // 频率高，显示"太高"在右半部分底部
                    canvas.drawText("太高", viewWidth / 2f + (viewWidth / 2f - (textBounds.right - textBounds.left)) * 1.0f / 2f, viewHeight / 6f * 5, textPaint);
                } else {
                    // 频率低，显示"太低"在左半部分底部
                    canvas.drawText("太低", (viewWidth / 2f - (textBounds.right - textBounds.left)) * 1.0f / 2f, viewHeight / 6f * 5, textPaint);
                }
            }
        }

        // 当在自动检测模式下，于底部中央显示当前音名（无论是否调准）
        if (autoMode && !TextUtils.isEmpty(noteName)) {
            // The wider stroke is set only for this label and restored to 0 afterwards. The text
            // size change persists, which is why the other draw steps set their own size first.
            textPaint.setStrokeWidth(SizeUtils.dp2px(4));
            textPaint.setTextSize(SizeUtils.sp2px(22));
            textPaint.getTextBounds(noteName, 0, noteName.length(), textBounds);
            // Centred horizontally on the same baseline as the high/low hint.
            canvas.drawText(noteName, (viewWidth - (textBounds.right - textBounds.left)) * 1.0f / 2f, viewHeight / 6f * 5, textPaint);
            textPaint.setStrokeWidth(0);
        }
    }

    /**
     * 绘制背景网格
     */
    private void drawGrid(Canvas canvas) {
        // Vertical lines step out by gridSpacing from centerX in both directions, so the grid is
        // symmetric about the centre; horizontal lines start at y = 0.
        canvas.drawLine(centerX, 0, centerX, viewHeight, gridPaint);
        for (int i = 1; i < columnCount; i++) {
            canvas.drawLine(centerX + gridSpacing * i, 0, centerX + gridSpacing * i, viewHeight, gridPaint);
            canvas.drawLine(centerX - gridSpacing * i, 0, centerX - gridSpacing * i, viewHeight, gridPaint);
        }
        for (int i = 0; i < rowCount; i++) {
            canvas.drawLine(0, gridSpacing * i, viewWidth, gridSpacing * i, gridPaint);
        }
    }

    /**
     * 绘制调音指示器（按频率差左右移动）
     */
    private void drawTuneIndicator(Canvas canvas) {
        if (TextUtils.isEmpty(noteName)) {
            // 没有音名时不绘制
            return;
        }

        float indicatorLeft;

        float indicatorPosition = 0;
        double diffHz = 0;
        // Starts centred; with width 1000 px and indicator width 108 px, the left edge is 446.
        indicatorLeft = (viewWidth - indicatorWidth) * 1.0f / 2f;
        if (targetFrequency > 0 && currentFrequency > 0) {
            diffHz = currentFrequency - targetFrequency;
            if (Math.abs(diffHz) > 0.5) {
                // Each hertz moves the indicator one fortieth of half the width, so 40 Hz off
                // reaches an edge. With width 1000, +4 Hz gives 446 + 12.5 × 4 = 496. The result
                // is then clamped to a 10 px margin: +40 Hz gives 946, whose right edge at 1054
                // crosses 990, so it becomes 882.
                indicatorLeft += (viewWidth * 1.0f / 2f) / 40 * diffHz;
                if (indicatorLeft < 10) {
                    indicatorLeft = 10;
                } else if (indicatorLeft + indicatorWidth + 10 > viewWidth) {
                    indicatorLeft = viewWidth - indicatorWidth - 10;
                }
                // Offset from the centred position (50 in the +4 Hz case), reused to move the
                // needle by the same distance.
                indicatorPosition = indicatorLeft - (viewWidth - indicatorWidth) * 1.0f / 2f;
            } else {
                // Differences within 0.5 Hz are zeroed, so the colour choice below treats them as
                // in tune and the indicator stays centred.
                diffHz = 0;
            }
        }

        Log.d("InstrumentCharView", "drawTone: " + targetFrequency + " , " + currentFrequency + " , " + diffHz + " , " + indicatorPosition);


        // 绘制调音弹窗
        canvas.drawRoundRect(indicatorLeft, indicatorTop, indicatorLeft + indicatorWidth, indicatorTop + indicatorHeight, 10, 10, textPaint);
        // 弹窗背景色
        if (currentFrequency > 0) {
            // Out of tune: red fill and a signed label in whole hertz, rounded half up; e.g. a
            // diff of −2.6 shows -3 and +1.4 shows +1.
            if (Math.abs(diffHz) > 0.5) {
                indicatorPaint.setColor(outOfTuneColor);
                canvas.drawRoundRect(indicatorLeft + indicatorPadding, indicatorTop + indicatorPadding, indicatorLeft + indicatorWidth - indicatorPadding, indicatorTop + indicatorHeight - indicatorPadding, 10, 10, indicatorPaint);
                String info = MessageFormat.format("{0}{1}", diffHz > 0 ? "+" : "-", (int) (Math.abs(diffHz) + 0.5));
                textPaint.setTextSize(SizeUtils.sp2px(12));
                textPaint.getTextBounds(info, 0, info.length(), textBounds);
                float textX = indicatorLeft - indicatorPadding + (indicatorWidth - (textBounds.right - textBounds.left)) * 1.0f / 2f;
                // The baseline centres the measured text height vertically: bottom edge minus half
                // the spare height.
                canvas.drawText(info, textX, indicatorTop + indicatorHeight - (indicatorHeight - (textBounds.bottom - textBounds.top)) * 1.0f / 2f, textPaint);
            } else {
                indicatorPaint.setColor(inTuneColor);
                canvas.drawRoundRect(indicatorLeft + indicatorPadding, indicatorTop + indicatorPadding, indicatorLeft + indicatorWidth - indicatorPadding, indicatorTop + indicatorHeight - indicatorPadding, 10, 10, indicatorPaint);
                // In tune: yellow fill with the note name. The size is reset to 18 sp because
                // earlier draws may have left textPaint at 12 or 22 sp.
                textPaint.setTextSize(SizeUtils.sp2px(18));
                textPaint.getTextBounds(noteName, 0, noteName.length(), textBounds);
                float textX = indicatorLeft - indicatorPadding + (indicatorWidth - (textBounds.right - textBounds.left)) * 1.0f / 2f;
                canvas.drawText(noteName, textX, indicatorTop + indicatorHeight - (indicatorHeight - (textBounds.bottom - textBounds.top)) * 1.0f / 2f, textPaint);
            }
        } else {
            // No live frequency (zero or below): lowColor fill with the note name.
            indicatorPaint.setColor(lowColor);
            canvas.drawRoundRect(indicatorLeft + indicatorPadding, indicatorTop + indicatorPadding, indicatorLeft + indicatorWidth - indicatorPadding, indicatorTop + indicatorHeight - indicatorPadding, 10, 10, indicatorPaint);
            textPaint.setTextSize(SizeUtils.sp2px(18));
            textPaint.getTextBounds(noteName, 0, noteName.length(), textBounds);
            float textX = indicatorLeft - indicatorPadding + (indicatorWidth - (textBounds.right - textBounds.left)) * 1.0f / 2f;
            canvas.drawText(noteName, textX, indicatorTop + indicatorHeight - (indicatorHeight - (textBounds.bottom - textBounds.top)) * 1.0f / 2f, textPaint);
        }

        // 绘制指针
        float position = (viewWidth * 1.0f / 2f) + indicatorPosition;
        // The needle runs from the indicator's bottom edge down to four sixths of the view height,
        // at the indicator's centre: 496 + 54 = 550 in the +4 Hz case.
        canvas.drawLine(position, indicatorTop + indicatorHeight, position, viewHeight / 6f * 4, needlePaint);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = this.getMeasuredWidth();
        int height = this.getMeasuredHeight();
        viewWidth = width;
        viewHeight = height;
        // Rounds half the width to the nearest pixel; width 1081 gives 540.5 + 0.5, which becomes
        // 541.
        centerX = (int) (width * 1.0f / 2f + 0.5f);
        columnCount = (int) (width * 1.0f / gridSpacing / 2 + 2);
        rowCount = height / gridSpacing + 2;
        phaseOffset = (width * 1.0f / 2f) % (gridSpacing + strokeWidth);
        // The needle ends at four sixths of the height, and the bottom text sits at five sixths.
        indicatorTop = height / 6;
        // Scaled from the decoded source when the size changes, so repeated measures neither
        // resample the scaled copy nor allocate a new one.
        if (backgroundBitmap.getWidth() != viewWidth || backgroundBitmap.getHeight() != viewHeight) {
            backgroundBitmap = BitmapUtils.imageScale(sourceBitmap, viewWidth, viewHeight);
        }

    }

    /**
     * 设置是否开启自动检测模式
     */
    public void setAuto(boolean isAutoMode) {
        // Turning auto mode on calls reset, which also clears the note table, so setNoteTable must
        // come after it. Turning it off keeps the current note and frequencies.
        this.autoMode = isAutoMode;
        if (this.autoMode) {
            reset();
        }
    }

    public void setCurrentHz(double hz) {
        this.currentFrequency = hz;
        // A linear scan picks the note closest to hz; ties keep the earlier entry because the
        // comparison is strict. E.g. a table of 82.41 and 110.0 with hz 100 gives distances 17.59
        // and 10, so the second note becomes the target and the indicator shows −10 Hz.
        if (autoMode && noteNames != null && noteFrequencies != null && noteNames.length > 0 && noteNames.length == noteFrequencies.length) {
            // Notes 100000 Hz or more away are never chosen, and the previous note is kept.
            double minDifference = 100000;
            int index = -1;
            for (int i = 0; i < noteFrequencies.length; i++) {
                if (Math.abs(noteFrequencies[i] - hz) < minDifference) {
                    minDifference = Math.abs(noteFrequencies[i] - hz);
                    index = i;
                }
            }
            if (index != -1) {
                noteName = noteNames[index];
                targetFrequency = noteFrequencies[index];
            }
        }
        invalidate();
    }
}
