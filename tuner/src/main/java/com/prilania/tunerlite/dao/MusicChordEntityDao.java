/*
 * Room access to the music_chord table of chord sheets. insert accepts any number of sheets at
 * once, while update and delete find the row by its id, so the entity passed must already carry
 * one.
 */
package com.prilania.tunerlite.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.prilania.tunerlite.entitys.MusicChordEntity;

import java.util.List;

@Dao
public interface MusicChordEntityDao {
    @Query("SELECT COUNT(*) FROM music_chord")
    int getCount();

    @Insert
    void insert(MusicChordEntity... entities);

    @Update
    void update(MusicChordEntity entity);

    @Delete
    void delete(MusicChordEntity entity);

    /**
     * There is no ORDER BY, so rows come back in whatever order SQLite returns them.
     */
    @Query("SELECT * FROM music_chord")
    List<MusicChordEntity> getAll();

    @Query("SELECT * FROM music_chord WHERE id = :id")
    MusicChordEntity getById(int id);
}
