/*
 * Makes text look heavier by drawing each glyph both filled and outlined, with the outline width
 * read from the stroke_width attribute, which defaults to 1.0.
 */
package com.prilania.tunerlite.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.prilania.tunerlite.R;

public class MediumBoldTextView extends TextView {
    float strokeWidth;

    public MediumBoldTextView(Context context) {
        this(context,null);
    }

    public MediumBoldTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediumBoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray =context.obtainStyledAttributes(attrs, R.styleable.MediumBoldTextView, defStyleAttr, 0);
        strokeWidth = typedArray.getFloat(R.styleable.MediumBoldTextView_stroke_width, 1.0f);
        typedArray.recycle();

    }

    @Override
    protected void onDraw(Canvas canvas) {

        // These settings go on the view's own TextPaint just before the base class draws, so they
        // apply to this pass. A stroke width of 0 gives Android's hairline outline rather than no
        // outline.
        final TextPaint paint = getPaint();
        paint.setStrokeWidth(strokeWidth); //描边宽度
        paint.setStyle(Paint.Style.FILL_AND_STROKE); //对文字填充并描边
        super.onDraw(canvas);

    }
}
