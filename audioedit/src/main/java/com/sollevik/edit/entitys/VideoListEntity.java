/*
 * A plain holder that VideoListAdapder binds to a row: the title, the last-modified time
 * (formatted by VTBTimeUtils), the duration as display text and the file path in url. The size can
 * be set but has no getter.
 */
package com.sollevik.edit.entitys;

/** A video of the device, as the picker lists it. */
public class VideoListEntity {
    private long lastModified;
    private String url;
    private String title;
    private String duration;
    private long size;

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
