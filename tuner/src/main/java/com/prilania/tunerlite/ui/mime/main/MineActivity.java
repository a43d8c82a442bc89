/*
 * Gives MyMainFragment a screen of its own. onCreate binds the layout, initView tints the back
 * arrow white and places the fragment in the container, and a tap on the back arrow closes the
 * activity.
 */
package com.prilania.tunerlite.ui.mime.main;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.prilania.tunerlite.databinding.ActivityMineBinding;
import com.prilania.tunerlite.ui.mime.main.fra.MyMainFragment;
import com.xcdjl.wyyytyq.R;

public class MineActivity extends BaseActivity<ActivityMineBinding, BasePresenter>{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_mine);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public void bindEvent() {
        // The root binding and the included title bar get the same click handler, which acts only
        // on the back arrow.
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        binding.includeTitleBar.ivLeftBack.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        MyMainFragment myMainFragment = MyMainFragment.newInstance();
        transaction.replace(R.id.fl_container, myMainFragment);
        // commitNowAllowingStateLoss attaches the fragment at once and does not throw if state was
        // already saved, though in that case the change can be lost.
        transaction.commitNowAllowingStateLoss();

    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            case R.id.iv_left_back:
                finish();
                break;
        }
    }
}
