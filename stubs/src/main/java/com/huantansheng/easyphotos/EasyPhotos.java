// Stand-in for the EasyPhotos album library (no registry serves it): a dialog that lists the
// device's videos from MediaStore, with thumbnails through the caller's ImageEngine, and hands the
// chosen one to the callback. The chain methods keep the names the callers use.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EasyPhotos {
    private final Activity activity;
    private final ImageEngine engine;
    private int maxSecond = Integer.MAX_VALUE / 1000;
    private int minSecond;

    private EasyPhotos(Activity activity, ImageEngine engine) {
        this.activity = activity;
        this.engine = engine;
    }

    /** The camera entry and width options of the real album are not offered here. */
    public static EasyPhotos createAlbum(Activity activity, boolean isShowCamera, boolean useWidth, ImageEngine engine) {
        return new EasyPhotos(activity, engine);
    }

    /** How many items may be chosen: the callers ask for one, which is what this picker returns. */
    public EasyPhotos g(int count) {
        return this;
    }

    /** Lists videos: the only kind this picker lists. */
    public EasyPhotos j(boolean video) {
        return this;
    }

    /** Lists videos only, as this picker always does. */
    public EasyPhotos e() {
        return this;
    }

    /** Longest video listed, in seconds. */
    public EasyPhotos k(int seconds) {
        maxSecond = seconds;
        return this;
    }

    /** Shortest video listed, in seconds. */
    public EasyPhotos l(int seconds) {
        minSecond = seconds;
        return this;
    }

    /** Shows the videos; a chosen one goes to onResult, closing the list to onCancel. */
    public void n(SelectCallback callback) {
        List<Photo> photos = new ArrayList<>();
        List<Uri> uris = new ArrayList<>();
        Uri store = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = activity.getContentResolver().query(store,
                new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION},
                MediaStore.Video.Media.DURATION + " BETWEEN ? AND ?",
                new String[]{String.valueOf(minSecond * 1000L), String.valueOf(maxSecond * 1000L)},
                MediaStore.Video.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                photos.add(new Photo(cursor.getString(1), cursor.getLong(2)));
                uris.add(ContentUris.withAppendedId(store, cursor.getLong(0)));
            }
            cursor.close();
        }
        ArrayAdapter<Photo> adapter = new ArrayAdapter<Photo>(activity, 0, photos) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                int pad = (int) (8 * activity.getResources().getDisplayMetrics().density);
                LinearLayout row = new LinearLayout(activity);
                row.setPadding(pad * 2, pad, pad * 2, pad);
                ImageView thumb = new ImageView(activity);
                thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                row.addView(thumb, new LinearLayout.LayoutParams(pad * 8, pad * 6));
                engine.loadPhoto(activity, uris.get(position), thumb);
                TextView name = new TextView(activity);
                Photo photo = photos.get(position);
                long seconds = photo.i / 1000;
                name.setText(String.format(Locale.US, "%s\n%02d:%02d", new File(photo.c).getName(), seconds / 60, seconds % 60));
                name.setPadding(pad * 2, 0, 0, 0);
                row.addView(name);
                return row;
            }
        };
        new AlertDialog.Builder(activity)
                .setTitle(photos.isEmpty() ? "没有可选的视频" : "选择视频")
                .setAdapter(adapter, (dialog, which) -> {
                    ArrayList<Photo> result = new ArrayList<>();
                    result.add(photos.get(which));
                    callback.onResult(result, false);
                })
                .setOnCancelListener(dialog -> callback.onCancel())
                .show();
    }
}
