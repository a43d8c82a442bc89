/*
 * Room access to RecordEntity rows: insert or delete in batches, and list rows filtered by type or
 * by function, newest createTime first.
 */
package com.sollevik.edit.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.sollevik.edit.entitys.RecordEntity;

import java.util.List;

/**
 * @description 记录
 */
@Dao
public interface RecordDao {
    /**
     * REPLACE overwrites a row with the same key, so saving a record again updates it rather than
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RecordEntity... recordEntities);

    @Delete
    void delete(RecordEntity... recordEntities);

    @Query("SELECT * FROM RecordEntity  WHERE type = :type ORDER BY createTime DESC")
    List<RecordEntity> queryByType(String type);

    @Query("SELECT * FROM RecordEntity  WHERE function = :function ORDER BY createTime DESC")
    List<RecordEntity> queryByFunction(String function);

}
