package com.prilania.tunerlite.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One course of the course list. {@code content} is a JSON array of {@link ContentBean} parts.
 */
@Entity(tableName = "course")
public class CourseEntity {
    @PrimaryKey
    private int id;
    private String title;
    /**
     * A JSON array of ContentBean, for example
     * [{"type":"0","content":"…"},{"type":"1","content":"…"}].
     */
    private String content;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * One part of a course page: type "0" is an image URL, any other type is text.
     */
    public static class ContentBean {
        /**
         * A string, so the check is for "0" as text, not the number 0.
         */
        private String type;
        private String content;

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }
    }
}
