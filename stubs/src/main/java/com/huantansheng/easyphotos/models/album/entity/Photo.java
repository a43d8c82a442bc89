// Stand-in for the EasyPhotos album library's Photo (no registry serves the library); its fields
// keep the names the callers read.
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {
    /** Path of the file. */
    public String c;
    /** Length in milliseconds (videos). */
    public long i;

    public Photo(String path, long duration) {
        c = path;
        i = duration;
    }
}
