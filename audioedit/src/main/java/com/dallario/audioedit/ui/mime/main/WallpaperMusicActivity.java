/*
 * Wallpaper screen with a background sound player. initView loads the stored albums whose titles
 * match two fixed keywords, creates a MediaPlayer that starts as soon as asynchronous preparation
 * finishes, and sets a default wallpaper and a banner. One button opens a wallpaper picker. The
 * other opens an album list whose taps toggle or switch playback. oldPosition and playingUrl
 * record the current list entry and the URL that counts as playing. The player is released in
 * onDestroy.
 */
package com.dallario.audioedit.ui.mime.main;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import com.sollevik.edit.dao.AlbumDao;
import com.sollevik.edit.dao.DatabaseManager;
import com.sollevik.edit.entitys.AlbumJson;
import com.sollevik.edit.ui.adapter.AlbumClickListener;
import com.dallario.audioedit.dialog.MusicListDialog;
import com.dallario.audioedit.dialog.WallpaperListDialog;
import com.dallario.audioedit.databinding.ActivityWallpaperMusicBinding;
import com.brarefen.basecore.LoginHelper;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BaseViewModel;
import com.xcdjl.wyyytyq.R;

import java.util.ArrayList;

public class WallpaperMusicActivity extends BaseActivity<ActivityWallpaperMusicBinding, BaseViewModel> implements MediaPlayer.OnPreparedListener {

    /**
     * Current wallpaper resource, handed to the wallpaper dialog each time it opens.
     */
    private int wallpaperId;
    private MediaPlayer mediaPlayer;

    // No track selected yet, so the first tap always prepares its track
    private int oldPosition = -1;
    /**
     * Null before the first tap, and empty after a pause or a failed prepare. The music dialog
     * receives this value.
     */
    private String playingUrl;
    /**
     * Results are kept in keyword order, and an album matching both keywords appears twice.
     */
    ArrayList<AlbumJson> albumJsons;

    @Override
    public void initView() {

        AlbumDao dao = DatabaseManager.getInstance(getApplicationContext()).getAlbumDao();

        String[] keywords = new String[]{"助你入眠白噪音系列丨雷雨音效全集", "强效催眠一听入睡|睡前催眠一听就困|快速入睡"};

        albumJsons = new ArrayList<>();
        for (String key : keywords) {
            // Null or empty keywords are skipped rather than queried.
            if (key != null && key.length() > 0) {
                albumJsons.addAll(dao.queryByTitle(key));
            }
        }

        mediaPlayer = new MediaPlayer();
        // The listener is set before any prepareAsync call, so every prepared track starts through
        // onPrepared.
        mediaPlayer.setOnPreparedListener(this);
        wallpaperId = R.mipmap.aa_mx_1;
        binding.ivWallpaper.setImageResource(R.mipmap.aa_mx_1);
        LoginHelper.getInstance().showBanner(this, binding.container);
    }

    @Override
    public void bindEvent() {
        // One handler serves every clickable view in the binding.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {

        switch (v.getId()) {
            case R.id.tv_wallpaper:
                new WallpaperListDialog(this, wallpaperId, resId -> setWallpaper(resId)).show();
                break;
            case R.id.tv_music:
                new MusicListDialog(this, playingUrl, albumJsons, new AlbumClickListener<AlbumJson>() {
                    @Override
                    public void onItemClick(View view, int position, AlbumJson data) {
                        // Tapping the same entry toggles it. Tap entry 2: it prepares and
                        // oldPosition becomes 2. Tap 2 while playing: it pauses and playingUrl
                        // becomes empty. Tap 2 again: it resumes.
                        if (position == oldPosition) {
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.pause();
                                playingUrl = "";
                            } else {
                                mediaPlayer.start();
                                playingUrl = data.getMp3_url();
                            }
                        } else {
                            // A different track resets the player and prepares the new URL; one that
                            // cannot be set or prepared leaves no track selected or playing.
                            if (!prepareMusic(data.getMp3_url())) {
                                playingUrl = "";
                                oldPosition = -1;
                                return;
                            }
                            playingUrl = data.getMp3_url();
                        }
                        oldPosition = position;
                    }
                }).show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDataBindingLayout(R.layout.activity_wallpaper_music);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseMediaPlay();
    }


    private void setWallpaper(int resId) {
        this.wallpaperId = resId;
        binding.ivWallpaper.setImageResource(resId);
    }

    private boolean prepareMusic(String url) {
        try {
            // reset returns the player to idle, so setDataSource is allowed whatever state it was
            // in. prepareAsync returns at once, so true means only that preparation began. Errors
            // during preparation are not caught here.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Preparation finished, so playback of the chosen URL begins.
        mp.start();
    }

    public void releaseMediaPlay() {
        // The player is paused and then released, and it cannot be used after this call.
        mediaPlayer.pause();
        mediaPlayer.release();
    }
}
