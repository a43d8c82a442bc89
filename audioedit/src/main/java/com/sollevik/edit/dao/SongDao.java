package com.sollevik.edit.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.sollevik.edit.entitys.SongEntity;

import java.util.List;

/**
 * @description SongDao
 */
@Dao
public interface SongDao {
    /**
     * Ordered by id ascending so list positions stay stable between calls.
     */
    @Query("SELECT * FROM `songtable`  ORDER BY id ASC")
    List<SongEntity> getAll();

    @Query("SELECT * FROM `songtable` where kind =:kind ORDER BY id ASC")
    List<SongEntity> getByKind(String kind);

    /**
     * Substring match; an empty title matches every row with a non-null title, and % or _ inside
     * the title act as wildcards.
     */
    @Query("SELECT * FROM `songtable` WHERE title LIKE '%' || :title || '%'")
    List<SongEntity> query(String title);

    /**
     * Returns null when no song has this id.
     */
    @Query("SELECT * FROM `songtable` WHERE id = :songId")
    SongEntity getById(int songId);

    /**
     * Rows with a null kind are left out, so the result holds only non-null kinds, each once.
     */
    @Query("SELECT DISTINCT kind FROM `songtable` WHERE kind IS NOT NULL")
    List<String> getAllKinds();

    /**
     * Opens the database and the song table, so later queries find them ready; returns the number
     * of songs.
     */
    @Query("SELECT COUNT(*) FROM `songtable`")
    int prepare();
}
