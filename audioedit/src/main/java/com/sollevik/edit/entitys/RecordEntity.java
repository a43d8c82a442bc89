/*
 * A Room row for one saved output. Room fills and reads it through the plain getters and setters,
 * and it assigns the id when a new row is inserted.
 */
package com.sollevik.edit.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An output file that a tool saved: its name and path, the tool's type and function, its length
 * and when it was made.
 */
@Entity
public class RecordEntity {
    /**
     * An id of 0 on a new object lets Room generate the key when the row is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String path;
    /**
     * The tool tag, such as "type_cropping", that VTBStringUtils.insert writes and that
     * RecorderListFragment queries by.
     */
    private String type;
    private String function;
    /**
     * Display text rather than a number; RecorderListFragment passes it on as the "duration" extra
     * for tool screens to show.
     */
    private String duration;
    private long createTime;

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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
