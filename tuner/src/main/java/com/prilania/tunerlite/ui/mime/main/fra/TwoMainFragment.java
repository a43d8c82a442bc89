/*
 * Drives a metronome tab. A rotary control, +/- buttons and a typed-in value set the tempo, other
 * +/- buttons cycle the time signature, and a play button starts or stops ticking.
 * MetronomePresenter holds tempo, beat count and playback. MetronomeViewPresenter draws the beat
 * indicators and is told which beat to highlight through the presenter's beat listener. Each tempo
 * path keeps the BPM label, the rotary position and the presenter in step. Playback stops on
 * pause, and the presenter is released on destroy.
 */
package com.prilania.tunerlite.ui.mime.main.fra;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.brarefen.basecore.AdPosition;
import com.brarefen.basecore.LoginHelper;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.modulepay.utils.PayUtils;
import com.prilania.tunerlite.widget.dialog.BpmInputDialog;
import com.prilania.tunerlite.databinding.FraMainTwoBinding;
import com.prilania.tunerlite.ui.mime.course.MetronomeCourseActivity;
import com.prilania.tunerlite.ui.mime.main.MineActivity;
import com.prilania.tunerlite.ui.mime.metronome.presenter.MetronomePresenter;
import com.prilania.tunerlite.ui.mime.metronome.presenter.MetronomeViewPresenter;
import com.xcdjl.wyyytyq.R;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BasePresenter> {
    private static final String TAG = "TwoMainFragment";
    /**
     * Time signatures the meter buttons cycle through. Only the character before the slash is read
     * as the beat count, so each numerator here must be a single digit.
     */
    private String[] meters = new String[]{"2/2", "3/4", "4/4", "4/8", "6/8"};
    private int meterIndex = 2;

    private MetronomePresenter metronomePresenter;
    private MetronomeViewPresenter viewPresenter;

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // 监听旋转控件的节奏变化，更新显示
        binding.rotateView.setOnTempChangeListener((temp, isUserChange) -> {
            // The label follows every tempo change, but the presenter is told only about
            // user-driven ones, because the button and dialog paths call setBpm themselves.
            binding.tvBpmValue.setText(String.valueOf(temp));
            if (isUserChange) { // 用户改变时设置
                metronomePresenter.setBpm(temp);
            }
        });
    }

    @Override
    public void initView() {
        metronomePresenter = new MetronomePresenter(requireContext());
        metronomePresenter.load();
        // The lambda reads the viewPresenter field when a beat fires, not when it is registered,
        // so it uses the field assigned just below.
        metronomePresenter.setOnBeatListener(index -> {
            viewPresenter.highlightBeat(index);
        });

        viewPresenter = new MetronomeViewPresenter(requireContext(), binding);
        // Seeds the indicator count from the presenter after load(), so the view matches its beat
        // count.
        viewPresenter.setBeats(metronomePresenter.getBeats());

        // The range 60–400 matches the clamp in changeBpm and the dialog's accepted range.
        binding.rotateView.setRange(60, 400, metronomePresenter.getBpm());
        binding.tvBpmValue.setText(String.valueOf(metronomePresenter.getBpm()));
        binding.tvMeterValue.setText(meters[meterIndex]);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_head:
                skipAct(MineActivity.class);
                break;
            case R.id.iv_meter_note_add://节拍
                meterIndex++;
                changeBeat();
                break;
            case R.id.iv_meter_note_reduce:
                meterIndex--;
                changeBeat();
                break;
            case R.id.tv_jc:
                skipAct(MetronomeCourseActivity.class);
                break;
            case R.id.iv_bpm_add://节率
                changeBpm(true);
                break;
            case R.id.iv_bpm_reduce:
                changeBpm(false);
                break;
            case R.id.v_metronome_play:
                changePlay();
                break;
            case R.id.tv_bpm_value: // 点击弹出输入框
                new BpmInputDialog(
                        requireContext(),
                        input -> {
                            // BpmInputDialog passes on only a number within 60–400.
                            int bpm = Integer.parseInt(input);
                            // These are the same three updates as in changeBpm, so the label,
                            // rotary and presenter agree.
                            binding.tvBpmValue.setText(String.valueOf(bpm));
                            binding.rotateView.setValue(bpm);
                            metronomePresenter.setBpm(bpm);
                        }
                ).show();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
        if (metronomePresenter != null) {
            metronomePresenter.resume();
        }
        LoginHelper.getInstance().showAd(getActivity(), AdPosition.TAB_TWO);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: ");
        metronomePresenter.pause();

        // Stopping here also swaps the button back to play and clears keep-screen-on, so leaving
        // the tab does not hold the screen awake.
        if (metronomePresenter.isPlaying) {
            stopMetronome();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (metronomePresenter != null) {
            metronomePresenter.release();
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    private void changeBeat() {
        // Wraps in both directions. From "6/8" (index 4), an add gives 5, which becomes 0 ("2/2").
        // From index 0, a reduce gives -1, which becomes 4.
        if (meterIndex >= meters.length)
            meterIndex = 0;
        else if (meterIndex < 0)
            meterIndex = meters.length - 1;

        binding.tvMeterValue.setText(meters[meterIndex]);
        // Takes the first character as the beat count, so "3/4" gives 3 and "6/8" gives 6. Both
        // the view and the audio presenter are updated, so indicators and ticks agree.
        int beats = Integer.parseInt(meters[meterIndex].substring(0, 1));
        viewPresenter.setBeats(beats);
        metronomePresenter.setBeats(beats);
    }

    private void changeBpm(boolean increase) {
        int bpm = metronomePresenter.getBpm();
        // Steps one BPM from the presenter's current value, then clamps: at 400, an add gives 401,
        // which is held at 400.
        if (increase) bpm++;
        else bpm--;

        // 限制范围
        if (bpm < 60) bpm = 60;
        else if (bpm > 400) bpm = 400;

        binding.tvBpmValue.setText(String.valueOf(bpm));
        binding.rotateView.setValue(bpm);
        metronomePresenter.setBpm(bpm);
    }

    private void changePlay() {
        if (metronomePresenter.isPlaying) {
            stopMetronome();
        } else {
            // A logged-in user starts only if checkVip returns true, and nothing happens
            // otherwise. A user who is not logged in starts only when the login callback reports
            // success.
            if (PayUtils.isLoggedIn()) {
                if (PayUtils.checkVip(mContext)) {
                    startMetronome();
                }
            } else {
                LoginHelper.getInstance().login(getActivity(), new LoginHelper.LoginCallback() {
                    @Override
                    public void onSuccess() {
                        startMetronome();
                    }
                });
            }
        }
    }

    private void startMetronome() {

        metronomePresenter.start();
        // 更新按钮 UI
        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.mipmap.icon_pause_black);
        if (drawable != null) {
            // setCompoundDrawables draws with the drawable's existing bounds, so they are set to
            // its intrinsic size first, otherwise the icon would not show.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            binding.tvPlay.setCompoundDrawables(drawable, null, null, null);
        }
        binding.tvPlay.setText("暂停");
        // Keeps the screen on while ticking, and stopMetronome clears the flag again.
        requireActivity().getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void stopMetronome() {
        metronomePresenter.stop();

        // 更新按钮 UI
        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.mipmap.icon_play_black);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            binding.tvPlay.setCompoundDrawables(drawable, null, null, null);
        }
        binding.tvPlay.setText("播放");
        requireActivity().getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

}
