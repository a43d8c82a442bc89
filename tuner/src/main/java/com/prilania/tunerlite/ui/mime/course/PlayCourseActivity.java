/*
 * Course menu screen with two entries. tv_1 opens the guitar emulator course, and tv_2 opens the
 * shared detail page with a fixed background image, two titles, an empty third title and a body
 * text. The back arrow finishes the screen. Users who are not VIP get an interstitial when the
 * view is set up.
 */
package com.prilania.tunerlite.ui.mime.course;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.basecore.LoginHelper;
import com.brarefen.modulepay.utils.PayUtils;
import com.prilania.tunerlite.databinding.ActivityPlayCourseBinding;
import com.xcdjl.wyyytyq.R;

/**
 * 玩转吉他页面
 */
public class PlayCourseActivity extends BaseActivity<ActivityPlayCourseBinding, BasePresenter> {
    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // The back icon is tinted white to match the light status bar text set in onCreate.
        binding.includeTitleBar.ivLeftBack.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
        if (!PayUtils.isVip()) {
            LoginHelper.getInstance().showInterstitial(this);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tv_1:
                skipAct(GuitarEmulatorCourseActivity.class);
                break;
            case R.id.tv_2:
                // The empty third title is passed on to the detail page's fragment as is; the
                // detail page uses only the first title for its title bar, and only when it is
                // non-empty.
                TunerCourseDetailActivity.start(this, R.mipmap.icon_mnq_jc_bg, getResources().getString(R.string.course_title), getResources().getString(R.string.course_title_11), "", getResources().getString(R.string.course_content_07));
                break;
            case R.id.iv_left_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setDataBindingLayout(R.layout.activity_play_course);
        // statusBarDarkFont(false) gives light status bar icons and text for this page's dark
        // header.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }
}
