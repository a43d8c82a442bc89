/*
 * Hosts FourMainFragment, created with newInstance(true), inside fl_container as a guitar course
 * screen. The screen has a back arrow that finishes the activity and shows an interstitial ad to
 * users who are not VIP.
 */
package com.prilania.tunerlite.ui.mime.course;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.brarefen.basecore.LoginHelper;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.modulepay.utils.PayUtils;
import com.prilania.tunerlite.databinding.ActivityGuitarCourseBinding;
import com.prilania.tunerlite.ui.mime.main.fra.FourMainFragment;
import com.xcdjl.wyyytyq.R;

public class GuitarCourseActivity extends BaseActivity<ActivityGuitarCourseBinding, BasePresenter> {

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        binding.includeTitleBar.ivLeftBack.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in fl_container, so repeated setup leaves one
        // instance.
        fragmentTransaction.replace(R.id.fl_container, FourMainFragment.newInstance(true));
        // commitNowAllowingStateLoss runs the transaction synchronously, so the fragment is
        // attached before this method continues, and it does not throw if the state was already
        // saved.
        fragmentTransaction.commitNowAllowingStateLoss();

        if (!PayUtils.isVip()) {
            LoginHelper.getInstance().showInterstitial(this);
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        // Only the back arrow id is handled.
        if (id == R.id.iv_left_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_guitar_course);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }
}
