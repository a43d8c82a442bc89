package com.sollevik.edit.ui.mime.cropping;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BaseViewModel;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.sollevik.edit.databinding.VbaActivityCroppingBinding;
import com.dalvoza.audiowave.AudioWaveView;
import com.sollevik.edit.utils.FileUtils;
import com.sollevik.edit.utils.MediaPlayerUtil;
import com.sollevik.edit.utils.VTBStringUtils;
import com.sollevik.edit.utils.VTBTimeUtils;
import com.xcdjl.wyyytyq.R;

import java.io.File;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Cuts the part of the "path" audio between the start and end times ("mm:ss", stepped a second at a
 * time, or the marks dragged on the waveform) into a new file in the save folder, recorded as
 * type_cropping. The play button previews the source from the start time.
 */
public class CroppingActivity extends BaseActivity<VbaActivityCroppingBinding, BaseViewModel> {
    private String path;
    private int durationSec;
    private MediaPlayerUtil playerUtil;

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
        playerUtil = new MediaPlayerUtil(null);
        binding.ivPlay.setOnClickListener(this);
        binding.waveform.setInteractedListener(new AudioWaveView.h() {
            @Override
            public void b(float value, boolean thumbOnTouch) {
                binding.starttext.setText(VTBStringUtils.durationToString((int) binding.waveform.getMinProgress()));
                binding.endtext.setText(VTBStringUtils.durationToString((int) binding.waveform.getMaxProgress()));
            }
        });
        binding.waveform.setAudioPath(path);
    }

    /** The "mm:ss" time in the field as seconds, 0 when it is not such a time. */
    private static int seconds(EditText text) {
        String[] parts = text.getText().toString().trim().split(":");
        try {
            return parts.length == 2 ? Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void step(EditText text, int by) {
        int max = durationSec > 0 ? durationSec : Integer.MAX_VALUE;
        text.setText(VTBStringUtils.durationToString(Math.max(0, Math.min(max, seconds(text) + by)) * 1000));
        binding.waveform.setMinProgress(seconds(binding.starttext) * 1000);
        binding.waveform.setMaxProgress(seconds(binding.endtext) * 1000);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_start_reduce || id == R.id.iv_start_add) {
            step(binding.starttext, id == R.id.iv_start_add ? 1 : -1);
        } else if (id == R.id.iv_end_reduce || id == R.id.iv_end_add) {
            step(binding.endtext, id == R.id.iv_end_add ? 1 : -1);
        } else if (id == R.id.tv_save) {
            save();
        } else if (id == R.id.iv_play) {
            preview();
        }
    }

    /** Plays the source from the start time, or pauses it. */
    private void preview() {
        if (playerUtil.isPlaying()) {
            playerUtil.pauseMusic();
            binding.ivPlay.setImageResource(R.mipmap.vba_ic_play);
            return;
        }
        MediaPlayer.OnPreparedListener start = mp -> {
            playerUtil.curento(seconds(binding.starttext) * 1000);
            playerUtil.rePlayMusic();
        };
        if (playerUtil.meaIsNull()) {
            playerUtil.startMusic(path, start, mp -> binding.ivPlay.setImageResource(R.mipmap.vba_ic_play));
        } else {
            start.onPrepared(null);
        }
        binding.ivPlay.setImageResource(R.mipmap.vba_ic_stop);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        playerUtil.release();
    }

    private void save() {
        int start = seconds(binding.starttext);
        int end = seconds(binding.endtext);
        if (end <= start) {
            showToast(getString(R.string.i12_end_after_start));
            return;
        }
        String name = new File(path).getName();
        String out = FileUtils.getSavePath(mContext) + File.separator + getString(R.string.ae_cropping)
                + VTBTimeUtils.currentDateParserLong() + name.substring(name.lastIndexOf('.'));
        showLoadingDialog();
        Observable.fromCallable(() -> {
            new FFmpegHandler(null).executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -ss %s -to %s %s",
                    path, String.valueOf(start), String.valueOf(end), out), new OnHandleListener() {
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
                }
            });
            return out;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(file -> {
            hideLoadingDialog();
            VTBStringUtils.insert(mContext, file, "type_cropping");
            showToast(getString(R.string.alert_title_success, getString(R.string.ae_cropping)));
        }, throwable -> {
            hideLoadingDialog();
            showToast(getString(R.string.toast_warn_error_04, getString(R.string.ae_cropping)));
        });
    }
}
