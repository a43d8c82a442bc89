package com.example.guitar.chord;

import java.io.Serializable;

/**
 * One chord shape on a six-string guitar in standard tuning. Index 0 is the sixth (lowest) string,
 * as in GuitarView: frets holds the fret pressed on each string (0 open, -1 not played), notes the
 * pitch each string sounds (MIDI number, -1 not played).
 */
public class Chord implements Serializable {
    /** Pitches of the open strings, sixth to first: E2 A2 D3 G3 B3 E4. */
    public static final int[] OPEN_NOTES = {40, 45, 50, 55, 59, 64};
    private static final String[] NOTE_NAMES = {"C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"};

    private final String name;
    private final int[] frets;
    private final int[] notes;

    public Chord(String name, int[] frets, int[] notes) {
        this.name = name;
        // The arrays are stored as passed, so the caller and this chord share them.
        this.frets = frets;
        this.notes = notes;
    }

    public String getName() {
        return name;
    }

    public int[] getFrets() {
        return frets;
    }

    public int[] getNotes() {
        return notes;
    }

    /** Name of a pitch without its octave, e.g. 48 gives "C". */
    public static String noteName(int note) {
        // Only pass a note of 0 or more: in Java -1 % 12 is -1, which is no valid index. For 52,
        // 52 % 12 = 4 gives "E".
        return NOTE_NAMES[note % 12];
    }
}
