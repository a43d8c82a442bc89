/*
 * List page for the tuner beginner courses. tv_1 opens the guitar course screen, and tv_2 and tv_3
 * each open the shared detail page with their own background image, two title strings, an empty
 * third title and a content string. The back arrow finishes the screen. Users who are not VIP see
 * a banner placed in container5 rather than an interstitial.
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
import com.prilania.tunerlite.databinding.ActivityTunerCourseBinding;
import com.xcdjl.wyyytyq.R;

/**
 * 调音器入门课程列表页面
 */
public class TunerCourseActivity extends BaseActivity<ActivityTunerCourseBinding, BasePresenter> {
    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        binding.includeTitleBar.ivLeftBack.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
        if (!PayUtils.isVip()) {
            // The banner goes into container5; VIP users get no banner, and container5 keeps
            // whatever the layout gives it.
            LoginHelper.getInstance().showBanner(this, binding.container5);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_left_back:
                finish();
                break;
            case R.id.tv_1:
                skipAct(GuitarCourseActivity.class);
                break;
            case R.id.tv_2:
                // The two detail entries differ only in image and string resources; the third
                // title is empty for both.
                TunerCourseDetailActivity.start(this, R.mipmap.icon_tyq_jc_bg_1, getResources().getString(R.string.course_title_01), getResources().getString(R.string.course_title_02), "", getResources().getString(R.string.course_content_01));
                break;
            case R.id.tv_3:
                TunerCourseDetailActivity.start(this, R.mipmap.icon_tyq_jc_bg_2, getResources().getString(R.string.course_title_03), getResources().getString(R.string.course_title_04), "", getResources().getString(R.string.course_content_02));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setDataBindingLayout(R.layout.activity_tuner_course);
        // The status bar is set to light icons and text, matching the white back icon set in
        // initView.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }
}
