/*
 * Shows a static guitar emulator course page. The white-tinted back arrow in the title bar
 * finishes the activity, and users who are not VIP see an interstitial ad during view setup.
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
import com.prilania.tunerlite.databinding.ActivityGuitarEmulatorCourseBinding;
import com.xcdjl.wyyytyq.R;

public class GuitarEmulatorCourseActivity extends BaseActivity<ActivityGuitarEmulatorCourseBinding, BasePresenter> {

    @Override
    public void bindEvent() {
        // The root binding and the included title bar get the same handler, so the back arrow
        // inside the title bar reaches onClickCallback.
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
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dark-font flag is false, which gives light status bar icons.
        setDataBindingLayout(R.layout.activity_guitar_emulator_course);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }
}
