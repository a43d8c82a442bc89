/*
 * Converts the audio track of a video into a standalone audio file with FFmpeg, using a sample
 * rate, bitrate and format the user picks. initView reads the intent extras, loads the preview
 * player through initVideo, and fills the option lists and their defaults. onClickCallback then
 * drives the screen: play and pause, picking a different video, choosing options through
 * OptionPopup, and confirming an extraction, which runs startFfmpeg. The three chosen options and
 * videoPath are shared state that startFfmpeg reads. A one-second timer, created once, moves the
 * seek bar while playing; onDestroy releases the player and disposes that timer.
 */
package com.sollevik.edit.ui.mime.extract;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.sollevik.edit.R;
import com.sollevik.edit.databinding.VbvActivityToAudioBinding;
import com.sollevik.edit.utils.FileUtils;
import com.sollevik.edit.utils.GlideEngine;
import com.sollevik.edit.utils.VTBStringUtils;
import com.sollevik.edit.utils.VTBTimeUtils;
import com.sollevik.edit.utils.VideoPlayer;
import com.sollevik.edit.widget.pop.OptionPopup;
import com.brarefen.basecore.LoginHelper;
import com.brarefen.common.base.BaseViewModel;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.base.BaseRecylerAdapter.OnItemClickListener;
import com.brarefen.common.entity.SeTypeInfo;
import com.brarefen.common.utils.LogUtils;
import com.brarefen.common.utils.PermissionHelper;
import com.brarefen.common.utils.ToastUtils2;
import com.brarefen.common.widget.dialog.ConfirmDialog;
import com.brarefen.common.widget.dialog.DialogUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The binding type matches the vbv_activity_to_audio layout that onCreate installs; the view model
 * is the plain base type and is not used here.
 */
public class VideoToAudioActivity extends WrapperBaseActivity<VbvActivityToAudioBinding, BaseViewModel> {

    /**
     * Length of the current video, taken from the intent or the picked item; it sizes the seek bar
     * and duration label, and defaults to 0 when the extra is absent.
     */
    private long duration;
    private String videoPath;
    /**
     * Only controls whether bt_extract_audio is shown; tv_extract_audio starts extraction either
     * way.
     */
    private boolean isEdit;
    private String mKey;
    private boolean isVideoPlaying;
    private VideoPlayer mVideoPlayer;
    private int mode = 1;
    /**
     * The builder is kept alongside the dialog because progress updates during conversion go
     * through builder.setProgress.
     */
    private FFmepgProgressDialog dialog;
    private FFmepgProgressDialog.Builder builder;

    private OptionPopup pop;
    /**
     * Currently chosen sample rate, bitrate and output format; each value string is spliced
     * directly into the FFmpeg command.
     */
    private SeTypeInfo rateEn, bitEn, formatEn;//音频采集率，音频比特率，
    /**
     * Choices offered by the popup for each option; label and value are the same string.
     */
    private List<SeTypeInfo> rateL = new ArrayList<>();
    private List<SeTypeInfo> bitL = new ArrayList<>();
    private List<SeTypeInfo> formatL = new ArrayList<>();

    @Override
    public void bindEvent() {
        setRightImageOnClickListener();
        binding.setOnClickListener(this::onClickCallback);
    }

    /**
     * Progress timer subscription; it stays null until setObservable first runs and is disposed in
     * onDestroy.
     */
    Disposable observable = null;

    @Override
    public void initView() {
        initToolBar(getString(R.string.text_audio_extract));
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        // INVISIBLE rather than GONE, so the button keeps its space in the layout.
        binding.btExtractAudio.setVisibility(isEdit ? View.VISIBLE : View.INVISIBLE);
        videoPath = getIntent().getStringExtra("videoPath");
        duration = getIntent().getLongExtra("duration", 0);
        mKey = getIntent().getStringExtra("key");
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
        initVideo();
        binding.tv01.setText(videoPath);
        pop = new OptionPopup(mContext);
        // On a fresh activity the three fields are null, so each default is set and shown: 16000,
        // 256 and wav.
        if (rateEn == null || StringUtils.isEmpty(rateEn.getValue())) {
            rateEn = new SeTypeInfo("16000", "16000");
            binding.tv02.setText(rateEn.getValue());
        }
        if (bitEn == null || StringUtils.isEmpty(bitEn.getValue())) {
            bitEn = new SeTypeInfo("256", "256");
            binding.tv03.setText(bitEn.getValue());
        }
        if (formatEn == null || StringUtils.isEmpty(formatEn.getValue())) {
            formatEn = new SeTypeInfo("wav", "wav");
            binding.tv04.setText(formatEn.getValue());
        }
        // Appended on each call; the lists start empty when the activity is created.
        rateL.add(new SeTypeInfo("8000", "8000"));
        rateL.add(new SeTypeInfo("11025", "11025"));
        rateL.add(new SeTypeInfo("16000", "16000"));
        rateL.add(new SeTypeInfo("22050", "22050"));
        rateL.add(new SeTypeInfo("24000", "24000"));
        rateL.add(new SeTypeInfo("44100", "44100"));
        rateL.add(new SeTypeInfo("48000", "48000"));
        bitL.add(new SeTypeInfo("32", "32"));
        bitL.add(new SeTypeInfo("128", "128"));
        bitL.add(new SeTypeInfo("192", "192"));
        bitL.add(new SeTypeInfo("256", "256"));
        bitL.add(new SeTypeInfo("320", "320"));
        formatL.add(new SeTypeInfo("mp3", "mp3"));
        formatL.add(new SeTypeInfo("aac", "aac"));
        formatL.add(new SeTypeInfo("wav", "wav"));
        formatL.add(new SeTypeInfo("m4a", "m4a"));
        LoginHelper.getInstance().showInterstitial(this);

    }


    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_play) {
            playPause();
        } else if (id == R.id.tv_extract_audio || id == R.id.bt_extract_audio) {
            DialogUtils.showConfirmDialog(mContext, "", getString(R.string.vbv_toast_warn_01), new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    startFfmpeg();
                }

                @Override
                public void cancel() {

                }
            });
        } else if (id == R.id.con_01) {
            // The album opens only after both storage permissions are granted; a denial leaves the
            // current video in place.
            PermissionHelper.requestPermission(mContext, true, true, "",
                    "当前功能需要使用部分权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext),
                    new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onResult(boolean granted) {
                            if (granted) {
                                EasyPhotos.createAlbum(mContext, false, false, new GlideEngine())
                                        .g(1)
                                        .j(true)
                                        .e()
                                        .k(60 * 60)
                                        .l(3)
                                        .n(new SelectCallback() {
                                            @Override
                                            public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                                                // Only the first selected item is used, and it
                                                // replaces the current video and its length and
                                                // reloads the player.
                                                String path = resultPhotos.get(0).c;
                                                LogUtils.debug("---------------", path);
                                                videoPath = path;
                                                duration = resultPhotos.get(0).i;
                                                binding.tv01.setText(videoPath);
                                                initVideo();
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                            }
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (id == R.id.con_04) {
            // The three option rows share the same pattern: show the list with the current choice,
            // then store and display the tapped item.
            pop.show(view, formatL, formatEn, new OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position, Object item) {
                    formatEn = (SeTypeInfo) item;
                    binding.tv04.setText(formatEn.getValue());
                }
            });
        } else if (id == R.id.con_03) {
            pop.show(view, bitL, bitEn, new OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position, Object item) {
                    bitEn = (SeTypeInfo) item;
                    binding.tv03.setText(bitEn.getValue());
                }
            });
        } else if (id == R.id.con_02) {
            pop.show(view, rateL, rateEn, new OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position, Object item) {
                    rateEn = (SeTypeInfo) item;
                    binding.tv02.setText(rateEn.getValue());
                }
            });
        }
    }

    private void initVideo() {
        // The old player is released whether or not it is playing.
        if (mVideoPlayer != null) {
            if (mVideoPlayer.isPlaying()) {
                mVideoPlayer.play(false);
            }
            mVideoPlayer.release();
            mVideoPlayer = null;
        }
        // A new player is built for every load, so the view is rebound to its inner player each
        // time.
        mVideoPlayer = new VideoPlayer(this);
        binding.playerView.setPlayer(mVideoPlayer.getPlayer());
        mVideoPlayer.initMediaSource(this, videoPath);
        mVideoPlayer.setUpdateListener(new VideoPlayer.OnProgressUpdateListener() {
            @Override
            public void onFirstTimeUpdate(long currentTime, long duration) {
            }

            @Override
            public void onProgressUpdate(long currentTime, long duration, long bufferedDuration) {
            }
        });
        binding.playerView.setUseController(false);
        // The maximum comes from the duration intent extra or the picked video, not from the
        // loaded file. The long is cast to int for the seek bar.
        binding.seekBar.setMax((int) duration);
        binding.tvDuration.setText(VTBStringUtils.durationToString((int) duration));
        setObservable();
    }

    private void playPause() {
        // The flag records the state after the toggle, for example true when a paused video is
        // about to start.
        isVideoPlaying = !mVideoPlayer.isPlaying();
        // When playing, play(!true) pauses and the icon becomes the play image; otherwise the
        // branch below seeks to the current position and resumes with the stop image.
        if (mVideoPlayer.isPlaying()) {
            mVideoPlayer.play(!mVideoPlayer.isPlaying());
            binding.ivPlay.setImageResource(R.mipmap.vba_ic_play);
        } else {
            mVideoPlayer.seekTo(mVideoPlayer.getPlayer().getCurrentPosition());
            mVideoPlayer.play(!mVideoPlayer.isPlaying());
            binding.ivPlay.setImageResource(R.mipmap.vba_ic_stop);
        }
    }

    /**
     * initVideo calls this on every load, but the null check means only one interval is ever
     * created, so reloading a video does not stack timers.
     */
    private void setObservable() {
        if (observable == null) {
            observable = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long tick) throws Throwable {
                            // The tick reads the field each time, so it follows a replaced player;
                            // ticks while paused or between players change nothing.
                            if (mVideoPlayer != null && mVideoPlayer.isPlaying()) {
                                // The long position is widened to float for Math.round, which
                                // returns an int for the seek bar.
                                binding.seekBar.setProgress(Math.round(mVideoPlayer.getPlayer().getCurrentPosition()));
                                binding.tvCurrent.setText(VTBStringUtils.durationToString(binding.seekBar.getProgress()));
                            }
                        }
                    });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is bound here after super.onCreate, which the base class needs for binding,
        // initView and bindEvent.
        setDataBindingLayout(R.layout.vbv_activity_to_audio);
    }

    /**
     * Launches without the isEdit extra, so it defaults to false and the extract button stays
     * invisible.
     */
    public static void startActivity(Context context, String filePath, long duration) {
        Intent intent = new Intent(context, VideoToAudioActivity.class);
        intent.putExtra("videoPath", filePath);
        intent.putExtra("duration", duration);
        context.startActivity(intent);
    }

    /**
     * Same as the overload above, but isEdit true shows bt_extract_audio.
     */
    public static void startActivity(Context context, String filePath, long duration, boolean isEdit) {
        Intent intent = new Intent(context, VideoToAudioActivity.class);
        intent.putExtra("videoPath", filePath);
        intent.putExtra("duration", duration);
        intent.putExtra("isEdit", isEdit);
        context.startActivity(intent);
    }

    /**
     * The progress dialog stays open until the subscriber below receives a result, on either
     * success or failure.
     */
    private void startFfmpeg() {
        // Playback is paused first so the preview does not run during conversion.
        mVideoPlayer.play(false);
        builder.setTitle(getString(R.string.text_audio_extract));
        dialog.show();
        // This work runs on an io thread. executeSync blocks until FFmpeg finishes. The file name
        // is emitted only when onEnd reports success; a failure throws, an empty string is
        // emitted, and the subscriber treats that as failure.
        Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        try {
                            // The name is the save directory, the extract title, a timestamp from
                            // currentDateParserLong and the chosen extension, so each run gets a
                            // fresh file.
                            String fileName = FileUtils.getSavePath(mContext) + File.separator + getString(R.string.text_audio_extract) + VTBTimeUtils.currentDateParserLong() + "." + formatEn.getValue();
                            // the two %s are filled with the input and output paths by getFFmpegCmd
                            String cmds = "";
                            // With the defaults this builds "ffmpeg -i %s -ac 1 -ar 16000 -b:a
                            // 256k -f wav %s", which downmixes to one channel; only the aac branch
                            // forces overwrite with -y.
                            if (formatEn.getValue().equals("wav")) {
                                cmds = "ffmpeg -i %s -ac 1 -ar " + rateEn.getValue() + " -b:a " + bitEn.getValue() + "k -f wav %s";//单声道
                            } else if (formatEn.getValue().equals("mp3")) {
                                cmds = "ffmpeg -i %s -f mp3 -acodec libmp3lame -ar " + rateEn.getValue() + " -b:a " + bitEn.getValue() + "k %s";
                            } else if (formatEn.getValue().equals("aac")) {
                                cmds = "ffmpeg -i %s -acodec aac -strict experimental -ar " + rateEn.getValue() + " -b:a " + bitEn.getValue() + "k -y %s";
                            } else if (formatEn.getValue().equals("m4a")) {
                                cmds = "ffmpeg -i %s -ar " + rateEn.getValue() + " -b:a " + bitEn.getValue() + "k %s";
                            }

                            // The finished template is split into the argument array that
                            // FFmpegHandler takes, with both paths inserted.
                            String[] cInputCmd = VTBStringUtils.getFFmpegCmd(cmds, videoPath, fileName);
                            FFmpegHandler handler = new FFmpegHandler(null);
                            //同步调用
                            handler.executeSync(cInputCmd, new OnHandleListener() {
                                @Override
                                public void onBegin() {
                                }

                                @Override
                                public void onProgress(int progress, int duration) {
                                    LogUtils.debug("--------------------", progress + "onProgress" + duration);
                                    // onProgress arrives on the worker thread that runs
                                    // executeSync, so the dialog update is posted to the UI
                                    // thread.
                                    mContext.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            builder.setProgress(progress);
                                        }
                                    });
                                }

                                @Override
                                public void onMsg(@NonNull String message) {
                                }

                                @Override
                                public void onEnd(int result, @NonNull String message) {
                                    LogUtils.debug("--------------------", "onEnd");
                                    // Zero means success; any other code throws with the code in
                                    // the message, for example result 1 gives "ffmpeg failed (1)".
                                    if (result != 0) {
                                        throw new IllegalStateException("ffmpeg failed (" + result + ")");
                                    }
                                }
                            });
                            // Reached only after executeSync returns without an exception.
                            emitter.onNext(fileName);
                        } catch (Exception e) {
                            e.printStackTrace();
                            emitter.onNext("");
                        }
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                        // Runs on the main thread for every result, so the dialog closes whether
                        // or not the conversion worked.
                        dialog.dismiss();
                        // An empty path is the failure signal set by the catch block above.
                        if (!StringUtils.isEmpty(path)) {
                            ToastUtils2.show(getString(R.string.toast_warn_success_save));
                            LogUtils.debug("------------------", path);
                            // The saved file is recorded under type_extract, and the screen then
                            // closes.
                            VTBStringUtils.insert(mContext, path, "type_extract");
                            finish();
                        } else {
                            // The error message is a template whose placeholder is filled with the
                            // extract title.
                            ToastUtils2.show(String.format(getString(R.string.vbv_toast_warn_error_04), getString(R.string.text_audio_extract)));
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
        if (observable != null) {
            observable.dispose();
        }
    }

    // the back key is swallowed on this screen
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
