/*
 * Shows the given album tracks in a dialog's list through MusicItemAdapter, which gets the playing
 * url and the tap listener as they are passed in. The window spans the full screen width and is as
 * tall as its content. The dialog never dismisses itself, so a tap leaves it open and the caller
 * decides when to close it.
 */
package com.dallario.audioedit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.dallario.audioedit.databinding.DialogMusicListBinding;
import com.dallario.audioedit.ui.adapter.MusicItemAdapter;
import com.sollevik.edit.entitys.AlbumJson;
import com.sollevik.edit.ui.adapter.AlbumClickListener;

import java.util.List;

/**
 * The albums' tracks; the playing one shows the pause icon, a tap plays or pauses a track.
 */
public class MusicListDialog extends Dialog {

    public MusicListDialog(Context context, String playingUrl, List<AlbumJson> list, AlbumClickListener<AlbumJson> listener) {
        super(context);
        DialogMusicListBinding binding = DialogMusicListBinding.inflate(LayoutInflater.from(context));
        // The listener goes straight to the adapter, so taps reach the caller without passing
        // through the dialog.
        binding.rv.setAdapter(new MusicItemAdapter(context, playingUrl, list, listener));
        setContentView(binding.getRoot());
        // The width comes from the whole screen in pixels and the height from the content, so the
        // list sets how tall the dialog is.
        getWindow().setLayout(ScreenUtils.getScreenWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
