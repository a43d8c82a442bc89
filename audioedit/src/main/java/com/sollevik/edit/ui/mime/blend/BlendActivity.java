/*
 * Lets a user line up to five audio tracks on one shared timeline, choose each track's start range
 * and volume, preview tracks one at a time, and render them all into one file with FFmpeg. The
 * track passed in the intent's "path" extra is the first entry of pathList, and volumeList holds
 * one volume per track in the same order. showView rebuilds every track row from pathList and
 * recomputes the timeline length each time the list changes. Scrolling the time ruler is copied to
 * every row's scroll view. Saving builds an FFmpeg filter graph from a silent base WAV plus every
 * track, runs it on an io thread, and records the result on the main thread.
 */
package com.sollevik.edit.ui.mime.blend;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.dalvoza.audiowave.AudioWaveView;
import com.sollevik.edit.R;
import com.sollevik.edit.common.EffectTypeProvider;
import com.sollevik.edit.databinding.VbaActivityBlendBinding;
import com.sollevik.edit.ui.mime.audioList.AudioListActivity;
import com.sollevik.edit.utils.FileUtils;
import com.sollevik.edit.utils.MediaPlayerUtil;
import com.sollevik.edit.utils.SilenceAudioUtils;
import com.sollevik.edit.utils.TypeValueUtil;
import com.sollevik.edit.utils.VTBStringUtils;
import com.sollevik.edit.utils.VTBTimeUtils;
import com.sollevik.edit.widget.dialog.SaveNameDialog;
import com.sollevik.edit.widget.dialog.NameDialog;
import com.sollevik.edit.widget.pop.VolumePopup;
import com.sollevik.edit.widget.view.AudioRangeSeekBar;
import com.sollevik.edit.widget.view.RulerTwoView;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BaseViewModel;
import com.brarefen.common.entity.SeTypeInfo;
import com.brarefen.common.entity.AudioInfo;
import com.brarefen.common.utils.LogUtils;
import com.brarefen.common.utils.ToastUtils2;
import com.brarefen.common.utils.PermissionHelper;
import com.brarefen.common.widget.popup.PopupCallback;
import com.brarefen.common.widget.popup.SelectPopupWindow;
import com.brarefen.common.base.BaseRecylerAdapter.OnItemClickListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 混音
 */
public class BlendActivity extends BaseActivity<VbaActivityBlendBinding, BaseViewModel> {

    /**
     * Inflated track rows, in the same order as pathList; merge reads each row's range seek bar
     * back from here, so index i in viewList, pathList and volumeList must all name the same
     * track.
     */
    private List<View> viewList;  //添加播放的view
    /**
     * The trailing "add audio" row, inflated once in initView and appended again after the track
     * rows on every showView.
     */
    private View addView;
    private List<String> pathList;//添加的音频路径
    private MediaPlayerUtil playerUtil;
    /**
     * Sum of all track lengths in whole seconds, recomputed by showView; for example, tracks of 30
     * s and 45 s give 75. It sets every row's absolute maximum and the ruler length.
     */
    private int durationTotal;  //时间轴
    /**
     * Scroll views of the current track rows; getView fills it and showView clears it, and
     * bindEvent moves them all with the ruler.
     */
    private List<ViewGroup> hsList; //管理TimeView
    private FFmpegHandler ffmpegHandler = null;
    /**
     * Volume factor per track, 1.0 by default; merge adds a volume filter only for entries that
     * differ from 1.0.
     */
    private List<Float> volumeList;
    private NameDialog.Builder nameBuilder;
    private NameDialog nameDialog;
    private SelectPopupWindow popwindow;
    private VolumePopup popAdj;

    /**
     * Handles taps from the data-bound layout: back, rename, effect type, save and pause.
     */
    @Override
    public void onClickCallback(@NonNull View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_name) {
            // Opens the rename dialog filled with the current name and effect type; the name the
            // dialog returns replaces the title text.
            nameBuilder.setNameAndType(binding.tvName.getText().toString(), binding.
                    tvSeType.getText().toString())
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position, Object object) {
                            binding.tvName.setText(object.toString());
                            ToastUtils2.show(String.format(getString(R.string.alert_title_success), "重命名"));
                        }
                    });
            nameDialog.show();
        } else if (id == R.id.con_se_type) {
            // Shows the effect type list, and the chosen entry's name becomes the type label.
            List<SeTypeInfo> types = EffectTypeProvider.getTypes();
            popwindow.show(v, types, null, new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object object) {
                    SeTypeInfo seTypeInfo = (SeTypeInfo) object;
                    binding.tvSeType.setText(seTypeInfo.getName());
                }
            });
        } else if (id == R.id.tv_save) {
            // A mix needs at least two tracks, so with only one the user is warned and nothing is
            // rendered.
            if (pathList.size()<=1){
                ToastUtils2.show("最少选择两个音频");
                return;
            }
            // The default name is the mix prefix followed by a twelve-digit yyMMddHHmmss
            // timestamp; the dialog's result always reaches merge with isMp3 set to true.
            String def = "混音"+ TimeUtils.getNowString(new SimpleDateFormat("yyMMddHHmmss"));
            SaveNameDialog saveNameDialog = new SaveNameDialog(this,
                    def,(title,suffix)->merge(title,suffix,true));
            saveNameDialog.show();
       } else if (id == R.id.iv_play) {
            // This button only pauses playback; playback starts from a track row's own play button
            // through play.
            if (playerUtil.isPlaying()){
                playerUtil.pauseMusic();
                binding.ivPlay.setImageResource(R.mipmap.vba_ic_play);
            }
        }
    }

    /**
     * Refuses a sixth track by counting rows, then asks for storage read and write permissions,
     * and opens the audio picker only once they are granted.
     */
    private void addAudioClick() {
        if (viewList.size() >= 5) {
            ToastUtils2.show("最多选择5条音频");
            return;
        }
        PermissionHelper.requestPermission(mContext, true, true, "",
                "当前功能需要使用部分权限,点击确定获取", true,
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

    /**
     * Registered as a field initializer so it exists before the activity starts, as the result API
     * requires. On an OK result carrying an "audio" extra, it appends the path and a 1.0 volume
     * together so both lists stay aligned, then rebuilds the rows; a cancelled or empty result
     * changes nothing.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                AudioInfo audioInfo = (AudioInfo) result.getData().getSerializableExtra("audio");
                if (audioInfo != null) {
                    pathList.add(audioInfo.getPath());
                    volumeList.add(1.0f);
                    showView();
                }
            }
        }
    });

    /**
     * Builds one track row; index is the track's 1-based position. The seek bar is sized from
     * absoluteMaxValue, the shared total, so every row is drawn at the same scale, while its
     * selectable span is this track's own length. The delete, volume and play handlers keep the
     * index and path they were created with.
     */
    private View getView(String path, int absoluteMaxValue, int index) {
        View view = mContext.getLayoutInflater().inflate(R.layout.vba_view_blend_audio, null);
        AudioRangeSeekBar r_seekbar = view.findViewById(R.id.r_seekbar);
        AudioWaveView audioView = view.findViewById(R.id.audioView);
        ImageView iv_set = view.findViewById(R.id.iv_set);
        ImageView iv_play = view.findViewById(R.id.iv_play);
        ImageView iv_delete = view.findViewById(R.id.iv_delete);
        TextView tv_item_name = view.findViewById(R.id.tv_item_name);
        HorizontalScrollView hs = view.findViewById(R.id.hs);
        // Recorded so the ruler's scroll listener can move this row.
        hsList.add(hs);
        // Returning true consumes every touch, so the row can't be dragged by hand and moves only
        // with the ruler.
        hs.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        tv_item_name.setText(new File(path).getName());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) r_seekbar.getLayoutParams();
        int pxByMmX = (int) TypeValueUtil.getPxByMmX(absoluteMaxValue, mContext);
        layoutParams.width = pxByMmX;
        r_seekbar.setLayoutParams(layoutParams);
        // Milliseconds are divided by 1000 in integer math, so 12,900 ms becomes 12 s.
        int duration = VTBStringUtils.getLocalVideoDuration(path) / 1000;
        r_seekbar.setAbsoluteMaxValue(absoluteMaxValue);
        r_seekbar.setMBetweenAbsoluteValue(duration);
        // The first row has no delete button, so the starting track stays in the list.
        if (index == 1) {
            iv_delete.setVisibility(View.GONE);
        }
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops this track's entries from the parallel lists at the same position;
                // showView then rebuilds every row, and viewList is cleared there.
                pathList.remove(index - 1);
                hsList.remove(index - 1);

                volumeList.remove(index - 1);
                showView();
            }
        });
        iv_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Float chosen in the volume popup replaces this track's entry and is used the
                // next time merge runs.
                popAdj.show(v, new PopupCallback.Listener() {
                    @Override
                    public void onValueSelected(Object object) {
                        Float value = (Float) object;
                        volumeList.set(index - 1, value);
                    }
                });
            }
        });
        iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the time labels to this track's length, multiplied back to milliseconds,
                // before playback starts.
                binding.tvCurrent.setText("00:00");
                binding.tvDuration.setText(VTBStringUtils.durationToString(duration * 1000));
                play(path);
            }
        });
        // MP3 input is decoded to a timestamped WAV before the waveform is drawn from it, on its
        // own thread so the screen does not wait. executeSync runs before setAudioPath, so the WAV
        // is written first.
        if (path.endsWith(".mp3")) {//mp3转wav画图
            String wavPath = FileUtils.getSavePath(mContext) + File.separator + VTBTimeUtils.currentDateParserLong() + ".wav";
            String[] cmd = VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -f wav %s",
                    path, wavPath);
            // These callbacks only log progress; setAudioPath below runs once executeSync returns,
            // whatever the result code.
            OnHandleListener listener = new OnHandleListener() {
                @Override
                public void onBegin() {
                }

                @Override
                public void onProgress(int progress, int duration) {
                    LogUtils.debug("--------------------", progress + "onProgress" + duration);
                }

                @Override
                public void onMsg(@NonNull String message) {
                }


                @Override
                public void onEnd(int resultCode, @NonNull String message) {
                }
            };
            new Thread(() -> {
                ffmpegHandler.executeSync(cmd, listener);
                // The waveform view is updated back on the UI thread, since views are touched only
                // from the main thread.
                runOnUiThread(() -> audioView.setAudioPath(wavPath));
            }).start();
        } else {
            // Other formats draw their waveform straight from the source file.
            audioView.setAudioPath(path);
        }
        return view;
    }


    /**
     * Back is reported as handled, so the hardware back key doesn't close the screen and only
     * iv_back does; every other key returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // Copies the ruler's horizontal offset to every track row, so all waveforms line up with
        // the time scale; null entries are skipped.
        binding.hsTime.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LogUtils.debug("-------------------", scrollX + "==" + scrollY);
                for (int i = 0; i < hsList.size(); i++) {
                    if (hsList.get(i) != null) {
                        hsList.get(i).setScrollX(scrollX);
                    }
                }
            }
        });
    }

    /**
     * Creates the helpers and lists before showView uses them. volumeList is seeded with one 1.0
     * for the intent's track so it matches pathList, and addView is inflated before showView
     * appends it. The progress ticker starts last.
     */
    @Override
    public void initView() {
        popAdj = new VolumePopup(mContext);
        playerUtil = new MediaPlayerUtil(null);
        ffmpegHandler = new FFmpegHandler(null);
        nameBuilder = new NameDialog.Builder(mContext);
        nameDialog = nameBuilder.create();
        popwindow = new SelectPopupWindow(mContext);

        String path = getIntent().getStringExtra("path");
        viewList = new ArrayList<>();
        pathList = new ArrayList<>();
        hsList = new ArrayList<>();
        volumeList = new ArrayList<>();
        volumeList.add(1.0f);
        addView = getAddView();

        pathList.add(path);
        showView();
        setObservable();
    }

    /**
     * Handle to the one-second progress ticker, disposed in onDestroy; mixing holds the current
     * merge's subscription.
     */
    Disposable observable = null;
    private Disposable mixing;

    /**
     * Starts the ticker only once. Every second, on the main thread and only while playing, it
     * copies the player position into the seek bar and the current-time label.
     */
    private void setObservable() {
        if (observable == null) {
            observable = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())   //子线程调用该方法
                    .observeOn(AndroidSchedulers.mainThread())   //主线程读取改变UI
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            if (playerUtil.isPlaying()) {
                                if (binding.seekBar != null) {
                                    binding.seekBar.setProgress(playerUtil.getCurrentPosition());
                                    binding.tvCurrent.setText(VTBStringUtils.durationToString(binding.seekBar.getProgress()));
                                }
                            }
                        }
                    });

        }
    }

    /**
     * Builds the tappable "add audio" row that leads to addAudioClick.
     */
    private View getAddView() {
        View view = mContext.getLayoutInflater().inflate(R.layout.vba_layout_add_audio, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addAudioClick();
            }
        });
        return view;
    }

    /**
     * Rebuilds the rows from pathList. The first pass sums the durations, so every row is built
     * with the final total; the second pass inflates the rows with 1-based indexes. The add row is
     * then placed last, and a new ruler of durationTotal seconds replaces the old one. Each
     * rebuild inflates every row again and converts any MP3 again.
     */
    private void showView() {
        binding.llView.removeAllViews();
        viewList.clear();
        hsList.clear();
        // Reset so repeated rebuilds don't add to the old total.
        durationTotal = 0;
        for (int i = 0; i < pathList.size(); i++) {
            int duration = VTBStringUtils.getLocalVideoDuration(pathList.get(i)) / 1000;
            durationTotal += duration;
        }
        for (int i = 0; i < pathList.size(); i++) {
            View view = getView(pathList.get(i), durationTotal, viewList.size() + 1);
            binding.llView.addView(view);
            viewList.add(view);
        }
        binding.llView.addView(addView);
        LogUtils.debug("----------------------", durationTotal);
        View time_view = mContext.getLayoutInflater().inflate(R.layout.vba_view_rt, null);
        RulerTwoView ruler_time = time_view.findViewById(R.id.ruler_time);
        ruler_time.setLengthOfRuler(durationTotal);
        binding.llRt.removeAllViews();
        binding.llRt.addView(time_view);
    }

    /**
     * On the first call the player is started with listeners: once prepared, it plays, sets the
     * seek bar maximum to the duration and shows the stop icon; on completion, it shows the play
     * icon and fills the seek bar. Later calls pass the path to next on the existing player.
     */
    private void play(String path) {
        if (playerUtil.isPlayerNull()) {
            playerUtil.startMusic(path
                    , new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            playerUtil.rePlayMusic();
                            int during = playerUtil.getDuration();
                            LogUtils.debug("------------", during + "最大");
                            binding.seekBar.setMax(during);
                            if (binding.ivPlay != null) {
                                binding.ivPlay.setImageResource(R.mipmap.vba_ic_stop);
                            }

                        }
                    }, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            binding.ivPlay.setImageResource(R.mipmap.vba_ic_play);
                            if (binding.seekBar != null) {
                                binding.seekBar.setProgress(binding.seekBar.getMax());
                            }

                        }
                    });
        } else {
            playerUtil.next(path);
        }
    }

    /**
     * Runs on an io thread and emits either the output path or "" after an exception; the
     * main-thread consumer hides the loading dialog and reports the result. With isMp3 false the
     * output becomes a timestamped .wav in the save folder.
     */
    private void merge(String title, String suffix, boolean isMp3) {
        showLoadingDialog();
        mixing = Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                        try {
                            // A temporary folder named by timestamp under the save path holds the
                            // silent base WAV and is deleted after the mix.
                            String pathRoot = FileUtils.getSavePath(mContext) +
                                    File.separator + VTBTimeUtils.currentDateParserLong();
                            File dir = new File(pathRoot);
                            if (!dir.exists()) {
                                dir.mkdir();
                            }
                            pathRoot+=File.separator;
                            // The output is named by the title, or by a timestamp when the title
                            // is empty; if that file already exists, a timestamp is appended, so
                            // an existing "song.mp3" leads to "song" plus timestamp plus ".mp3".
                            String outPath = FileUtils.getSavePath(mContext) + File.separator
                                    + (StringUtils.isEmpty(title)?
                                    VTBTimeUtils.currentDateParserLong():title)+ "." + suffix;
                            if (FileUtils.isPathExist(outPath)) {
                                outPath = FileUtils.getSavePath(mContext) + File.separator
                                        + (StringUtils.isEmpty(title)?
                                        VTBTimeUtils.currentDateParserLong():title)+VTBTimeUtils.currentDateParserLong()+ "." + suffix;
                            }

                            // latestEnd starts at 0, so it takes the largest selected end over all
                            // tracks.
                            float latestEnd = 0;
                            float earliestStart = 0;
                            // Finds the smallest selected start (earliestStart) and the largest
                            // selected end (latestEnd) over all tracks. The first track seeds
                            // earliestStart.
                            for (int i = 0; i < viewList.size(); i++) {
                                //混音操作
                                AudioRangeSeekBar r_seekbar = viewList.get(i).findViewById(R.id.r_seekbar);
                                LogUtils.debug("----------------", r_seekbar.getSelectedAbsoluteMinValue() + "==" + r_seekbar.getSelectedAbsoluteMaxValue());
                                if (i == 0) {
                                    earliestStart = r_seekbar.getSelectedAbsoluteMinValue();
                                }
                                if (earliestStart > r_seekbar.getSelectedAbsoluteMinValue()) {
                                    earliestStart = r_seekbar.getSelectedAbsoluteMinValue();
                                }
                                if (latestEnd < r_seekbar.getSelectedAbsoluteMaxValue()) {
                                    latestEnd = r_seekbar.getSelectedAbsoluteMaxValue();
                                }
                            }
                            String subMergeWav = pathRoot + VTBTimeUtils.currentDateParserLong() + ".wav";
                            // Input 0 is a silent WAV as long as the latest selected end
                            // (latestEnd, in seconds). This makes the mix span every track's
                            // end. The float is cast to int before the millisecond multiply, so
                            // 7.8 s becomes 7000 ms.
                            SilenceAudioUtils.makeSilenceWav(subMergeWav, (int) latestEnd * 1000L);
                            LogUtils.debug("------------------", "空白音频路径" + subMergeWav);
                            // fc holds the input arguments with the token -789-456- between pieces
                            // instead of spaces, and getFFmpegCmd fills them into the command.
                            // inputs holds the per-track filter chains, and merge collects the
                            // labels, starting with the silent input [0].
                            StringBuffer fc = new StringBuffer();
                            StringBuffer inputs = new StringBuffer();
                            StringBuffer merge = new StringBuffer("[0]");
                            fc.append("-i");
                            fc.append("-789-456-");
                            fc.append(subMergeWav);
                            for (int i = 0; i < viewList.size(); i++) {
                                //混音操作
                                AudioRangeSeekBar r_seekbar = viewList.get(i).findViewById(R.id.r_seekbar);
                                inputs.append("[");
                                inputs.append(i + 1);
                                inputs.append("]");
                                inputs.append("adelay=delays=");
                                // Each track is delayed by its selected start in whole seconds, on
                                // every channel. For example, a start of 3 for the second track with
                                // volume 0.5 gives "[2]adelay=delays=3s:all=1,volume=0.5:[aud2];".
                                int selectedAbsoluteMinValue = (int) r_seekbar.getSelectedAbsoluteMinValue();
                                inputs.append(selectedAbsoluteMinValue);
                                inputs.append("s:all=1");

                                // The float is compared exactly against 1.0, so only a volume that
                                // was changed in the popup adds a filter.
                                if (volumeList.get(i) != 1.0f) {
                                    inputs.append(",volume=" + volumeList.get(i));
                                }
                                inputs.append(":[aud");
                                inputs.append(i + 1);
                                inputs.append("];");

                                merge.append("[aud");
                                merge.append(i + 1);
                                merge.append("]");


                                fc.append("-789-456-");
                                fc.append("-i");
                                fc.append("-789-456-");
                                fc.append(pathList.get(i));
                            }
                            // The input count includes the silent base, so three tracks give
                            // "[0][aud1][aud2][aud3]amix=inputs=4".
                            inputs.append(merge.append("amix=inputs=" + (pathList.size() + 1)));
                            String wavPath = FileUtils.getSavePath(mContext) + File.separator
                                    + VTBTimeUtils.currentDateParserLong() + ".wav";
                            // A WAV render replaces the chosen name with a timestamped .wav path.
                            if (!isMp3) {
                                outPath = wavPath;
                            }
                            // -y lets FFmpeg overwrite an existing output file.
                            String downCmd = "ffmpeg %s -filter_complex %s -vsync 2 -y %s";
                            String[] cmdv = VTBStringUtils.getFFmpegCmd(downCmd, fc.toString(),
                                    inputs.toString(), outPath
                            );
                            // executeSync blocks this io thread until FFmpeg finishes, so the
                            // cleanup and the emit below come after the render.
                            ffmpegHandler.executeSync(cmdv, new OnHandleListener() {
                                @Override
                                public void onBegin() {
                                }

                                @Override
                                public void onProgress(int progress, int duration) {
                                    LogUtils.debug("--------------------", progress + "onProgress" + duration);
                                }

                                @Override
                                public void onMsg(@NonNull String message) {
                                }

                                @Override
                                public void onEnd(int resultCode, @NonNull String message) {
                                    LogUtils.debug("--------------------", "onEnd");
                                    // A failed mix throws into the catch below, so "" is emitted.
                                    if (resultCode != 0) {
                                        throw new IllegalStateException("ffmpeg failed (" + resultCode + ")");
                                    }
                                }
                            });
                            // The temporary folder and its silent WAV are removed before the
                            // output path is emitted.
                            FileUtils.delete(pathRoot);
                            emitter.onNext(outPath);
                        } catch (Exception e) {
                            e.printStackTrace();
                            emitter.onNext("");
                            LogUtils.debug("-------------", "Exception" + e.getMessage());
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String outPath) throws Exception {
                        // Runs on the main thread, so the dialog and toasts can be touched here.
                        hideLoadingDialog();
                        if (!StringUtils.isEmpty(outPath)) {
                            if (isMp3) {
                                ToastUtils2.show(String.format(getString(R.string.alert_title_success), "混音") + outPath);
                            }
                            // When no file exists at outPath, the first track's file is copied
                            // there, so the path passed to insert names an existing file.
                            File file = new File(outPath);
                            if(!file.exists()){
                                com.blankj.utilcode.util.FileUtils.copy(pathList.get(0),outPath);
                            }
                           // Records the output under the "type_blend" category.
                           VTBStringUtils.insert(mContext,outPath,"type_blend");
                        } else {
                            ToastUtils2.show(String.format(getString(R.string.toast_warn_error_04), "混合"));
                        }
                    }
                });


    }

    /**
     * Releases the player and stops the progress ticker when the screen goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playerUtil != null) {
            playerUtil.release();
        }
        if (observable != null) {
            observable.dispose();
        }
        // A mix still running no longer reports to this screen.
        if (mixing != null) {
            mixing.dispose();
        }
    }

    /**
     * The data-binding layout is attached after the base class has been created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_blend);
    }
}
