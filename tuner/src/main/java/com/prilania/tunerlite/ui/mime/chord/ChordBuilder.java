package com.prilania.tunerlite.ui.mime.chord;

import com.example.guitar.chord.Chord;
import com.prilania.tunerlite.entitys.ChordEntity;

/**
 * Builds the playable chord of a stored voicing.
 */
public class ChordBuilder {

    /**
     * Frets "x,0,2,2,1,0" give {-1,0,2,2,1,0}: an "x" mutes its string.
     */
    public static Chord build(ChordEntity entity) {
        String[] parts = entity.getFrets().split(",");
        int[] frets = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i].trim();
            frets[i] = part.equalsIgnoreCase("x") ? -1 : Integer.parseInt(part);
        }
        return new Chord(entity.getName(), frets);
    }
}
