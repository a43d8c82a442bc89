package com.prilania.tunerlite.entitys;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.example.guitar.chord.Chord;

import java.io.Serializable;

/**
 * A chord voicing as stored: its name, e.g. "A m7", and its six frets from the 6th string to the
 * 1st, e.g. "x,0,2,0,1,0" (x = muted). The built {@link Chord} is not stored.
 */
@Entity(tableName = "chord")
public class ChordEntity implements Serializable {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String frets;
    @Ignore
    private transient Chord chord;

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

    public String getFrets() {
        return frets;
    }

    public void setFrets(String frets) {
        this.frets = frets;
    }

    public Chord getChord() {
        return chord;
    }

    public void setChord(Chord chord) {
        this.chord = chord;
    }
}
