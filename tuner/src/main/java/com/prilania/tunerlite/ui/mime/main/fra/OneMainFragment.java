/*
 * Runs the tuner tab: four instrument tuner fragments share one container, only one is shown at a
 * time, and a RecordPresenter feeds measured frequencies to the chart view. initView creates the
 * presenter, adds the fragments and shows the one chosen by instrumentClasses. It then updates the
 * permission hints and starts recording only if audio recording is already allowed. The instrument
 * and tuning popups change instrumentClasses and instrumentDetailId, swap the shown fragment and
 * reset the chart. The auto switch pushes the current tuning's note table to the chart, and any
 * tone picked in a tuner fragment turns auto mode back off.
 */
package com.prilania.tunerlite.ui.mime.main.fra;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.PermissionUtils;
import com.brarefen.basecore.LoginHelper;
import com.brarefen.basecore.ThemeType;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.utils.PermissionHelper;
import com.brarefen.common.utils.ToastUtils2;
import com.brarefen.modulepay.utils.PayUtils;
import com.prilania.tunerlite.listener.InstrumentToneListener;
import com.prilania.tunerlite.databinding.FraMainOneBinding;
import com.prilania.tunerlite.entitys.InstrumentDetail;
import com.prilania.tunerlite.ui.mime.course.TunerCourseActivity;
import com.prilania.tunerlite.ui.mime.main.MineActivity;
import com.prilania.tunerlite.ui.mime.tuner.BaseInstrumentFragment;
import com.prilania.tunerlite.ui.mime.tuner.BassGuitarTunerFragment;
import com.prilania.tunerlite.ui.mime.tuner.GuitarTunerFragment;
import com.prilania.tunerlite.ui.mime.tuner.UkuleleTunerFragment;
import com.prilania.tunerlite.ui.mime.tuner.ViolinTunerFragment;
import com.prilania.tunerlite.ui.mime.tuner.presenter.InstrumentPresenter;
import com.prilania.tunerlite.ui.mime.tuner.presenter.RecordPresenter;
import com.prilania.tunerlite.ui.mime.tuner.view.InstrumentDetailPopup;
import com.prilania.tunerlite.ui.mime.tuner.view.InstrumentListPopup;
import com.prilania.tunerlite.utils.VTBStringUtils;
import com.xcdjl.wyyytyq.R;

import java.util.List;

public class OneMainFragment extends BaseFragment<FraMainOneBinding, BasePresenter> implements InstrumentToneListener {

    InstrumentPresenter instrumentPresenter;
    RecordPresenter recordPresenter;
    /**
     * All four fragments are built once in initInstrumentFragment and kept for the life of this
     * tab; they are hidden and shown, never replaced.
     */
    GuitarTunerFragment guitarTunerFragment;
    UkuleleTunerFragment ukuleleTunerFragment;
    BassGuitarTunerFragment bassGuitarTunerFragment;
    ViolinTunerFragment violinTunerFragment;

    /**
     * instrumentClasses is 1-based: 1 is guitar, 2 ukulele, 3 bass and 4 violin, and 3 is the start
     * value. instrumentDetailId is the id of the shown instrument's tuning, at first the
     * instrument's number.
     */
    private int instrumentClasses = 3;
    private int instrumentDetailId = 3;
    /**
     * This is the fragment now shown. setAudioModeData and the tuning popup read its tuning, so
     * initInstrumentView must set it before either runs.
     */
    private BaseInstrumentFragment currentInstrumentFra;

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // Auto mode is applied to the chart and to all four fragments, hidden ones too, so
        // switching instruments later keeps the mode. setAudioModeData then loads the note table
        // only when the switch is on, and a toast explains the chosen mode.
        binding.switchAuto.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.instrumentCharView.setAuto(isChecked);
            guitarTunerFragment.setAuto(isChecked);
            ukuleleTunerFragment.setAuto(isChecked);
            bassGuitarTunerFragment.setAuto(isChecked);
            violinTunerFragment.setAuto(isChecked);
            setAudioModeData();
            if (isChecked)
                ToastUtils2.show("不建议新手使用自动模式，以防误看误调");
            else
                ToastUtils2.show("您现在处于手动模式，请确认您在拨动正确的琴弦");
        });
    }

    @Override
    public void initView() {
        // The presenter is created first because initInstrumentView reads tunings from it.
        instrumentPresenter = new InstrumentPresenter(requireContext());
        initInstrumentFragment();
        initInstrumentView();
        showPermissionTipView();
        if (PermissionHelper.hasPermission(requireContext(), Manifest.permission.RECORD_AUDIO)) {
            initRecord();
        }
    }

    private void initInstrumentFragment() {
        guitarTunerFragment = GuitarTunerFragment.newInstance();
        ukuleleTunerFragment = UkuleleTunerFragment.newInstance();
        bassGuitarTunerFragment = BassGuitarTunerFragment.newInstance();
        violinTunerFragment = ViolinTunerFragment.newInstance();
        guitarTunerFragment.setListener(this);
        ukuleleTunerFragment.setListener(this);
        bassGuitarTunerFragment.setListener(this);
        violinTunerFragment.setListener(this);

        // Every fragment is added to the same container, and initInstrumentView then hides all but
        // one.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.add(R.id.fl_instruments, guitarTunerFragment);
        ft.add(R.id.fl_instruments, ukuleleTunerFragment);
        ft.add(R.id.fl_instruments, bassGuitarTunerFragment);
        ft.add(R.id.fl_instruments, violinTunerFragment);
        ft.commitAllowingStateLoss();
    }

    private void initInstrumentView() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // All four are hidden first, so only the chosen one is visible after this transaction.
        ft.hide(guitarTunerFragment).hide(ukuleleTunerFragment).hide(bassGuitarTunerFragment).hide(violinTunerFragment);
        if (instrumentClasses == 1) {
            binding.tvInstrumentDetail.setText("标准吉他");
            // Selecting an instrument resets the detail index to the instrument's own number, the
            // id of its first tuning, so it is not reset to 1 for every instrument.
            this.instrumentDetailId = 1;
            currentInstrumentFra = guitarTunerFragment;
        } else if (instrumentClasses == 2) {
            binding.tvInstrumentDetail.setText("尤克里里");
            this.instrumentDetailId = 2;
            currentInstrumentFra = ukuleleTunerFragment;
        } else if (instrumentClasses == 3) {
            binding.tvInstrumentDetail.setText("四弦贝斯");
            this.instrumentDetailId = 3;
            currentInstrumentFra = bassGuitarTunerFragment;
        } else if (instrumentClasses == 4) {
            binding.tvInstrumentDetail.setText("小提琴");
            this.instrumentDetailId = 4;
            currentInstrumentFra = violinTunerFragment;
        }
        // A fragment shown for the first time gets the first tuning in the presenter's list for
        // this instrument, so that list must not be empty.
        if (currentInstrumentFra.getInstrumentDetail() == null) {
            List<InstrumentDetail> detailList = instrumentPresenter.getInstrumentDetails(instrumentClasses);
            currentInstrumentFra.setInstrumentDetail(detailList.get(0));
        } else {
            // An instrument shown again keeps its tuning, so the label and the popup's mark
            // follow that tuning rather than the first one.
            binding.tvInstrumentDetail.setText(currentInstrumentFra.getInstrumentDetail().getName());
            this.instrumentDetailId = currentInstrumentFra.getInstrumentDetail().getId();
        }
        ft.show(currentInstrumentFra);
        // commitNow applies the hide and show at once rather than on a later pass.
        ft.commitNowAllowingStateLoss();
    }

    private void initRecord() {
        showPermissionTipView();
        // Each measured frequency goes straight to the chart view. Recording runs only while the
        // tab is resumed: onPause stops it and onResume starts it again.
        recordPresenter = new RecordPresenter(requireContext(), hz -> {
            binding.instrumentCharView.setCurrentHz(hz);
        });
        // When called from initView the tab is not yet resumed, so recording then starts in
        // onResume; when the tab is already resumed, it starts here at once.
        if (isResumed()) {
            recordPresenter.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (recordPresenter != null) {
            recordPresenter.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The default theme is set again each time this tab resumes.
        LoginHelper.getInstance().setTheme(getActivity(), ThemeType.DEFAULT);
        if (recordPresenter != null) {
            recordPresenter.start();
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tv_permission_tip:
                showPermissionDialog();
                break;
            case R.id.tv_instrument_name:
                showInstrumentListPopup();
                break;
            case R.id.tv_instrument_detail:
                showInstrumentDetailPopup();
                break;
            case R.id.tv_jc:
                skipAct(TunerCourseActivity.class);
                break;
            case R.id.iv_head:
                skipAct(MineActivity.class);
                break;
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }

    @Override
    public void onInstrumentTone(String toneName, double toneHz) {
        // setChecked(false) fires the switch listener, which turns auto off in the chart and in
        // every fragment and shows the manual-mode toast. If auto is already off, nothing more
        // happens.
        binding.instrumentCharView.setNote(toneName,toneHz);
        if (binding.switchAuto.isChecked()) {
            binding.switchAuto.setChecked(false);
        }
    }

    private void showInstrumentDetailPopup() {
        new InstrumentDetailPopup(requireContext(), (position, instrumentDetail) -> {
            // The popup's position is stored as the tuning id and compared with it, so picking the
            // tuning already shown does nothing. Otherwise the label and the fragment take the new
            // tuning, the chart is cleared and, in auto mode, given the new note table.
            if (this.instrumentDetailId != position) {
                this.instrumentDetailId = position;
                binding.tvInstrumentDetail.setText(instrumentDetail.getName());
                currentInstrumentFra.setInstrumentDetail(instrumentDetail);
                binding.instrumentCharView.reset();
                setAudioModeData();
            }
        }).show(binding.vBg2, instrumentPresenter.getInstrumentDetails(instrumentClasses), instrumentDetailId);
    }

    private void setAudioModeData() {
        // Only auto mode loads a table, passing the tuning's tone names and frequencies to the
        // chart together.
        if (binding.switchAuto.isChecked()) {
            InstrumentDetail detail = currentInstrumentFra.getInstrumentDetail();
            if (detail != null) {
                binding.instrumentCharView.setNoteTable(detail.getToneName(), detail.getToneHz());
            }
        }
    }

    private void showInstrumentListPopup() {
        new InstrumentListPopup(requireContext(), (position, instrumentName) -> {
            // Choosing the current instrument does nothing, and number 3 is switched to at once.
            // Any other number goes through LoginHelper's login when PayUtils.isVip is false, with
            // the switch run in its callback. When isVip is true it goes through
            // PayUtils.checkVip, and the switch happens only if that returns true.
            if (instrumentClasses != position) {
                if (position == 3) {
                    setInstrumentClasses(position, instrumentName);
                } else if (!PayUtils.isVip()) {
                    LoginHelper.getInstance().login(getActivity(), () -> setInstrumentClasses(position, instrumentName));
                } else if (PayUtils.checkVip(mContext)) {
                    setInstrumentClasses(position, instrumentName);
                }
            }
        }).show(binding.vBg2, instrumentClasses);
    }

    private void setInstrumentClasses(int position, String instrumentName) {
        // Order matters: initInstrumentView must pick the new fragment and its tuning before
        // setAudioModeData reads currentInstrumentFra.
        this.instrumentClasses = position;
        binding.tvInstrumentName.setText(instrumentName);
        binding.instrumentCharView.reset();
        initInstrumentView();
        setAudioModeData();
    }

    private void showPermissionDialog() {
        PermissionHelper.requestPermission(
                mContext,
                true,
                true,
                "",
                "使用调音器需要授予录音权限",
                true,
                VTBStringUtils.getPersmissionsPrompt(mContext),
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onResult(boolean granted) {
                        // A grant runs the record setup; a refusal refreshes the hints and shows a
                        // toast saying the tuner needs recording permission.
                        if (granted) {
                            initRecord();
                        } else {
                            showPermissionTipView();
                            ToastUtils2.show("使用调音器需要授予录音权限");
                        }
                    }
                }, Manifest.permission.RECORD_AUDIO);
    }

    private void showPermissionTipView() {
        // With permission, the two usage tips show and the permission prompt hides; without it the
        // reverse holds, so the prompt stays tappable until access is granted.
        boolean hasAudio = PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO);
        binding.tvTip1.setVisibility(hasAudio ? View.VISIBLE : View.GONE);
        binding.tvTip2.setVisibility(hasAudio ? View.VISIBLE : View.GONE);
        binding.tvPermissionTip.setVisibility(hasAudio ? View.GONE : View.VISIBLE);
    }
}
