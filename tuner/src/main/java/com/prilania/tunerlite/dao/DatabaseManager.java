package com.prilania.tunerlite.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.prilania.tunerlite.entitys.ChordEntity;
import com.prilania.tunerlite.entitys.ChordLearnCourseEntity;
import com.prilania.tunerlite.utils.DbUtils;

import java.io.File;
import java.io.IOException;

/**
 * The app's database: the guitar.db that DbUtils copies from the assets. DAO calls are also made
 * on the main thread.
 */
@Database(entities = {ChordEntity.class, ChordLearnCourseEntity.class}, version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {
    private static DatabaseManager instance;

    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            try {
                // The file the copy makes, by its absolute path: Room would otherwise open its own.
                String path = new File(DbUtils.copyDBFile(context)).getAbsolutePath();
                instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseManager.class, path)
                        .allowMainThreadQueries()
                        .build();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    public abstract ChordEntityDao getChordEntityDao();
}
