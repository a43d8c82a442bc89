package com.example.guitar.chord;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Draws the diagram of a chord.
 */
public class ChordView extends android.view.View {
    private Chord chord;

    public ChordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chord getChord() {
        return chord;
    }

    public void setChord(Chord chord) {
        this.chord = chord;
        invalidate();
    }
}
