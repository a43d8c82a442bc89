/*
 * Room access to the album table: a batch insert that aborts on any conflicting row, and a lookup
 * of rows whose title matches exactly.
 */
package com.sollevik.edit.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.sollevik.edit.entitys.AlbumJson;

import java.util.List;

@Dao
public interface AlbumDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(List<AlbumJson> albums);

    @Query("SELECT * FROM album WHERE title=:title")
    List<AlbumJson> queryByTitle(String title);
}
