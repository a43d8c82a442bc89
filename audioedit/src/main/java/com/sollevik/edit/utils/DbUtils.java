package com.sollevik.edit.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.sollevik.edit.dao.DatabaseManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The bundled song database: copied once from the assets into the app's database directory, and
 * its song table copied into the app's database.
 */
public class DbUtils {

    private static final String DB_NAME = "song.db";

    /**
     * Copies the bundled database unless it is already there.
     *
     * @return the copy's path
     */
    public static synchronized String copyDBFile(Context context) throws IOException {
        File dbFile = context.getDatabasePath(DB_NAME);
        if (!dbFile.exists()) {
            dbFile.getParentFile().mkdirs();
            try (InputStream is = context.getAssets().open(DB_NAME); OutputStream os = new FileOutputStream(dbFile)) {
                byte[] buffer = new byte[8192];
                int length;
                while ((length = is.read(buffer)) != -1) {
                    os.write(buffer, 0, length);
                }
            } catch (IOException e) {
                dbFile.delete();
                throw e;
            }
        }
        return dbFile.getPath();
    }

    /**
     * Puts the bundled songs into the app's song table, row by row (an ATTACH would have to turn off
     * write-ahead logging while the album data is still being written); a failure is only printed.
     */
    public static void copyTable(Context context) {
        try {
            String path = copyDBFile(context);
            SupportSQLiteDatabase db = DatabaseManager.getInstance(context).getOpenHelper().getWritableDatabase();
            try (SQLiteDatabase song = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
                 Cursor rows = song.rawQuery("SELECT id, kind, title, lrc FROM songtable", null)) {
                db.beginTransaction();
                try {
                    while (rows.moveToNext()) {
                        db.execSQL("INSERT OR REPLACE INTO songtable (id, kind, title, lrc) VALUES (?, ?, ?, ?)",
                                new Object[]{rows.getInt(0), rows.getString(1), rows.getString(2), rows.getString(3)});
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
