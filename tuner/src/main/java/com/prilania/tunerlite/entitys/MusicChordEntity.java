package com.prilania.tunerlite.entitys;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A chord sheet: a name and its chord names separated by commas, e.g. "C maj,G maj,A m". Sheets
 * made by the user are editable; the seeded ones are not.
 */
@Entity(tableName = "music_chord")
public class MusicChordEntity implements Serializable {
    /**
     * Stays 0 until the sheet is inserted; Room then assigns the id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String chords;
    /**
     * False unless it is set. The two-argument constructor does not set it.
     */
    private boolean editable;

    public MusicChordEntity() {
    }

    @Ignore
    public MusicChordEntity(String name, String chords) {
        this.name = name;
        this.chords = chords;
    }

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

    public String getChords() {
        return chords;
    }

    public void setChords(String chords) {
        this.chords = chords;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
