/*
 * Serves a tab screen whose tappable banners, avatar and course label each open a separate chord,
 * listening, course or profile activity. All layout clicks go through onClickCallback, which maps
 * the tapped view's id to an activity class and ignores ids it does not list. A banner ad is
 * placed into container5 once, when the view is set up, and only for users who are not VIP. An ad
 * for the TAB_THREE position is requested every time the fragment resumes.
 */
package com.prilania.tunerlite.ui.mime.main.fra;

import android.view.View;

import com.brarefen.basecore.AdPosition;
import com.brarefen.basecore.LoginHelper;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.modulepay.utils.PayUtils;
import com.prilania.tunerlite.databinding.FraMainThreeBinding;
import com.prilania.tunerlite.ui.mime.chord.ChordAllActivity;
import com.prilania.tunerlite.ui.mime.chord.ChordLearnCourseActivity;
import com.prilania.tunerlite.ui.mime.chord.ChordPracticeCourseActivity;
import com.prilania.tunerlite.ui.mime.chord.ListeningPracticeCourseActivity;
import com.prilania.tunerlite.ui.mime.course.ChordCourseActivity;
import com.prilania.tunerlite.ui.mime.main.MineActivity;
import com.xcdjl.wyyytyq.R;

public class ThreeMainFragment extends BaseFragment<FraMainThreeBinding, BasePresenter> {

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    @Override
    public void bindEvent() {
        // The data-bound layout forwards its clickable views to onClickCallback, so a new entry
        // needs its id added to the switch below.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        if (!PayUtils.isVip()) {
            LoginHelper.getInstance().showBanner(getActivity(), binding.container5);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_banner_1:
                skipAct(ChordAllActivity.class);
                break;
            case R.id.iv_banner_2:
                skipAct(ChordPracticeCourseActivity.class);
                break;
            case R.id.iv_banner_3:
                skipAct(ChordLearnCourseActivity.class);
                break;
            case R.id.iv_banner_4:
                skipAct(ListeningPracticeCourseActivity.class);
                break;
            case R.id.iv_head:
                skipAct(MineActivity.class);
                break;
            case R.id.tv_jc:
                skipAct(ChordCourseActivity.class);
                break;
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so returning from any launched activity requests the tab ad again.
        LoginHelper.getInstance().showAd(getActivity(), AdPosition.TAB_THREE);
    }
}
