/*
 * Provides one Room database for the process. It is opened lazily from the file that
 * DbUtils.copyDBFile prepares and exposes the three DAOs on it.
 */
package com.prilania.tunerlite.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.prilania.tunerlite.entitys.ChordEntity;
import com.prilania.tunerlite.entitys.ChordLearnCourseEntity;
import com.prilania.tunerlite.entitys.CourseEntity;
import com.prilania.tunerlite.entitys.MusicChordEntity;
import com.prilania.tunerlite.utils.DbUtils;

import java.io.IOException;

/**
 * The app's database: the guitar.db that DbUtils copies from the assets before the first open.
 * DAO calls are also made on the main thread.
 */
@Database(entities = {ChordEntity.class, ChordLearnCourseEntity.class, CourseEntity.class, MusicChordEntity.class},
        version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {
    private static DatabaseManager instance;

    // synchronized stops two threads from building two databases on the first call. The
    // application context is used so that the instance does not hold on to an activity.
    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            try {
                // copyDBFile runs before build, and its result is passed to Room as the database
                // name.
                instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseManager.class,
                                DbUtils.copyDBFile(context))
                        .allowMainThreadQueries()
                        .build();
            } catch (IOException e) {
                // A failed copy is rethrown unchecked and instance stays null, so a later call
                // tries the copy again.
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    public abstract ChordEntityDao getChordEntityDao();

    public abstract CourseDao getCourseDao();

    public abstract MusicChordEntityDao getMusicChordEntityDao();
}
