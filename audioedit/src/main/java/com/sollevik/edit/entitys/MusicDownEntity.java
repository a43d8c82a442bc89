package com.sollevik.edit.entitys;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A downloaded track, known by the address it came from.
 */
@Entity
public class MusicDownEntity {
    /**
     * The download address is the key, so each address has one row; it must never be null.
     */
    @PrimaryKey
    @NonNull
    private String downUrl = "";

    @NonNull
    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(@NonNull String downUrl) {
        this.downUrl = downUrl;
    }
}
