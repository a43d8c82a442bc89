/*
 * A Room entity stored in the table "songtable". Its id is the primary key but is not generated,
 * so every row must bring its own id.
 */
package com.sollevik.edit.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A song of the bundled song table, listed by kind, with its lyrics.
 */
@Entity(tableName = "songtable")
public class SongEntity {
    @PrimaryKey
    private int id;
    private String kind;
    private String title;
    /**
     * The song's lyrics text.
     */
    private String lrc;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLrc() {
        return lrc;
    }

    public void setLrc(String lrc) {
        this.lrc = lrc;
    }
}
