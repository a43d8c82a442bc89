/*
 * Room queries over the chord and chord_learn_course tables. Every list is ordered by id, so the
 * first voicing of a name is the one with the lowest id.
 */
package com.prilania.tunerlite.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Update;

import com.prilania.tunerlite.entitys.ChordEntity;
import com.prilania.tunerlite.entitys.ChordLearnCourseEntity;

import java.util.List;

/**
 * The chords and chord-learning courses of the bundled database.
 */
@Dao
public interface ChordEntityDao {

    @Query("SELECT * FROM chord ORDER BY id")
    List<ChordEntity> getAll();

    /** Every voicing of one chord name. */
    @Query("SELECT * FROM chord WHERE name = :name ORDER BY id")
    List<ChordEntity> getByName(String name);

    /**
     * collect = 1 matches the flag written through update, which rewrites the whole row found by
     * its primary key.
     */
    @Query("SELECT * FROM chord WHERE collect = 1 ORDER BY id")
    List<ChordEntity> getCollected();

    @Update
    void update(ChordEntity chord);

    @Query("SELECT * FROM chord_learn_course ORDER BY id")
    List<ChordLearnCourseEntity> getCourses();

    /**
     * Returns null when no course has this id.
     */
    @Query("SELECT * FROM chord_learn_course WHERE id = :id")
    ChordLearnCourseEntity getCourse(int id);
}
