/*
 * Lets the user pick fade-in and fade-out lengths in whole seconds for one audio file, loads that
 * file into an audio player, and saves a faded copy through an ffmpeg afade filter. initView reads
 * the path and duration from the launching intent and works out the largest allowed fade length.
 * The click handler keeps inTime and outTime within 0..max and refreshes their labels. Saving asks
 * for a name and suffix, then startFfmpeg builds the output path and filter on an io thread, runs
 * ffmpeg and emits either the output path or an empty string, which the main thread turns into a
 * toast and a record insert.
 */
package com.sollevik.edit.ui.mime.banzou;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.sollevik.edit.R;
import com.sollevik.edit.common.EffectTypeProvider;
import com.sollevik.edit.common.audio.player.presenter.AudioPlayerPresenter;
import com.sollevik.edit.databinding.VbaActivityFadeInBinding;
import com.sollevik.edit.utils.FileUtils;
import com.sollevik.edit.utils.VTBStringUtils;
import com.sollevik.edit.utils.VTBTimeUtils;
import com.sollevik.edit.widget.dialog.NameDialog;
import com.sollevik.edit.widget.dialog.SaveNameDialog;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BaseViewModel;
import com.brarefen.common.base.BaseRecylerAdapter.OnItemClickListener;
import com.brarefen.common.entity.SeTypeInfo;
import com.brarefen.common.utils.LogUtils;
import com.brarefen.common.utils.ToastUtils2;
import com.brarefen.common.widget.popup.SelectPopupWindow;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;

public class FadeInActivity extends BaseActivity<VbaActivityFadeInBinding, BaseViewModel> {
    private String audioPath;
    private int inTime = 1;    //淡入的时间 默认1s
    private int outTime = 1;   //淡出的时间 默认1s
    /**
     * Upper bound for both inTime and outTime, set once in initView and never above 60.
     */
    private int max;           //最大可淡入淡出的秒数
    private FFmpegHandler ffmpegHandler = null;
    private SelectPopupWindow popwindow;
    private AudioPlayerPresenter playerPresenter;
    private NameDialog nameDialog;
    private NameDialog.Builder nameBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_fade_in);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is created in initView, so the null check covers a destroy that happens
        // before initView has run.
        if (playerPresenter != null) playerPresenter.release();
    }

    @Override
    public void bindEvent() {
        // Every clickable view in the layout goes to onClickCallback, which branches on the view
        // id.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        nameBuilder = new NameDialog.Builder(mContext);
        nameDialog = nameBuilder.create();
        popwindow = new SelectPopupWindow(mContext);
        ffmpegHandler = new FFmpegHandler(null);
        audioPath = getIntent().getStringExtra("path");
        String duration = getIntent().getStringExtra("duration");
        binding.tvName02.setText(new File(audioPath).getName());
        // Integer division truncates, so a duration value of 59999 gives 59; the cap on the next
        // line then limits any longer file to 60.
        max = VTBStringUtils.getLocalVideoDuration(audioPath) / 1000;
        if (max > 60) max = 60;
        playerPresenter = new AudioPlayerPresenter(this, binding.layoutPlayer);
        // The duration extra goes to the player as it was passed, while max comes from measuring
        // the file itself.
        playerPresenter.load(audioPath, duration);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_name) {
            //重命名
            nameBuilder.setNameAndType(binding.tvSaveName.getText().toString(), binding.tvSeType.getText().toString()).setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position, Object item) {
                    // The dialog returns the chosen name as item, and its toString() becomes the
                    // save name shown on screen.
                    binding.tvSaveName.setText(item.toString());
                    ToastUtils2.show(String.format(getString(R.string.alert_title_success), "重命名"));
                }
            });
            nameDialog.show();
        } else if (id == R.id.con_se_type) {
            //选择类型
            popwindow.show(v, EffectTypeProvider.getTypes(), null, new OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position, Object item) {
                    // The popup is filled from EffectTypeProvider.getTypes(), so each item here is
                    // cast to SeTypeInfo.
                    SeTypeInfo typeInfo = (SeTypeInfo) item;
                    binding.tvSeType.setText(typeInfo.getName());
                }
            });
        } else if (id == R.id.tv_save || id == R.id.btn_save) {
            //保存
            if (inTime == 0 && outTime == 0) {
                // With both lengths at 0, fadeIn and fadeOut in startFfmpeg would both be empty
                // and the command would have no filter, so saving stops here.
                ToastUtils2.show("淡入和淡出不能同时为0");
                return;
            }
            // The default name is the fade label followed by the current time as twelve digits in
            // the yyMMddHHmmss pattern.
            String name = "淡入淡出" + TimeUtils.getNowString(new SimpleDateFormat("yyMMddHHmmss"));
            new SaveNameDialog(mContext, name, (title, fileSuffix) -> {
                startFfmpeg(title, fileSuffix, audioPath);
            }).show();
        } else if (id == R.id.iv_start_reduce) {
            //淡入时间减
            if (inTime > 0) {
                // Decrements stop at 0, and increments stop at max, so each value stays in 0..max.
                inTime--;
            }
            binding.tvSize.setText(inTime + "秒");
        } else if (id == R.id.iv_start_add) {
            //淡入时间加
            if (inTime < max) {
                inTime++;
            }
            binding.tvSize.setText(inTime + "秒");
        } else if (id == R.id.iv_end_reduce) {
            //淡出时间减
            if (outTime > 0) {
                outTime--;
            }
            binding.tvOut.setText(outTime + "秒");
        } else if (id == R.id.iv_end_add) {
            //淡出时间加
            if (outTime < max) {
                outTime++;
            }
            binding.tvOut.setText(outTime + "秒");
        }
    }

    /**
     * Shows the loading dialog first; hideLoadingDialog is called only in the success consumer,
     * and that consumer also runs for failures because they arrive as an empty string.
     */
    private void startFfmpeg(String title, String suffix, String path) {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                try {
                    //生成的位置：保存目录 + 文件名 + 后缀
                    String outName = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(title) ? VTBTimeUtils.currentDateParserLong() : title) + "." + suffix;
                    // On a name clash, a second timestamp is appended after the title so the
                    // existing file is not overwritten.
                    if (FileUtils.isPathExist(outName)) {
                        //已经存在
                        outName = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(title) ? VTBTimeUtils.currentDateParserLong() : title) + VTBTimeUtils.currentDateParserLong() + "." + suffix;
                    }

                    //淡入淡出滤镜
                    int duration = VTBStringUtils.getLocalVideoDuration(path) / 1000;
                    // Widening to float makes the filter text print values such as 3.0 instead of
                    // 3.
                    float startTime = inTime, endTime = outTime;
                    // A fade-in always starts at 0, for example inTime 2 gives
                    // afade=t=in:st=0:d=2.0.
                    String fadeIn = startTime != 0 ? "afade=t=in:st=0:d="+startTime:"";
                    // The fade-out starts at duration minus its length, for example duration 30
                    // and outTime 3 give st=27.0:d=3.0. The comma separator is added only when a
                    // fade-in precedes it, so outTime alone gives no leading comma.
                    String fadeOut = endTime != 0 ? (StringUtils.isEmpty(fadeIn) ? "" : ",")+"afade=t=out:st="+(duration - endTime)+":d="+endTime:"";
                    // The two %s slots are left for the input path and outName, filled by
                    // getFFmpegCmd in that order.
                    String cmd = "ffmpeg -i %s -filter_complex "+fadeIn+fadeOut+" %s";
                    // Runs synchronously on the io thread, so outName is emitted only after ffmpeg
                    // returns; a failed run throws from onEnd into the catch below.
                    ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd(cmd, path, outName), new OnHandleListener() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onProgress(int progress, int max) {
                            LogUtils.debug("--------------------", progress + "onProgress" + max);
                        }

                        @Override
                        public void onMsg(@NonNull String message) {

                        }

                        @Override
                        public void onEnd(int result, @NonNull String message) {
                            if (result != 0) {
                                throw new IllegalStateException("ffmpeg failed (" + result + ")");
                            }
                        }
                    });

                    // Reached only when the path building and ffmpeg call finished without an
                    // exception.
                    emitter.onNext(outName);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure, including the exception thrown from onEnd, becomes an empty
                    // string, so the subscriber needs no error handler.
                    emitter.onNext("");
                }
            }
        })
                .subscribeOn(Schedulers.io())//被观察者线程
                .observeOn(AndroidSchedulers.mainThread())//观察者线程
                .subscribe(
                        //回调
                        new Consumer<String>() {
                            @Override
                            public void accept(@NonNull String result) throws Exception {
                                hideLoadingDialog();
                                // An empty result means the run failed and nothing is inserted.
                                if (!StringUtils.isEmpty(result)) {
                                    ToastUtils2.show(String.format(getString(R.string.alert_title_success), "淡入淡出处理"));
                                    LogUtils.debug("------------------", result);
                                    // Records the new file under the type_fadein tag.
                                    VTBStringUtils.insert(mContext, result, "type_fadein");
                                } else {
                                    ToastUtils2.show(getString(R.string.toast_warn_error_save_02));
                                }
                            }
                        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true only for the back key, so that press is consumed and does not close the
        // screen, which leaves iv_back as the way out. Any other key returns false without calling
        // super.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
