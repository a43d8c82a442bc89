/*
 * Shows the metronome course menu. A back arrow finishes the activity, and two entries open
 * MetronomeCourseDetailActivity and MetronomeCourseTabActivity; users who are not VIP see an
 * interstitial ad during setup.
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
import com.prilania.tunerlite.databinding.ActivityMetronomeCourseBinding;
import com.xcdjl.wyyytyq.R;

public class MetronomeCourseActivity extends BaseActivity<ActivityMetronomeCourseBinding, BasePresenter> {

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        binding.includeTitleBar.ivLeftBack.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
        // The detail page opened from tv_1 makes the same check, so a non-VIP user going there
        // triggers a second interstitial request.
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
            // Only the target class is passed here, and unlike the chord menu's tuner entry, no
            // text or image values are handed over.
            skipAct(MetronomeCourseDetailActivity.class);
        } else if (id == R.id.tv_2) {
            skipAct(MetronomeCourseTabActivity.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_metronome_course);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }
}
