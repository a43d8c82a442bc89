package com.prilania.tunerlite.ui.mime.chord;

import com.example.guitar.chord.Chord;
import com.prilania.tunerlite.entitys.ChordEntity;

/**
 * Makes the Chord of a database row: its frets from the row's fret list ("x" = not played) and the
 * note each string then sounds in standard tuning.
 */
public class ChordBuilder {

    public static Chord build(ChordEntity entity) {
        String[] parts = entity.getFrets().split(",");
        int[] frets = new int[parts.length];
        int[] notes = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i].trim();
            frets[i] = part.equalsIgnoreCase("x") ? -1 : Integer.parseInt(part);
            // Strings marked "x" get -1 in both arrays. A played string sounds its open note plus
            // the fret, so fret 2 gives OPEN_NOTES[i] + 2.
            notes[i] = frets[i] < 0 ? -1 : Chord.OPEN_NOTES[i] + frets[i];
        }
        return new Chord(entity.getName(), frets, notes);
    }
}
