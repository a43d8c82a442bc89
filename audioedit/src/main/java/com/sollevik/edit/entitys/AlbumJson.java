/*
 * Holds one album record that Gson fills from JSON and Room stores as a row of the album table.
 * Gson matches the JSON keys given in each @SerializedName, not the Java field names, and plain
 * getters and setters expose the fields.
 */
package com.sollevik.edit.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "album")
public class AlbumJson {

    /**
     * Room assigns the key on insert while id is still 0, so a freshly parsed record gets its own
     * key when it is saved.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    @SerializedName("音频链接")
    private String mp3_url;
    @SerializedName("图片")
    private String picture;
    @SerializedName("标题")
    private String title;
    @SerializedName("标题1")
    private String title1;

    public int getId() {
        return id;
    }

    public String getMp3_url() {
        return mp3_url;
    }

    public String getPicture() {
        return picture;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle1() {
        return title1;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMp3_url(String mp3_url) {
        this.mp3_url = mp3_url;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }
}
