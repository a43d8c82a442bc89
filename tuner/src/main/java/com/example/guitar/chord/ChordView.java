package com.example.guitar.chord;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Draws the diagram of a chord.
 */
public class ChordView extends android.view.View {
    public ChordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
