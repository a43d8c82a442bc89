package com.example.guitar.chord;

import java.io.Serializable;

/**
 * A playable chord: its name and the fret of each string, from the 6th string to the 1st
 * (0 = open, -1 = muted).
 */
public class Chord implements Serializable {
    private final String name;
    private final int[] frets;

    public Chord(String name, int[] frets) {
        this.name = name;
        this.frets = frets;
    }

    public String getName() {
        return name;
    }

    public int[] getFrets() {
        return frets;
    }
}
