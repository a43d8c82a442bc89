package com.prilania.tunerlite.entitys;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.example.guitar.chord.Chord;

import java.io.Serializable;

/**
 * One voicing of a chord in the bundled database. A chord name ("C maj": root, a space, the type)
 * may have several rows, one per voicing. frets lists the fret of each string from the sixth to
 * the first, "x" for a string not played, e.g. "x,3,2,0,1,0". collect is 1 when collected.
 */
@Entity(tableName = "chord")
public class ChordEntity implements Serializable {
    /**
     * Not generated. Ids come from the bundled database.
     */
    @PrimaryKey
    private int id;
    /**
     * Shared by all voicings of one chord. getByName groups the rows by this value.
     */
    private String name;
    private String type;
    private String frets;
    /**
     * ChordActivity switches this between 0 and 1. getCollected matches only 1.
     */
    private int collect;
    /** Built from frets by ChordBuilder; not stored. */
    @Ignore
    private Chord chord;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFrets() {
        return frets;
    }

    public void setFrets(String frets) {
        this.frets = frets;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public Chord getChord() {
        return chord;
    }

    public void setChord(Chord chord) {
        this.chord = chord;
    }
}
