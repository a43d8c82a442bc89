/*
 * Turns a Chord into a fretboard diagram in onDraw: fixed dp margins give the grid's box, the
 * strings and five fret rows share it evenly, and the pressed frets choose which stretch of the
 * neck is shown. setChord is the only input and triggers a redraw; with no chord set nothing is
 * drawn. Text size follows the scaled font density, so labels track the user's font size.
 */
package com.example.guitar.chord;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.xcdjl.wyyytyq.R;

/**
 * Draws the diagram of a chord: six strings (sixth on the left), five frets, a dot on each pressed
 * fret, × over a string not played and ○ over an open one, the first fret's number beside the grid
 * when the shape sits higher up the neck, and the name of each sounding note under its string.
 */
public class ChordView extends android.view.View {
    /**
     * Rows in the grid, bounded by one more horizontal line than this; the top line doubles as the
     * nut when the shape starts at fret 1.
     */
    private static final int FRETS_SHOWN = 5;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private Chord chord;

    public ChordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        linePaint.setColor(ContextCompat.getColor(context, R.color.a_dot_light));
        linePaint.setStyle(Paint.Style.STROKE);
        dotPaint.setColor(ContextCompat.getColor(context, R.color.a_accent));
        textPaint.setColor(ContextCompat.getColor(context, R.color.white));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setChord(Chord chord) {
        this.chord = chord;
        invalidate();
    }

    public Chord getChord() {
        return chord;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (chord == null) {
            return;
        }
        int[] frets = chord.getFrets();
        int[] notes = chord.getNotes();
        float left = getPaddingLeft() + 28 * density;
        float right = getWidth() - getPaddingRight() - 16 * density;
        float top = getPaddingTop() + 32 * density;
        float bottom = getHeight() - getPaddingBottom() - 28 * density;
        // One gap fewer than strings: six strings give five gaps from left to right.
        float stepX = (right - left) / (frets.length - 1);
        float stepY = (bottom - top) / FRETS_SHOWN;

        int lowest = Integer.MAX_VALUE;
        int highest = 0;
        for (int fret : frets) {
            if (fret > 0) {
                lowest = Math.min(lowest, fret);
                highest = Math.max(highest, fret);
            }
        }
        // A shape that stays within fret 5 starts at fret 1, so C {-1,3,2,0,1,0} has highest 3 and
        // is drawn from the nut; a barre {-1,7,9,9,9,7} has highest 9, so the grid starts at 7 and
        // spans frets 7 to 11. Open and muted strings are skipped, so an all-open chord keeps
        // highest 0 and starts at 1.
        int firstFret = highest <= FRETS_SHOWN ? 1 : lowest;

        linePaint.setStrokeWidth(1.5f * density);
        for (int i = 0; i < frets.length; i++) {
            canvas.drawLine(left + i * stepX, top, left + i * stepX, bottom, linePaint);
        }
        for (int j = 0; j <= FRETS_SHOWN; j++) {
            canvas.drawLine(left, top + j * stepY, right, top + j * stepY, linePaint);
        }
        // ascent is negative, so this half of the text height moves the baseline down just far
        // enough that the text's middle sits on the given y.
        float textShift = -(textPaint.ascent() + textPaint.descent()) / 2;
        if (firstFret == 1) {
            linePaint.setStrokeWidth(5 * density);
            canvas.drawLine(left, top, right, top, linePaint);
        } else {
            canvas.drawText(String.valueOf(firstFret), left - 14 * density, top + stepY / 2 + textShift, textPaint);
        }

        // Reset after the thick nut stroke, so the ○ marks below are drawn thin.
        linePaint.setStrokeWidth(1.5f * density);
        float radius = Math.min(stepX, stepY) * 0.35f;
        float markY = top - 14 * density;
        for (int i = 0; i < frets.length; i++) {
            float x = left + i * stepX;
            if (frets[i] < 0) {
                canvas.drawText("×", x, markY + textShift, textPaint);
            } else if (frets[i] == 0) {
                canvas.drawCircle(x, markY, 5 * density, linePaint);
            } else {
                // Dot in the middle of its row: fret 3 with firstFret 1 sits 2.5 rows below the
                // top.
                canvas.drawCircle(x, top + (frets[i] - firstFret + 0.5f) * stepY, radius, dotPaint);
            }
            if (notes[i] >= 0) {
                canvas.drawText(Chord.noteName(notes[i]), x, bottom + 16 * density + textShift, textPaint);
            }
        }
    }
}
