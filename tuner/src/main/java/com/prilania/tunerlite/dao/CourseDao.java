/*
 * Reads all courses in id order, or one course by id; getById returns null when no row matches.
 */
package com.prilania.tunerlite.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.prilania.tunerlite.entitys.CourseEntity;

import java.util.List;

@Dao
public interface CourseDao {
    @Query("SELECT * FROM course ORDER BY id")
    List<CourseEntity> getAll();

    @Query("SELECT * FROM course WHERE id = :id")
    CourseEntity getById(int id);
}
