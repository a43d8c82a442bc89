/*
 * Reads the "path" audio and measures its length in whole seconds, which becomes the first end
 * time. The start and end fields hold the cut's bounds as "mm:ss" text: seconds parses them, and
 * setTime writes them and moves the waveform's marks to match. Dragging the waveform's marks
 * writes the fields back. The fade lengths live in fadeIn and fadeOut and are shown through
 * setFade. The preview uses MediaPlayerUtil, and the follow runnable keeps the seek bar moving
 * with it. Saving runs one ffmpeg command on an io thread and then records the output file.
 */
package com.sollevik.edit.ui.mime.cropping;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BaseViewModel;
import com.brarefen.common.widget.popup.SelectPopupWindow;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.sollevik.edit.common.EffectTypeProvider;
import com.sollevik.edit.databinding.VbaActivityCroppingBinding;
import com.dalvoza.audiowave.AudioWaveView;
import com.sollevik.edit.ui.mime.blend.BlendActivity;
import com.sollevik.edit.ui.mime.splicing.SplicingActivity;
import com.sollevik.edit.utils.FileUtils;
import com.sollevik.edit.utils.MediaPlayerUtil;
import com.sollevik.edit.utils.VTBStringUtils;
import com.sollevik.edit.utils.VTBTimeUtils;
import com.sollevik.edit.widget.dialog.NameDialog;
import com.sollevik.edit.widget.dialog.SaveNameDialog;
import com.xcdjl.wyyytyq.R;

import java.io.File;
import java.text.MessageFormat;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Cuts the part of the "path" audio between the start and end times ("mm:ss", stepped a second at a
 * time, set to the preview's position, or the marks dragged on the waveform) into a new file in the
 * save folder, named and typed in the save dialog and recorded as type_cropping. The cut gets the
 * chosen fades (0-6 s), volume (0-200 %) and speed (0.5-2.0x). The play buttons preview the source
 * from the start time.
 */
public class CroppingActivity extends BaseActivity<VbaActivityCroppingBinding, BaseViewModel> {
    private String path;
    /**
     * Whole seconds, with the fraction dropped, so 95800 ms gives 95. A value of 0 removes
     * setTime's upper bound.
     */
    private int durationSec;
    private MediaPlayerUtil playerUtil;
    private NameDialog.Builder nameBuilder;
    private NameDialog nameDialog;
    /**
     * Fade lengths in seconds; the switches and radio groups only show these values.
     */
    private int fadeIn, fadeOut;
    /** Set while setFade shows a value, so that the switches and seconds do not report it back. */
    private boolean showingFade;
    /** While the preview plays, moves the seek bar (and with it the waveform's play mark) along. */
    private final Runnable follow = new Runnable() {
        @Override
        public void run() {
            if (playerUtil.isPlaying()) {
                binding.seekBar.setProgress(playerUtil.getCurrentPosition());
                // The runnable is posted on the seek bar view, so onDestroy's removeCallbacks on
                // that same view cancels it.
                binding.seekBar.postDelayed(this, 200);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_cropping);
    }

    @Override
    public void initView() {
        binding.setOnClickListener(this);
        path = getIntent().getStringExtra("path");
        durationSec = VTBStringUtils.getLocalVideoDuration(path) / 1000;
        binding.tvName02.setText(new File(path).getName());
        binding.tvDuration.setText(getIntent().getStringExtra("duration"));
        binding.endtext.setText(VTBStringUtils.durationToString(durationSec * 1000));
        // No file is opened yet, so isPlayerNull stays true until the first preview.
        playerUtil = new MediaPlayerUtil(null);
        nameBuilder = new NameDialog.Builder(mContext);
        // One dialog is built here and shown at each rename; the builder gets the current name and
        // type before each showing.
        nameDialog = nameBuilder.create();
        for (View view : new View[]{binding.ivPlay, binding.ivAudition, binding.ivPlayBig, binding.tvSetStart,
                binding.tvSetEnd, binding.tvSaveName}) {
            view.setOnClickListener(this);
        }
        // Both switches share this listener, and switch01 means fade-in. Turning a switch on sets
        // 1 second and turning it off sets 0.
        CompoundButton.OnCheckedChangeListener switched = (button, on) -> {
            if (!showingFade) {
                setFade(button == binding.switch01, on ? 1 : 0);
            }
        };
        binding.switch01.setOnCheckedChangeListener(switched);
        binding.switch02.setOnCheckedChangeListener(switched);
        // rgEnd drives the fade-in and rgStart the fade-out. The n-th button means n seconds, so
        // the third gives 3. A cleared group reports NO_ID, which is skipped.
        RadioGroup.OnCheckedChangeListener chosen = (group, checkedId) -> {
            if (!showingFade && checkedId != View.NO_ID) {
                setFade(group == binding.rgEnd, group.indexOfChild(group.findViewById(checkedId)) + 1);
            }
        };
        binding.rgEnd.setOnCheckedChangeListener(chosen);
        binding.rgStart.setOnCheckedChangeListener(chosen);
        SeekBar.OnSeekBarChangeListener moved = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBar == binding.seekVolume) {
                    binding.tvVolumeValue.setText(MessageFormat.format("{0}%", progress));
                } else if (seekBar == binding.seekSpeed && progress < 50) {
                    seekBar.setProgress(50);
                } else if (seekBar == binding.seekSpeed) {
                    binding.tvSpeedValue.setText(MessageFormat.format("{0}X", String.format("%.2f", progress / 100f)));
                } else {
                    // The main seek bar is in milliseconds. It moves the waveform's play mark and
                    // the current time, but only drags by the user seek the player.
                    binding.waveform.setProgress(progress);
                    binding.tvCurrent.setText(VTBStringUtils.durationToString(progress));
                    if (fromUser && !playerUtil.isPlayerNull()) {
                        playerUtil.seekTo(progress);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        binding.seekVolume.setOnSeekBarChangeListener(moved);
        binding.seekSpeed.setOnSeekBarChangeListener(moved);
        binding.seekBar.setOnSeekBarChangeListener(moved);
        // The measured length is used until a preview replaces it with the player's own duration.
        binding.seekBar.setMax(durationSec * 1000);
        binding.waveform.setInteractedListener(new AudioWaveView.h() {
            @Override
            public void a(float value, boolean thumbOnTouch) {
                // This callback moves the seek bar to the rounded value and seeks the player, if
                // one has been loaded.
                binding.seekBar.setProgress(Math.round(value));
                if (!playerUtil.isPlayerNull()) {
                    playerUtil.seekTo(Math.round(value));
                }
            }

            @Override
            public void b(float value, boolean thumbOnTouch) {
                // This callback writes the waveform's min and max, truncated to whole
                // milliseconds, back into the start and end fields, which are what save reads.
                binding.starttext.setText(VTBStringUtils.durationToString((int) binding.waveform.getMinProgress()));
                binding.endtext.setText(VTBStringUtils.durationToString((int) binding.waveform.getMaxProgress()));
            }
        });
        // The path is given only after the listener is set.
        binding.waveform.setAudioPath(path);
    }

    /** The "mm:ss" time in the field as seconds, 0 when it is not such a time. */
    private static int seconds(EditText text) {
        // "01:30" gives 90. A text of "90" or "1:2:3" does not split into two parts and gives 0,
        // and "a:b" gives 0 through the NumberFormatException.
        String[] parts = text.getText().toString().trim().split(":");
        try {
            return parts.length == 2 ? Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Sets the time in the field (kept within the audio) and the waveform's marks to match. */
    private void setTime(EditText text, int value) {
        // Clamps the value: with durationSec 95, 100 becomes 95 and -1 becomes 0. Both marks are
        // then read back from both fields, so changing one field keeps the other mark in place.
        int max = durationSec > 0 ? durationSec : Integer.MAX_VALUE;
        text.setText(VTBStringUtils.durationToString(Math.max(0, Math.min(max, value)) * 1000));
        binding.waveform.setMinProgress(seconds(binding.starttext) * 1000);
        binding.waveform.setMaxProgress(seconds(binding.endtext) * 1000);
    }

    /**
     * Sets the fade-in (in) or fade-out seconds, 0 to 6 and not past the cut's length, and shows
     * them in the fade's row, switch and seconds.
     */
    private void setFade(boolean in, int value) {
        // The upper bound is the smaller of 6 and the cut's length. For a start of 00:10 and an
        // end of 00:14 the bound is 4, so 5 becomes 4. When the end is not after the start the
        // bound is 0 or less, and the max with 0 gives 0.
        value = Math.max(0, Math.min(Math.min(6, seconds(binding.endtext) - seconds(binding.starttext)), value));
        if (in) {
            fadeIn = value;
        } else {
            fadeOut = value;
        }
        // The radio group is chosen by the same pairing the listener uses, with rgEnd for the
        // fade-in.
        RadioGroup group = in ? binding.rgEnd : binding.rgStart;
        // setChecked and check fire their listeners synchronously; the flag makes those listeners
        // return without calling setFade again.
        showingFade = true;
        (in ? binding.tvFadeIn : binding.tvFadeOut).setText(value + "秒");
        (in ? binding.switch01 : binding.switch02).setChecked(value > 0);
        // The button at index value - 1 is checked, so 3 checks the third button and 0 clears the
        // group.
        group.check(value > 0 ? group.getChildAt(value - 1).getId() : View.NO_ID);
        showingFade = false;
    }

    /** The preview's position in milliseconds: the player's once it has the file, else the seek bar's. */
    private int position() {
        return playerUtil.isPlayerNull() ? binding.seekBar.getProgress() : playerUtil.getCurrentPosition();
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_start_reduce || id == R.id.iv_start_add) {
            setTime(binding.starttext, seconds(binding.starttext) + (id == R.id.iv_start_add ? 1 : -1));
        } else if (id == R.id.iv_end_reduce || id == R.id.iv_end_add) {
            setTime(binding.endtext, seconds(binding.endtext) + (id == R.id.iv_end_add ? 1 : -1));
        } else if (id == R.id.tv_set_start && position() / 1000 < seconds(binding.endtext)) {
            setTime(binding.starttext, position() / 1000);
        } else if (id == R.id.tv_set_end && position() / 1000 > seconds(binding.starttext)) {
            setTime(binding.endtext, position() / 1000);
        } else if (id == R.id.iv_fade_in_reduce || id == R.id.iv_fade_in_add) {
            setFade(true, fadeIn + (id == R.id.iv_fade_in_add ? 1 : -1));
        } else if (id == R.id.iv_fade_out_reduce || id == R.id.iv_fade_out_add) {
            setFade(false, fadeOut + (id == R.id.iv_fade_out_add ? 1 : -1));
        } else if (id == R.id.tv_save_name) {
            // The picked item's text becomes the save name shown on the button.
            nameBuilder.setNameAndType(binding.tvSaveName.getText().toString(), binding.tvSeType.getText().toString())
                    .setOnItemClickListener((v, position, item) -> {
                        binding.tvSaveName.setText(item.toString());
                        showToast(getString(R.string.alert_title_success, "重命名"));
                    });
            nameDialog.show();
        } else if (id == R.id.con_se_type) {
            // The chosen type name goes into tvSeType, which the rename dialog is handed the next
            // time it opens.
            new SelectPopupWindow(mContext).show(view, EffectTypeProvider.getTypes(), null,
                    (v, position, item) -> binding.tvSeType.setText(item.getName()));
        } else if (id == R.id.tv_bt_01 || id == R.id.con_add_to2 || id == R.id.tv_bt_02 || id == R.id.con_add_to3) {
            // tv_bt_01 and con_add_to2 open splicing, and the other two open blend. This screen's
            // own extras, such as path and duration, are forwarded, so the other tool opens the
            // same file.
            Class<?> tool = id == R.id.tv_bt_01 || id == R.id.con_add_to2 ? SplicingActivity.class : BlendActivity.class;
            startActivity(new Intent(mContext, tool).putExtras(getIntent()));
        } else if (id == R.id.tv_save) {
            // The times are checked before any name is asked for, so an empty or reversed cut
            // never reaches ffmpeg.
            if (seconds(binding.endtext) <= seconds(binding.starttext)) {
                showToast(getString(R.string.i12_end_after_start));
                return;
            }
            String name = binding.tvSaveName.getText().toString();
            // The default save name is replaced by the tool's name plus the current time; any
            // other name is offered as it is. The dialog hands the title and suffix on to save.
            new SaveNameDialog(mContext, name.equals(getString(R.string.ae_save_name))
                    ? getString(R.string.ae_cropping) + VTBTimeUtils.currentDateParserLong() : name, this::save).show();
        } else if (id == R.id.iv_play || id == R.id.iv_audition || id == R.id.iv_play_big) {
            preview();
        }
    }

    private void showPlaying(boolean playing) {
        int icon = playing ? R.mipmap.vba_ic_stop : R.mipmap.vba_ic_play;
        binding.ivPlay.setImageResource(icon);
        binding.ivAudition.setImageResource(icon);
        binding.ivPlayBig.setImageResource(icon);
    }

    /** Plays the source from the start time, or pauses it. */
    private void preview() {
        // The start listener sets the seek bar's max to the player's duration, seeks to the start
        // time, plays and starts the follow loop. On the first preview it runs when the file is
        // ready. Later previews call it directly with null, since it never uses its argument.
        if (playerUtil.isPlaying()) {
            playerUtil.pauseMusic();
            showPlaying(false);
            return;
        }
        MediaPlayer.OnPreparedListener start = mp -> {
            binding.seekBar.setMax(playerUtil.getDuration());
            playerUtil.seekTo(seconds(binding.starttext) * 1000);
            playerUtil.rePlayMusic();
            binding.seekBar.post(follow);
        };
        if (playerUtil.isPlayerNull()) {
            playerUtil.startMusic(path, start, mp -> showPlaying(false));
        } else {
            start.onPrepared(null);
        }
        // The icons switch to stop at once, before the first file has finished preparing.
        showPlaying(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The follow loop ends by itself, because isPlaying is then false.
        playerUtil.pauseMusic();
        showPlaying(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending follow run before the player is released.
        binding.seekBar.removeCallbacks(follow);
        playerUtil.release();
    }

    /** Cuts between the start and end times with the fades, volume and speed into title.suffix. */
    private void save(String title, String suffix) {
        int start = seconds(binding.starttext);
        // Fades are capped again at the cut's length, because the times can change after a fade is
        // set. For a start of 10 s and an end of 40 s, the length is 30, and a fade-out of 5
        // starts 25 s into the cut.
        int length = seconds(binding.endtext) - start, in = Math.min(fadeIn, length), end = Math.min(fadeOut, length);
        // The volume bar's percent becomes a factor, so 150 gives 1.5; the speed bar's 50 to 200
        // gives atempo 0.5 to 2.0.
        String filter = "volume=" + binding.seekVolume.getProgress() / 100f
                + (in > 0 ? ",afade=t=in:st=0:d=" + in : "")
                + (end > 0 ? ",afade=t=out:st=" + (length - end) + ":d=" + end : "")
                + ",atempo=" + binding.seekSpeed.getProgress() / 100f;
        // An empty title falls back to the current time. If the file already exists, the time is
        // appended before the suffix, so no file is overwritten.
        String name = FileUtils.getSavePath(mContext) + File.separator + (title.isEmpty() ? VTBTimeUtils.currentDateParserLong() : title);
        String out = FileUtils.isPathExist(name + "." + suffix) ? name + VTBTimeUtils.currentDateParserLong() + "." + suffix : name + "." + suffix;
        showLoadingDialog();
        Observable.fromCallable(() -> {
            new FFmpegHandler(null).executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -ss %s -to %s -i %s -af %s %s",
                    String.valueOf(start), String.valueOf(start + length), path, filter, out), new OnHandleListener() {
                @Override
                public void onBegin() {
                }

                @Override
                public void onProgress(int progress, int duration) {
                }

                @Override
                public void onMsg(String message) {
                }

                @Override
                public void onEnd(int result, String message) {
                    // A failed run throws, so the error consumer below shows the failure.
                    if (result != 0) {
                        throw new IllegalStateException("ffmpeg failed (" + result + ")");
                    }
                }
            });
            // The output path is what the success consumer receives.
            return out;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(file -> {
            hideLoadingDialog();
            // Storing the file as type_cropping makes it appear in RecorderListFragment for that
            // type.
            VTBStringUtils.insert(mContext, file, "type_cropping");
            showToast(getString(R.string.alert_title_success, getString(R.string.ae_cropping)));
        }, throwable -> {
            hideLoadingDialog();
            showToast(getString(R.string.toast_warn_error_04, getString(R.string.ae_cropping)));
        });
    }
}
