package com.prilania.tunerlite.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.prilania.tunerlite.entitys.CourseEntity;

/**
 * The app's database guitar.db (bundled rows are copied into the databases folder by DbUtils).
 */
@Database(entities = {CourseEntity.class}, version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {
    private static volatile DatabaseManager instance;

    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseManager.class, "guitar.db").build();
                }
            }
        }
        return instance;
    }

    public abstract CourseDao getCourseDao();
}
