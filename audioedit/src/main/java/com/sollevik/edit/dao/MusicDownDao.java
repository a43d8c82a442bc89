/*
 * Room access to MusicDownEntity rows: insert or delete any number at once, and look one up by its
 * downUrl.
 */
package com.sollevik.edit.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.sollevik.edit.entitys.MusicDownEntity;

/**
 * @description MusicDownEntity
 */
@Dao
public interface MusicDownDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MusicDownEntity... musicDownEntities);

    @Delete
    void delete(MusicDownEntity... musicDownEntities);

    /**
     * Returns null when no row has that URL.
     */
    @Query("SELECT * FROM MusicDownEntity WHERE downUrl = :url")
    MusicDownEntity query(String url);

}
