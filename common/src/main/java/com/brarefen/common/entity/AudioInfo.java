package com.brarefen.common.entity;

import java.io.Serializable;

/**
 * An audio file of the device: where it is, its name, length and format. The audio picker hands
 * it to the tools as the "audio" extra.
 */
public class AudioInfo implements Serializable {
    /**
     * Passed in an Intent extra as a Serializable, so any field added must be serializable too, or
     * the extra cannot be written.
     */
    private String path;
    private String name;
    private String duration;
    private long lastModified;
    private String format;
    private long id;
    private String artist;
    private long size;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    /** The media store row's id. */
    public void setId(long id) {
        this.id = id;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    /** In bytes. */
    public void setSize(long size) {
        this.size = size;
    }
}
