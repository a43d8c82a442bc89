package com.prilania.tunerlite.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.prilania.tunerlite.entitys.ChordEntity;

import java.util.List;

@Dao
public interface ChordEntityDao {
    @Insert
    void insert(ChordEntity... entities);

    @Query("SELECT * FROM chord")
    List<ChordEntity> getAll();

    @Query("SELECT * FROM chord WHERE name = :name")
    List<ChordEntity> getByName(String name);
}
