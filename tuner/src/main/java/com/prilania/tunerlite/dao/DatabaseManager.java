package com.prilania.tunerlite.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.prilania.tunerlite.entitys.ChordEntity;
import com.prilania.tunerlite.entitys.CourseEntity;
import com.prilania.tunerlite.entitys.MusicChordEntity;

/**
 * The app's database guitar.db (bundled rows are copied into the databases folder by DbUtils).
 * Some screens write on the main thread, so that is allowed.
 */
@Database(entities = {MusicChordEntity.class, ChordEntity.class, CourseEntity.class}, version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {
    private static volatile DatabaseManager instance;

    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseManager.class, "guitar.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract MusicChordEntityDao getMusicChordEntityDao();

    public abstract ChordEntityDao getChordEntityDao();

    public abstract CourseDao getCourseDao();
}
