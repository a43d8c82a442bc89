/*
 * A Room database over four entity tables at schema version 1, stored in audio_edit.db, with the
 * DAOs Room generates. getInstance builds the database on its first call, under the class lock,
 * and returns that same object on every later call.
 */
package com.sollevik.edit.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.sollevik.edit.entitys.AlbumJson;
import com.sollevik.edit.entitys.MusicDownEntity;
import com.sollevik.edit.entitys.RecordEntity;
import com.sollevik.edit.entitys.SongEntity;

/**
 * The app's database, one per process. Screens also read it on the main thread.
 */
@Database(entities = {AlbumJson.class, SongEntity.class, RecordEntity.class, MusicDownEntity.class},
        version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {
    private static final String DB_NAME = "audio_edit.db";
    private static DatabaseManager instance;

    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            // Uses the application context, so the database never holds on to the activity or
            // fragment that first asked for it.
            instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseManager.class, DB_NAME)
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract AlbumDao getAlbumDao();

    public abstract SongDao getSongDao();

    public abstract RecordDao getRecordDao();

    public abstract MusicDownDao getMusicDownDao();
}
