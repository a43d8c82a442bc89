package com.prilania.tunerlite.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A chord-learning course of the bundled database; the same courses serve learning, practice and
 * ear-training. chords lists the course's chord names in order, comma-separated.
 */
@Entity(tableName = "chord_learn_course")
public class ChordLearnCourseEntity implements Serializable {
    /**
     * Not generated. getCourse looks a course up by this id from the bundled database.
     */
    @PrimaryKey
    private int id;
    private String title;
    private String courseContent;
    /**
     * Names in the same form as ChordEntity.name, for example "C maj,G maj".
     */
    private String chords;
    private boolean unlock;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCourseContent() {
        return courseContent;
    }

    public void setCourseContent(String courseContent) {
        this.courseContent = courseContent;
    }

    public String getChords() {
        return chords;
    }

    public void setChords(String chords) {
        this.chords = chords;
    }

    public boolean isUnlock() {
        return unlock;
    }

    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }
}
