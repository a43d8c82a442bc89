/*
 * Shows a chord course menu screen. Its back arrow is tinted white and closes the screen. One
 * entry opens the chord course detail screen, and another opens the tuner course detail screen
 * with fixed image and string resources. Users who are not VIP also get an interstitial ad when
 * the view is set up.
 */
package com.prilania.tunerlite.ui.mime.course;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.brarefen.basecore.LoginHelper;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.modulepay.utils.PayUtils;
import com.prilania.tunerlite.databinding.ActivityChordCourseBinding;
import com.xcdjl.wyyytyq.R;

public class ChordCourseActivity extends BaseActivity<ActivityChordCourseBinding, BasePresenter> {

    @Override
    public void bindEvent() {
        // Hands onClickCallback to the binding and to the included title bar, so clicks bound in
        // either layout reach the id switch below.
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        binding.includeTitleBar.ivLeftBack.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
        if (!PayUtils.isVip()) {
            LoginHelper.getInstance().showInterstitial(this);
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_left_back) {
            finish();
        } else if (id == R.id.tv_1) {
            skipAct(ChordCourseDetailActivity.class);
        } else if (id == R.id.tv_2) {
            // Passes an empty string as the fourth text argument, the only text argument left
            // blank.
            TunerCourseDetailActivity.start(this, R.mipmap.icon_tyq_jc_bg_1, getResources().getString(R.string.course_title_09),getResources().getString(R.string.course_title_10),"",getResources().getString(R.string.course_content_06));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_chord_course);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }
}
