/*
 * Lets the user stack up to five audio files as editable rows, trim each one on a waveform, set
 * fade lengths, preview the rows with one shared player, and join them into a single file with
 * FFmpeg. The first row comes from the launching intent's "path" and "duration" extras. More rows
 * come from a picker activity through the result launcher, and viewList and pathList stay aligned
 * by index. play() hands the single MediaPlayerUtil to whichever row's button was pressed, and a
 * one-second interval pushes its position to that row's seek bar. Saving needs two rows with at
 * least 500 ms selected in each, then a name, a suffix and a login. start() then trims or copies
 * each row into a temporary folder, adds fades through getFade, and concatenates the pieces off
 * the main thread.
 */
package com.sollevik.edit.ui.mime.splicing;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.dalvoza.audiowave.AudioWaveView;
import com.sollevik.edit.R;
import com.sollevik.edit.common.EffectTypeProvider;
import com.sollevik.edit.databinding.VbaActivitySplicingBinding;
import com.sollevik.edit.ui.mime.audioList.AudioListActivity;
import com.sollevik.edit.utils.FileUtils;
import com.sollevik.edit.utils.MediaPlayerUtil;
import com.sollevik.edit.utils.VTBStringUtils;
import com.sollevik.edit.utils.VTBTimeUtils;
import com.sollevik.edit.widget.dialog.ConfirmDialog;
import com.sollevik.edit.widget.dialog.NameDialog;
import com.sollevik.edit.widget.dialog.SaveNameDialog;
import com.brarefen.basecore.LoginHelper;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BaseViewModel;
import com.brarefen.common.base.BaseRecylerAdapter.OnItemClickListener;
import com.brarefen.common.entity.AudioInfo;
import com.brarefen.common.entity.SeTypeInfo;
import com.brarefen.common.utils.LogUtils;
import com.brarefen.common.utils.PermissionHelper;
import com.brarefen.common.utils.ToastUtils2;
import com.brarefen.common.widget.popup.SelectPopupWindow;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 功能模块 音频---》合并
 */
public class SplicingActivity extends BaseActivity<VbaActivitySplicingBinding, BaseViewModel> {

    /**
     * Rows in display order, excluding ivAdd. pathList.get(i) is always the source file of
     * viewList.get(i). deleteView and the launcher callback change both lists together, and
     * start() reads them with the same index.
     */
    private List<View> viewList;
    /**
     * The add-audio view. It is kept as the last child of llView: the launcher callback removes
     * it, appends the new row, then adds it back.
     */
    private View ivAdd;
    /**
     * Effect-type picker, opened from con_se_type; a selection only changes the text of tvSeType.
     */
    private SelectPopupWindow popwindow;
    /**
     * Built once from nameBuilder in initView. Each rename reconfigures the builder and shows this
     * same dialog again.
     */
    private NameDialog nameDialog;
    private NameDialog.Builder nameBuilder;
    /**
     * One handler shared by the MP3-to-WAV threads started in getView and by the save pipeline in
     * start(). Every call in this class goes through executeSync.
     */
    private FFmpegHandler ffmpegHandler = null;
    /**
     * The only player for all rows. play() moves it between rows, and onDestroy releases it.
     */
    private MediaPlayerUtil playerUtil;
    /**
     * Source paths as picked, never the converted WAV files. Trimming and copying in start() read
     * from here.
     */
    private List<String> pathList;
    /**
     * Row number that currently owns the player. It stays 0 until the first play, which matches no
     * row because row numbers start at 1.
     */
    private int playIndex;
    /** The number of the last row made; numbers are not reused after a row is deleted. */
    private int rowNumber = 1;
    /**
     * Seek bar of the row that owns the player, null until the first play. The interval timer and
     * the completion listener both write to it.
     */
    private SeekBar playseekBar;
    /**
     * Play button of the owning row. It is a separate field from the local of the same name in
     * getView, and it is reset to the play icon when another row takes over.
     */
    private ImageView playButton;
    /**
     * Set to the current-time label of the row that last took over the player.
     */
    private TextView tvCurrent;


    /**
     * Asks for confirmation first; nothing is removed if the dialog is dismissed.
     */
    private void deleteView(View view, int index) {
        new ConfirmDialog(this, () -> {
            // The position is looked up when the user confirms rather than when the row is built,
            // because earlier deletions shift the rows after them. It must be read before
            // viewList.remove so pathList loses the matching entry.
            int position = viewList.indexOf(view);
            binding.llView.removeView(view);
            viewList.remove(view);
            // Removing the same position from pathList keeps the two lists aligned for start() and
            // for the length check in onClickCallback.
            pathList.remove(position);
        }).show();
    }


    @Override
    public void onClickCallback(View view) {
        // A single handler for the bound layout; the ids are compared in turn and only the first
        // match runs.
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_save_name) {
            // The builder gets the current name and effect-type text before the shared dialog is
            // shown. The chosen name is written back to tvSaveName, and the fixed word fills the
            // %s of the success string for the toast.
            nameBuilder.setNameAndType(binding.tvSaveName.getText().toString(),
                    binding.tvSeType.getText().toString())
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view1, int position, Object item) {
                            binding.tvSaveName.setText(item.toString());
                            ToastUtils2.show(String.format(getString(R.string.alert_title_success), "重命名"));
                        }
                    });
            nameDialog.show();
        } else if (id == R.id.con_se_type) {
            // The picker receives the list from EffectTypeProvider. The selected value is cast to
            // SeTypeInfo and only its name is shown.
            popwindow.show(view, EffectTypeProvider.getTypes(), null, new OnItemClickListener() {
                @Override
                public void onItemClick(View view1, int position, Object value) {
                    SeTypeInfo info = (SeTypeInfo) value;
                    binding.tvSeType.setText(info.getName());
                }
            });

        } else if (id == R.id.tv_bt || id == R.id.tv_save) {
            // Both save buttons share this path. With fewer than two rows the save stops here.
            if (viewList.size() < 2) {
                ToastUtils2.show("请先添加至少2个需要合并的音频");
                return;
            }
            boolean longEnough = true;
            // Every row is checked and one short row fails the whole save. For example, a
            // selection from 1000 to 1400 spans 400 ms, which is below 500, so longEnough becomes
            // false. Progress values are milliseconds, as start() passes them to
            // millisecondsConvertToHMSS.
            for (int i = 0; i < viewList.size(); i++) {
                AudioWaveView audioView = viewList.get(i).findViewById(R.id.audioView);
                LogUtils.debug("---------------", audioView.getMinProgress() + "==" + audioView.getMaxProgress());
                if (audioView.getMaxProgress() - audioView.getMinProgress() < 500) {
                    longEnough = false;
                }
            }
            if (!longEnough) {
                ToastUtils2.show("单条音频选择时间最短为0.5秒,请检查所选音频是否达到");
                return;
            }
            // The suggested name is the fixed prefix followed by the current time in yyMMddHHmmss
            // form; the user can change it in the dialog.
            String name = "合并" + TimeUtils.getNowString(new SimpleDateFormat("yyMMddHHmmss"));
            // The dialog returns the chosen name and a suffix, and the suffix becomes the output
            // file's extension in start(). start() only runs from the login success callback, so
            // the save does nothing until login succeeds.
            new SaveNameDialog(this, name, (String saveName, String suffix) -> {
                LoginHelper.getInstance().login(this, new LoginHelper.LoginCallback() {
                    @Override
                    public void onSuccess() {
                        start(saveName, suffix);
                    }
                });

            }).show();
        }
    }

    /**
     * Writes a copy of path to outPath with a fade-in of start seconds from the beginning and a
     * fade-out of end seconds that finishes at the file's end. It runs on whatever thread calls
     * it; start() calls it from its io-thread work.
     */
    private void getFade(View view, String path, String outPath, int start, int end) {
        Switch switch01 = view.findViewById(R.id.switch01);
        Switch switch02 = view.findViewById(R.id.switch02);
        RadioButton rbEnd01 = view.findViewById(R.id.rb_end_01);
        RadioButton rbEnd02 = view.findViewById(R.id.rb_end_02);
        RadioButton rbEnd03 = view.findViewById(R.id.rb_end_03);
        RadioButton rbEnd04 = view.findViewById(R.id.rb_end_04);
        RadioButton rbEnd05 = view.findViewById(R.id.rb_end_05);
        RadioButton rbEnd06 = view.findViewById(R.id.rb_end_06);
        RadioButton rbStart01 = view.findViewById(R.id.rb_start_01);
        RadioButton rbStart02 = view.findViewById(R.id.rb_start_02);
        RadioButton rbStart03 = view.findViewById(R.id.rb_start_03);
        RadioButton rbStart04 = view.findViewById(R.id.rb_start_04);
        RadioButton rbStart05 = view.findViewById(R.id.rb_start_05);
        RadioButton rbStart06 = view.findViewById(R.id.rb_start_06);

        // When both lengths are zero no command runs and nothing is written to outPath.
        if (start > 0 || end > 0) {
            // duration in seconds
            int duration = VTBStringUtils.getLocalVideoDuration(path) / 1000;
            if (switch01.isChecked()) {
                if (rbEnd01.isChecked()) {

                } else if (rbEnd02.isChecked()) {

                } else if (rbEnd03.isChecked()) {

                } else if (rbEnd04.isChecked()) {

                } else if (rbEnd05.isChecked()) {

                } else if (rbEnd06.isChecked()) {

                }
            }
            if (switch02.isChecked()) {
                if (rbStart01.isChecked()) {

                } else if (rbStart02.isChecked()) {

                } else if (rbStart03.isChecked()) {

                } else if (rbStart04.isChecked()) {

                } else if (rbStart05.isChecked()) {

                } else if (rbStart06.isChecked()) {

                }
            }

            // A fade longer than the file is cut to the whole file. For example, with a duration
            // of 4 and start 6, start becomes 4 and the filter is afade=t=in:st=0:d=4. With end 5
            // as well, end becomes 4 and the fade-out starts at 4 - 4 = 0.
            if (start > duration) {
                start = duration;
            }
            if (end > duration) {
                end = duration;
            }
            // The fade-out follows the fade-in after a comma, or stands alone. For example, start 2,
            // end 3 and duration 10 gives "afade=t=in:st=0:d=2,afade=t=out:st=7:d=3".
            String cmd = "ffmpeg -i %s -filter_complex " + (start != 0 ? "afade=t=in:st=0:d=" + (start) : "")
                    + (end == 0 ? "" : (!StringUtils.isEmpty((start != 0 ? "afade=t=in:st=0:d=" + (start) : "")) ?
                    ",afade=t=out:st=" + (duration - end) + ":d=" + end : "afade=t=out:st=" + (duration - end) + ":d=" + end)) + " %s";
            // The two %s placeholders in cmd receive path and outPath, in that order.
            String[] needCmd = VTBStringUtils.getFFmpegCmd(cmd, path, outPath);
            // The call returns only after FFmpeg finishes, so start() can use outPath right after
            // getFade returns.
            ffmpegHandler.executeSync(needCmd, new OnHandleListener() {
                @Override
                public void onBegin() {
                }

                @Override
                public void onProgress(int progress, int progressTime) {
                    LogUtils.debug("--------------------", progress + "onProgress" + progressTime);
                }

                @Override
                public void onMsg(@NonNull String message) {
                }

                @Override
                public void onEnd(int resultCode, @NonNull String resultMsg) {
                    LogUtils.debug("--------------------", "onEnd");
                    // A failed run throws into start()'s catch, which shows the failure.
                    if (resultCode != 0) {
                        throw new IllegalStateException("ffmpeg failed (" + resultCode + ")");
                    }
                }
            });
        }
    }

    /**
     * Builds one editable row for a source file. Index is the row's 1-based number at creation, never
     * reused, and is compared with playIndex to tell which row owns the shared player.
     */
    private View getView(String path, String durationText, int index) {
        // Inflated with no parent. Its layout params come from getViewParams when the caller adds
        // it to llView.
        View childItem = mContext.getLayoutInflater().inflate(R.layout.vba_view_audio_wave, null);
        TextView textView = childItem.findViewById(R.id.tv_name);
        ImageView ivDelete = childItem.findViewById(R.id.iv_delete);
        AudioWaveView audioView = childItem.findViewById(R.id.audioView);
        View tvMenu = childItem.findViewById(R.id.tv_menu);
        ConstraintLayout conMenu = childItem.findViewById(R.id.con_menu);
        ImageView playButton = childItem.findViewById(R.id.iv_play);
        TextView playTime = childItem.findViewById(R.id.tv_current);
        TextView duration = childItem.findViewById(R.id.tv_duration);
        SeekBar playseekBar = childItem.findViewById(R.id.seekBar);

        ImageView tvStartReduce = childItem.findViewById(R.id.iv_start_reduce);
        ImageView tvStartAdd = childItem.findViewById(R.id.iv_start_add);
        EditText startText = childItem.findViewById(R.id.starttext);
        ImageView tvEndReduce = childItem.findViewById(R.id.iv_end_reduce);
        ImageView tvEndAdd = childItem.findViewById(R.id.iv_end_add);
        EditText endText = childItem.findViewById(R.id.endtext);

        TextView tvSetStart = childItem.findViewById(R.id.tv_set_start);
        TextView tvSetEnd = childItem.findViewById(R.id.tv_set_end);

        ImageView tvFadeInReduce = childItem.findViewById(R.id.iv_fade_in_reduce);
        ImageView tvFadeInAdd = childItem.findViewById(R.id.iv_fade_in_add);
        TextView tvFadeIn = childItem.findViewById(R.id.tv_fade_in);

        ImageView tvFadeOutReduce = childItem.findViewById(R.id.iv_fade_out_reduce);
        ImageView tvFadeOutAdd = childItem.findViewById(R.id.iv_fade_out_add);
        TextView tvFadeOut = childItem.findViewById(R.id.tv_fade_out);

        SeekBar seekVolume = childItem.findViewById(R.id.seek_volume);
        TextView tvVolumeValue = childItem.findViewById(R.id.tv_volume_value);

        SeekBar seekSpeed = childItem.findViewById(R.id.seek_speed);
        TextView tvSpeedValue = childItem.findViewById(R.id.tv_speed_value);

        ImageView ivPullUp = childItem.findViewById(R.id.iv_pull_up);

        // The label shows only the file name of the source path, not the converted WAV.
        textView.setText(new File(path).getName());
        duration.setText(durationText);

        // Moving this bar, by the user or by the timer's setProgress, moves the waveform cursor
        // and updates the row's time label. Both use the same millisecond value.
        playseekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                audioView.setProgress(progress);
                playTime.setText(VTBStringUtils.durationToString(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Each row's delete icon passes its own root view, so deleteView can find its current
        // position.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                deleteView(childItem, index);
            }
        });
        // The menu icon toggles the settings panel, and the pull-up icon below only hides it.
        tvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (conMenu.getVisibility() == View.VISIBLE) {
                    conMenu.setVisibility(View.GONE);
                } else {
                    conMenu.setVisibility(View.VISIBLE);
                }
            }
        });
        ivPullUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                conMenu.setVisibility(View.GONE);
            }
        });
        // The start marker moves to the cursor only if the cursor is before the end marker, so the
        // start marker always stays below the end marker.
        tvSetStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (audioView.getProgress() < audioView.getMaxProgress()) {
                    audioView.setMinProgress(audioView.getProgress());
                    startText.setText("" + audioView.getMinProgress());
                }
            }
        });
        // Mirrors the start setter: the end marker only moves to a cursor that lies after the
        // start marker.
        tvSetEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (audioView.getProgress() > audioView.getMinProgress()) {
                    audioView.setMaxProgress(audioView.getProgress());
                    endText.setText("" + audioView.getMaxProgress());
                }
            }
        });
        // Steps the start marker back by addCount (500 ms) and never below zero. For example, a
        // start of 1200 becomes 700, while a start of 300 becomes 0.
        tvStartReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (audioView.getMinProgress() > addCount) {
                    audioView.setMinProgress(audioView.getMinProgress() - addCount);
                } else {
                    audioView.setMinProgress(0f);
                }
                startText.setText("" + audioView.getMinProgress());
            }
        });
        // A step is refused, not clamped, if it would bring the start within addCount of the end.
        // For example, with the end at 3000 a start of 2400 moves to 2900, but a start of 2600
        // does not move.
        tvStartAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (audioView.getMinProgress() < audioView.getMaxProgress() - addCount) {
                    audioView.setMinProgress(audioView.getMinProgress() + addCount);
                    startText.setText("" + audioView.getMinProgress());
                }
            }
        });
        // The same rule for the end marker: it moves back by 500 only while it stays more than 500
        // past the start marker.
        tvEndReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (audioView.getMaxProgress() > audioView.getMinProgress() + addCount) {
                    audioView.setMaxProgress(audioView.getMaxProgress() - addCount);
                    endText.setText("" + audioView.getMaxProgress());
                }
            }
        });
        // Steps the end marker forward and clamps it at the waveform duration. For example, with a
        // duration of 10000 an end of 9800 becomes 10000, not 10300.
        tvEndAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (audioView.getMaxProgress() < audioView.getDuration() - addCount) {
                    audioView.setMaxProgress(audioView.getMaxProgress() + addCount);
                } else {
                    audioView.setMaxProgress(audioView.getDuration());
                }
                endText.setText("" + audioView.getMaxProgress());
            }
        });

        // The fade-in length is kept as an Integer tag in seconds, and a null tag counts as 0.
        // This button does nothing while the tag is null or 0.
        tvFadeInReduce.setOnClickListener(v -> {
            if (tvFadeIn.getTag() != null) {
                int tag = (int) tvFadeIn.getTag();
                if (tag > 0) {
                    tag--;
                    tvFadeIn.setTag(tag);
                    tvFadeIn.setText(MessageFormat.format("00:0{0}", tag));
                }
            }
        });
        // Capped at 6 so a single digit fits the "00:0{0}" pattern; a tag of 3 shows "00:03".
        // start() reads this tag as the fade-in seconds.
        tvFadeInAdd.setOnClickListener(v -> {
            int tag = 0;
            if (tvFadeIn.getTag() != null) {
                tag = (int) tvFadeIn.getTag();
            }
            if (tag < 6) {
                tag++;
                tvFadeIn.setTag(tag);
                tvFadeIn.setText(MessageFormat.format("00:0{0}", tag));
            }
        });
        // Same rule as the fade-in buttons, for the fade-out tag that start() passes to getFade as
        // end.
        tvFadeOutReduce.setOnClickListener(v -> {
            if (tvFadeOut.getTag() != null) {
                int tag = (int) tvFadeOut.getTag();
                if (tag > 0) {
                    tag--;
                    tvFadeOut.setTag(tag);
                    tvFadeOut.setText(MessageFormat.format("00:0{0}", tag));
                }
            }
        });
        tvFadeOutAdd.setOnClickListener(v -> {
            int tag = 0;
            if (tvFadeOut.getTag() != null) {
                tag = (int) tvFadeOut.getTag();
            }
            if (tag < 6) {
                tag++;
                tvFadeOut.setTag(tag);
                tvFadeOut.setText(MessageFormat.format("00:0{0}", tag));
            }
        });

        // Shows the raw bar value as a percentage; a value of 80 shows "80%".
        seekVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvVolumeValue.setText(MessageFormat.format("{0}%", progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Shows the bar value divided by 100 with two decimals; a value of 150 shows "1.50X".
        seekSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvSpeedValue.setText(MessageFormat.format("{0}X", String.format("%.2f", progress * 1f / 100)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // If this row already owns the player, the button toggles between pause and resume.
        // Otherwise the row takes the player over through play().
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playIndex == index) {
                    if (playerUtil.isPlaying()) {
                        playerUtil.pauseMusic();
                        LogUtils.debug("-------------------", playButton.getTag());
                        playButton.setImageResource(R.mipmap.vba_ic_play);
                    } else {
                        // On resume, the player seeks to the bar's position unless the bar sits at
                        // its max, which the completion listener sets when playback ends. In that
                        // case rePlayMusic is called without a seek.
                        if (playseekBar.getProgress() != playseekBar.getMax()) {
                            playerUtil.seekTo(playseekBar.getProgress());
                        }
                        playerUtil.rePlayMusic();
                        LogUtils.debug("-------------------", playButton.getTag());
                        playButton.setImageResource(R.mipmap.vba_ic_stop);
                    }
                } else {
                    // Taking the player over: this row's button shows the stop icon, and play()
                    // resets the previous owner's button and starts this path from 0.
                    LogUtils.debug("-------------------", playButton.getTag());
                    playButton.setImageResource(R.mipmap.vba_ic_stop);
                    tvCurrent = playTime;
                    play(path, index, playseekBar, 0, playButton);
                }
            }
        });

        audioView.setAudioListener(new AudioWaveView.g() {
            @Override
            public void a() {

                LogUtils.debug("---------------------", audioView.getMinProgress() + "getMaxProgress" + audioView.getMaxProgress());
                // The seek bar's range is set to the rounded waveform duration, so the bar's
                // progress and the waveform's progress values share one scale. The two text fields
                // then show the initial markers.
                playseekBar.setMax(Math.round(audioView.getDuration()));
                startText.setText("" + audioView.getMinProgress());
                endText.setText("" + audioView.getMaxProgress());
            }

            @Override
            public void b(Exception exception) {

                // Load errors are only logged. The row stays in the lists, and the length check
                // still reads its markers.
                LogUtils.debug("---------------------", "exceptionError" + exception.getMessage());

            }

            @Override
            public void c(int percent, boolean done) {

                LogUtils.debug("---------------------", "onLoadingAudio" + percent);
            }
        });

        audioView.setInteractedListener(new AudioWaveView.h() {
            @Override
            public void a(float value, boolean thumbOnTouch) {
                // Only in FLEXIBLE thumb mode is the value passed to s0 and copied onto the row's
                // seek bar. The bar's own listener then updates the cursor and the time label.
                if (audioView.getThumbProgressMode() == AudioWaveView.k.FLEXIBLE) {
                    audioView.s0(value, true);
                    playseekBar.setProgress(Math.round(value));
                }
            }

            @Override
            public void b(float value, boolean thumbOnTouch) {

                // Refreshes both marker fields from the waveform, so they follow any marker change
                // this callback reports.
                startText.setText("" + audioView.getMinProgress());
                endText.setText("" + audioView.getMaxProgress());
            }

            @Override
            public void c(float value, float lastValue, AudioWaveView.d mode) {

            }

            @Override
            public void d(float value, boolean thumbOnTouch) {

            }

            @Override
            public void e() {

            }

            @Override
            public void f(float transform, AudioWaveView.j direction) {

            }

            @Override
            public void g(boolean isForce) {
                LogUtils.debug("-------------------------", "Stop Fling - ByForce: " + isForce);
            }

            @Override
            public void h() {
                LogUtils.debug("-------------------------", "OnStart Fling");
            }
        });
        // MP3 input is converted to a timestamp-named WAV before the waveform loads it, on its
        // own thread so the screen does not wait. executeSync blocks that thread, so filePath
        // exists by the time setAudioPath runs. Trimming in start() still uses the original path
        // from pathList.
        if (path.endsWith(".mp3")) {
            // The converted WAV is written to the save folder, not to start()'s temporary folder,
            // so the FileUtils.delete(tempDir) call in start() leaves it in place.
            String filePath = FileUtils.getSavePath(mContext) + File.separator + VTBTimeUtils.currentDateParserLong() + ".wav";
            String[] cmd = VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -f wav %s", path, filePath);
            OnHandleListener listener = new OnHandleListener() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onProgress(int progress, int progressTime) {
                    LogUtils.debug("--------------------", progress + "onProgress" + progressTime);
                }

                @Override
                public void onMsg(@NonNull String message) {

                }

                @Override
                public void onEnd(int resultCode, @NonNull String resultMsg) {

                }
            };
            new Thread(() -> {
                ffmpegHandler.executeSync(cmd, listener);
                runOnUiThread(() -> audioView.setAudioPath(filePath));
            }).start();
        } else {
            // Any path not ending in ".mp3" is loaded into the waveform directly on the calling
            // thread.
            audioView.setAudioPath(path);
        }
        return childItem;
    }

    /**
     * Rows wrap their content and get a 12 dp bottom margin. ivAdd is added without these params.
     */
    private ViewGroup.LayoutParams getViewParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, SizeUtils.dp2px(12));
        return params;
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        // The handler and player are created before the first getView call, because that row's MP3
        // conversion uses ffmpegHandler and its play button uses playerUtil.
        ffmpegHandler = new FFmpegHandler(null);

        playerUtil = new MediaPlayerUtil(null);
        nameBuilder = new NameDialog.Builder(mContext);
        nameDialog = nameBuilder.create();
        popwindow = new SelectPopupWindow(mContext);
        String path = getIntent().getStringExtra("path");
        String duration = getIntent().getStringExtra("duration");
        viewList = new ArrayList<>();
        pathList = new ArrayList<>();
        ivAdd = LayoutInflater.from(this).inflate(R.layout.vba_layout_add_audio, null, false);
        ivAdd.setPadding(0, 15, 0, 8);
        // viewList is still empty here, so the first row is number 1, the same value rowNumber
        // starts at.
        View view = getView(path, duration, viewList.size() + 1);
        binding.llView.addView(view, getViewParams());
        viewList.add(view);
        pathList.add(path);
        // ivAdd goes in after the first row so it stays last.
        binding.llView.addView(ivAdd);

    }

    /**
     * 绑定点击事件
     */
    @Override
    public void bindEvent() {
        // Routes every click bound on the layout to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At most five rows; a sixth pick is refused before any permission request.
                if (viewList.size() >= 5) {
                    ToastUtils2.show("最多选择5条音频");
                    return;
                }
                // The picker only opens if storage read and write permissions are granted; a
                // refusal leaves the rows unchanged.
                PermissionHelper.requestPermission(mContext, true, true,
                        "", "当前功能需要使用部分权限,点击确定获取", true,
                        VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onResult(boolean granted) {
                                if (granted) {
                                    Intent intent = new Intent(mContext, AudioListActivity.class);
                                    launcher.launch(intent);
                                }
                            }
                        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_splicing);

    }

    /**
     * Step size in milliseconds for the four marker nudge buttons.
     */
    private int addCount = 500;

    /**
     * Hands the single MediaPlayerUtil to another row. The previous row's button is reset to the
     * play icon first, then playIndex, playseekBar and playButton are taken over by the caller's
     * row. The first call prepares a new player and later calls use next().
     */
    private void play(String mediaPath, int row, SeekBar seekBar, int startPosition, ImageView playButton) {
        // The previous owner's button goes back to the play icon before the fields point at the
        // new row.
        if (this.playButton != null) {
            this.playButton.setImageResource(R.mipmap.vba_ic_play);
        }
        // All three fields change together, so the timer and the completion listener always act on
        // the row that last pressed play.
        this.playIndex = row;
        this.playseekBar = seekBar;
        this.playButton = playButton;

        // The first call prepares a new player with the listeners below. Later calls switch the
        // existing player to the new path.
        if (playerUtil.isPlayerNull()) {
            playerUtil.startMusic(mediaPath, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    playerUtil.rePlayMusic();
                    playerUtil.getDuration();// 获得歌曲的时间
                    // Runs once preparation finishes: the player starts, seeks to startPosition,
                    // and the owning row's button shows the stop icon.
                    playerUtil.seekTo(startPosition);
                    if (SplicingActivity.this.playButton != null) {
                        SplicingActivity.this.playButton.setImageResource(R.mipmap.vba_ic_stop);
                    }
                }
            }, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // At the end of playback the owning row shows the play icon and its bar is
                    // pushed to its max. The play button uses that max to skip the seek when
                    // restarting.
                    if (SplicingActivity.this.playButton != null) {
                        SplicingActivity.this.playButton.setImageResource(R.mipmap.vba_ic_play);
                    }
                    if (SplicingActivity.this.playseekBar != null) {
                        SplicingActivity.this.playseekBar.setProgress(SplicingActivity.this.playseekBar.getMax());// 进度条走完了
                    }

                }
            });
        } else {
            // Switches the existing player to the new path without creating a new one.
            playerUtil.next(mediaPath);
        }
        // Called after every takeover, but the timer is only created the first time.
        setObservable();
    }

    /**
     * The one-second position timer. It is created on the first play and disposed in onDestroy.
     */
    Disposable observable = null;

    private void setObservable() {

        // One interval for the whole activity: it keeps ticking while playback is paused but only
        // writes when the player is playing. Because playseekBar is read on each tick, a takeover
        // needs no new timer.
        if (observable == null) {
            observable = Observable.interval(1, TimeUnit.SECONDS)// 轮询 ，时间间隔
                    .subscribeOn(Schedulers.io())// 这个相当于我们的子线程，涉及到耗时就写在这里。没有耗时，可以不写
                    .observeOn(AndroidSchedulers.mainThread())// 这个相当于我们的主线程。在这里进行更新ui操作
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long tick) throws Throwable {
                            // The null check covers any tick that arrives before a row has taken
                            // the player.
                            if (playerUtil.isPlaying() && playseekBar != null) {
                                LogUtils.debug("-------------------", "定时器" + playerUtil.getCurrentPosition());
                                playseekBar.setProgress(playerUtil.getCurrentPosition());
                            }
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer before releasing the player, so no tick reads a released player.
        if (observable != null) {
            observable.dispose();
        }
        if (playerUtil != null) {
            playerUtil.release();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed, so the screen closes only through the back icon or
        // the finish() after a successful save. Other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }


    /**
     * Shows the loading dialog, builds the output on an io thread, and hides the dialog on the
     * main thread. It always emits exactly one value: the output path, or an empty string after
     * any exception.
     */
    private void start(String saveName, String type) {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<String> emitter) throws Exception {

                        try {
                            // A fresh folder, named by the current time under the save path, holds
                            // this save's pieces; mkdir creates only that last level.
                            String savePath = FileUtils.getSavePath(mContext) + File.separator + VTBTimeUtils.currentDateParserLong();
                            File file = new File(savePath);
                            if (!file.exists()) {
                                file.mkdir();
                            }
                            String tempDir = savePath + File.separator;
                            // An empty saveName falls back to a time stamp, and the suffix from
                            // SaveNameDialog becomes the extension.
                            String outPath = FileUtils.getSavePath(mContext) + File.separator
                                    + (StringUtils.isEmpty(saveName) ? VTBTimeUtils.currentDateParserLong() : saveName) + "." + type;
                            // On a clash a time stamp is added to the name. For example, if
                            // name.mp3 already exists, the output becomes the name followed by the
                            // time stamp, then ".mp3".
                            if (FileUtils.isPathExist(outPath)) {
                                outPath = FileUtils.getSavePath(mContext) + File.separator
                                        + (StringUtils.isEmpty(saveName) ? VTBTimeUtils.currentDateParserLong() : saveName)
                                        + VTBTimeUtils.currentDateParserLong() + "." + type;
                            }
                            StringBuffer buffer = new StringBuffer();
                            // Each piece takes the next number, so names in the folder never
                            // collide. For example, a full row with no fades takes 0, then is
                            // copied as 1.mp3; a trimmed row with fades then writes 2.wav and
                            // fades it into 3.wav.
                            int index = 0;
                            for (int i = 0; i < viewList.size(); i++) {
                                View view = viewList.get(i);
                                AudioWaveView audioView = view.findViewById(R.id.audioView);
                                LogUtils.debug("---------------", audioView.getMinProgress() + "==" + audioView.getMaxProgress());
                                Switch switch01 = view.findViewById(R.id.switch01);
                                Switch switch02 = view.findViewById(R.id.switch02);

                                TextView tvFadeIn = view.findViewById(R.id.tv_fade_in);
                                TextView tvFadeOut = view.findViewById(R.id.tv_fade_out);
                                Object startTag = tvFadeIn.getTag();
                                Object endTag = tvFadeOut.getTag();
                                int start = 0;
                                if (startTag != null) {
                                    start = (int) startTag;
                                }
                                int end = 0;
                                if (endTag != null) {
                                    end = (int) endTag;
                                }
                                index++;
                                // The default piece name; the copy branch and the fade-after-trim
                                // branch replace it.
                                String fileName = tempDir + (index - 1) + ".wav";
                                // The row counts as whole only if the start marker is 0 and the
                                // end marker equals the waveform duration exactly; any other
                                // selection is trimmed.
                                if (audioView.getMinProgress() == 0 && audioView.getMaxProgress() == audioView.getDuration()) {
                                    //完整合并
                                    LogUtils.debug("-------------------", "完整音频");
                                    if (start > 0 || end > 0) {
                                        getFade(view, pathList.get(i), fileName, start, end);
                                    } else {
                                        // An unfaded whole file is copied as it is and keeps its
                                        // original extension, taken from the last dot of its path.
                                        index++;
                                        FileUtils.copyFile(pathList.get(i), tempDir + (index - 1) + pathList.get(i).substring(pathList.get(i).lastIndexOf(".")));
                                        fileName = tempDir + (index - 1) + pathList.get(i).substring(pathList.get(i).lastIndexOf("."));
                                    }
                                } else {
                                    //部分合并
                                    String[] cmd = VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -ss %s -to %s %s", pathList.get(i), VTBStringUtils.millisecondsConvertToHMSS((long) audioView.getMinProgress())
                                            , VTBStringUtils.millisecondsConvertToHMSS((long) audioView.getMaxProgress()), fileName);
                                    // Cuts the source from the start marker to the end marker,
                                    // converted from milliseconds. A nonzero result code throws
                                    // and ends the whole save in the catch below.
                                    ffmpegHandler.executeSync(cmd, new OnHandleListener() {
                                        @Override
                                        public void onBegin() {

                                        }

                                        @Override
                                        public void onProgress(int progress, int progressTime) {
                                            LogUtils.debug("--------------------", progress + "onProgress" + progressTime);
                                        }

                                        @Override
                                        public void onMsg(@NonNull String message) {

                                        }

                                        @Override
                                        public void onEnd(int resultCode, @NonNull String resultMsg) {
                                            LogUtils.debug("--------------------", "onEnd");
                                            if (resultCode != 0) {
                                                throw new IllegalStateException("ffmpeg failed (" + resultCode + ")");
                                            }
                                        }
                                    });
                                    // Fades are applied to the trimmed piece, not to the source.
                                    // The output goes to the next numbered file, which becomes the
                                    // piece that is joined.
                                    if (start > 0 || end > 0) {
                                        index++;
                                        String nextPath = tempDir + (index - 1) + ".wav";
                                        getFade(view, fileName, nextPath, start, end);
                                        fileName = nextPath;
                                    }
                                }

                                // The first piece stands alone. Each later piece is appended after
                                // "-i" wrapped in the marker string, and the whole buffer fills
                                // the first %s of the concat command.
                                if (buffer.length() == 0) {
                                    buffer.append(fileName);
                                } else {
                                    buffer.append("-789-456-");
                                    buffer.append("-i");
                                    buffer.append("-789-456-");
                                    buffer.append(fileName);
                                }
                            }

                            // n is set to the row count, and the joined audio stream is mapped to
                            // outPath. This runs only after every piece above has been written,
                            // because each step before it blocks until done.
                            ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -filter_complex [0:a][1:a]concat=n=%s:v=0:a=1[out] -map [out] %s", buffer.toString(), pathList.size() + "", outPath), new OnHandleListener() {
                                @Override
                                public void onBegin() {

                                }

                                @Override
                                public void onProgress(int progress, int progressTime) {
                                    LogUtils.debug("--------------------", progress + "onProgress" + progressTime);
                                }

                                @Override
                                public void onMsg(@NonNull String message) {

                                }

                                @Override
                                public void onEnd(int resultCode, @NonNull String resultMsg) {
                                    LogUtils.debug("--------------------", "onEnd");
                                    if (resultCode != 0) {
                                        throw new IllegalStateException("ffmpeg failed (" + resultCode + ")");
                                    }
                                }
                            });
                            // The temporary folder is removed only on this success path; an
                            // exception jumps past it.
                            FileUtils.delete(tempDir);
                            emitter.onNext(outPath);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception, a failed ffmpeg run among them, becomes an empty
                            // result, which the subscriber shows as the error toast.
                            emitter.onNext("");
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@io.reactivex.rxjava3.annotations.NonNull String path) throws Exception {
                        // Back on the main thread the loading dialog always closes. A non-empty
                        // path is recorded by VTBStringUtils.insert under "type_splicing", a toast
                        // with the path is shown, and the screen finishes; an empty path shows the
                        // error toast.
                        hideLoadingDialog();
                        if (!StringUtils.isEmpty(path)) {
                            ToastUtils2.show(String.format(getString(R.string.alert_title_success), "合并") + path);
                            LogUtils.debug("------------------", path);
                            VTBStringUtils.insert(mContext, path, "type_splicing");
                            finish();
                        } else {
                            ToastUtils2.show(String.format(getString(R.string.toast_warn_error_04), "合并"));
                        }
                    }
                });
    }

    /**
     * Registered as a field initializer so it exists before the activity starts; bindEvent's add
     * button launches it.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                // The picker returns its choice as a serializable AudioInfo under "audio"; a null
                // value adds nothing.
                AudioInfo audioInfo = (AudioInfo) result.getData().getSerializableExtra("audio");
                if (audioInfo != null) {
                    // ivAdd is taken out first so the new row goes in above it.
                    binding.llView.removeView(ivAdd);
                    // The row number is incremented before use, so the second row gets 2 and
                    // numbers from deleted rows are never handed out again.
                    View view = getView(audioInfo.getPath(), audioInfo.getDuration(), ++rowNumber);
                    viewList.add(view);
                    pathList.add(audioInfo.getPath());
                    binding.llView.addView(view, getViewParams());
                    binding.llView.addView(ivAdd);
                }
            }
        }
    });
}
