/*
 * Shows a static chord course detail page. Its only handled action is the title-bar back arrow,
 * which finishes the activity, and users who are not VIP see an interstitial ad when the view is
 * set up.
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
import com.prilania.tunerlite.databinding.ActivityChordCourseDetailBinding;
import com.xcdjl.wyyytyq.R;

public class ChordCourseDetailActivity extends BaseActivity<ActivityChordCourseDetailBinding, BasePresenter> {

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // Tints the back arrow white to match the light status bar font chosen in onCreate.
        binding.includeTitleBar.ivLeftBack.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
        if (!PayUtils.isVip()) {
            LoginHelper.getInstance().showInterstitial(this);
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        // Any other clicked id is ignored.
        if (id == R.id.iv_left_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_chord_course_detail);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }
}
