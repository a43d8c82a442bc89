/*
 * Converts one audio file, whose path and duration arrive as intent extras, into a format the user
 * picks, using ffmpeg. initView looks up the file's MediaStore id, labels the five format choices
 * with WAV preselected, and loads the file into the player presenter. Save stops playback and
 * calls startTransformation, which runs the ffmpeg command on an RxJava io thread and hands the
 * output path, or an empty string on failure, to the main thread. The wave loading dialog shows
 * progress and the final result; a successful output is registered through VTBStringUtils.insert
 * and kept in transAudioPath.
 */
package com.sollevik.edit.ui.mime.banzou;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.sollevik.edit.R;
import com.sollevik.edit.common.audio.player.presenter.AudioPlayerPresenter;
import com.sollevik.edit.databinding.VbaActivityTransformationBinding;
import com.sollevik.edit.utils.FileUtils;
import com.sollevik.edit.utils.VTBStringUtils;
import com.sollevik.edit.utils.VTBTimeUtils;
import com.sollevik.edit.widget.dialog.WaveLoadingDialog;
import com.sollevik.edit.widget.view.ForamtItemView;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.base.BaseViewModel;
import com.brarefen.common.utils.LogUtils;
import com.brarefen.common.utils.ToastUtils2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

public class TransformationActivity extends WrapperBaseActivity<VbaActivityTransformationBinding, BaseViewModel> {

    /**
     * Created lazily by showWaveLoadingDialog and reused afterwards; the progress and result
     * helpers do nothing while it is still null.
     */
    WaveLoadingDialog mWaveLoadingDialog;
    private FFmpegHandler ffmpegHandler = null;
    private ForamtItemView selectedView;
    private AudioPlayerPresenter playerPresenter;
    private String audioPath;
    /**
     * Stays null when no MediaStore row's DATA path equals audioPath exactly.
     */
    private String audioId;
    /**
     * Cleared when each conversion starts and set only after a successful one, to the new file's
     * path.
     */
    private String transAudioPath;
    /**
     * Holds the subscription of the latest conversion; each save overwrites it.
     */
    private Disposable conversion;

    private void dismissWaveLoadingDialog() {
        if (mWaveLoadingDialog != null && mWaveLoadingDialog.isShowing()) {
            mWaveLoadingDialog.dismiss();
        }
    }

    private void setWaveLoadingDialogProgress(int progress) {
        if (mWaveLoadingDialog != null) {
            mWaveLoadingDialog.updateProgress(progress);
        }
    }

    // 1 = success, 2 = failure
    private void setWaveLoadingDialogResult(int state) {
        if (mWaveLoadingDialog != null) {
            mWaveLoadingDialog.showResult(state);
        }
    }

    private void showWaveLoadingDialog() {
        if (mWaveLoadingDialog == null) {
            mWaveLoadingDialog = new WaveLoadingDialog(this);
        }
        mWaveLoadingDialog.show();
    }

    @Override
    public void initView() {
        ffmpegHandler = new FFmpegHandler(null);
        audioPath = getIntent().getStringExtra("path");
        String duration = getIntent().getStringExtra("duration");

        // 查询音频列表
        Cursor cursor = mContext.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
        // Scans the external audio rows one by one and stops at the first exact string match on
        // the file path.
        while (cursor.moveToNext()) {
            // 路径
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
            if (path.equals(audioPath)) {
                // The long id becomes a string by concatenation, for example 42 gives "42".
                audioId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID))+"";
                break;
            }
        }
        cursor.close();

        String name = new File(audioPath).getName();
        binding.tvName.setText(name);
        binding.vFormatWav.setFormat("wav", "转化速度快");
        binding.vFormatMp3.setFormat("mp3", "兼容性强");
        binding.vFormatAcc.setFormat("aac", "体积小质量高");
        binding.vFormatFlac.setFormat("flac", "无损压缩");
        binding.vFormatM4a.setFormat("m4a", "质量高");

        // WAV starts selected, so a save always has a format to read.
        selectedView = binding.vFormatWav;
        selectedView.setIsSelected(true);

        playerPresenter = new AudioPlayerPresenter(this, binding.layoutPlayer);
        playerPresenter.load(audioPath, duration);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(v -> {
            onClickCallback(v);
        });
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.v_format_wav
                || id == R.id.v_format_mp3
                || id == R.id.v_format_acc
                || id == R.id.v_format_flac
                || id == R.id.v_format_m4a) {
            // Keeps a single selection by clearing the previous view before switching; the cast
            // relies on these five ids belonging to ForamtItemView views.
            selectedView.setIsSelected(false);
            selectedView = (ForamtItemView) v;
            selectedView.setIsSelected(true);
        } else if (id == R.id.tv_save || id == R.id.btn_save) {
            // Playback is stopped before the conversion reads the same file.
            playerPresenter.stop();
            String type = selectedView.getFormat();
            startTransformation(audioPath, type);
        }
    }

    private void format() {

    }

    private void startTransformation(String path, final String format) {
        // Compares the bare suffix, so "song.mp3" with "mp3" only shows a warning and no
        // conversion runs.
        if (path.endsWith(format)) {
            ToastUtils2.show(getString(R.string.toast_warn_error_08));
        } else {
            showWaveLoadingDialog();

            // Cleared here so a failed run leaves no earlier output path behind.
            transAudioPath = null;
            conversion = Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                    try {
                        String savePath = FileUtils.getSavePath(mContext);
                        // For example, savePath plus the separator, the conversion label, the
                        // current time value and ".mp3" for the mp3 choice; the timestamp keeps
                        // repeated conversions apart.
                        String destPath = savePath + File.separator
                                + getString(R.string.text_format_conversion)
                                + VTBTimeUtils.currentDateParserLong()
                                + "." + format;
                        // Stays empty when the format matches none of the five cases, which then
                        // goes to the failure branch.
                        String commandFormat = "";
                        if (format.equals("wav")) {
                            commandFormat = "ffmpeg -i %s -f wav %s";
                        } else if (format.equals("mp3")) {
                            commandFormat = "ffmpeg -i %s -f mp3 -acodec libmp3lame %s";
                        } else if (format.equals("aac")) {
                            commandFormat = "ffmpeg -i %s -acodec aac -strict experimental -y %s";
                        } else if (format.equals("m4a")) {
                            // No codec is given for m4a, so ffmpeg picks one from the output
                            // file's extension.
                            commandFormat = "ffmpeg -i %s %s";
                        } else if (format.equals("flac")) {
                            commandFormat = "ffmpeg -i %s -acodec flac -compression_level 12 %s";
                        }

                        // An empty result reaches the subscriber as a failure instead of an error
                        // ending the stream.
                        if (StringUtils.isEmpty(commandFormat)) {
                            emitter.onNext("");
                            return;
                        }

                        // The template is passed together with the source path and destPath, in
                        // the order its two %s slots expect them.
                        String[] command = VTBStringUtils.getFFmpegCmd(commandFormat, path, destPath);
                        // executeSync blocks this io thread until ffmpeg returns, so destPath is
                        // emitted only after the command has finished; a failed run throws from
                        // onEnd into the catch below.
                        new FFmpegHandler(null).executeSync(command, new OnHandleListener() {
                            @Override
                            public void onBegin() {
                            }

                            @Override
                            public void onProgress(int progress, int max) {
                                LogUtils.debug("--------------------", progress+"onProgress"+max);
                                // Progress callbacks arrive on the io thread, so the dialog update
                                // is posted to the UI thread.
                                runOnUiThread(()->setProgress(progress));
                            }

                            @Override
                            public void onEnd(int result, @NonNull String message) {
                                if (result != 0) {
                                    throw new IllegalStateException("ffmpeg failed (" + result + ")");
                                }
                            }

                            @Override
                            public void onMsg(@NonNull String message) {
                            }

                            private void setProgress(int progress){
                                setWaveLoadingDialogProgress(progress);
                            }

                        });

                        // Reached only when executeSync has returned without throwing.
                        emitter.onNext(destPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception, from path building or from ffmpeg, becomes an empty
                        // string, so the subscriber shows the failure message.
                        emitter.onNext("");
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String path) throws Exception {
                            // Hides the base class's loading dialog; the wave dialog is a separate
                            // one and is updated below.
                            hideLoadingDialog();
                            if (!StringUtils.isEmpty(path)) {
                                ToastUtils2.show(String.format(getString(R.string.alert_title_success), getString(R.string.text_format_conversion)));
                                LogUtils.debug("------------------", path);
                                // Sets the bar to 100 because the last progress callback may have
                                // reported less.
                                setWaveLoadingDialogProgress(100);
                                setWaveLoadingDialogResult(1);
                                // Registers the new file under the "type_transformation" tag, and
                                // only on success.
                                VTBStringUtils.insert(mContext,path,"type_transformation");
                                transAudioPath = path;
                            } else {
                                ToastUtils2.show(String.format(getString(R.string.toast_warn_error_04), getString(R.string.text_format_conversion)));
                                // Result 2 puts the dialog into its failure state, and
                                // transAudioPath stays null.
                                setWaveLoadingDialogResult(2);
                            }
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is only created in initView, hence the null check before releasing it.
        if (playerPresenter != null) {
            playerPresenter.release();
        }
        // A conversion still running no longer reports to this screen.
        if (conversion != null) {
            conversion.dispose();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The data-binding layout is attached here, after the base onCreate has run.
        setDataBindingLayout(R.layout.vba_activity_transformation);
    }

}
