/*
 * Shows the signed-in user's nickname and phone number from UserManager and signs the user out
 * with the logout button. onCreate sets the layout. initView fills it and bindEvent sends the
 * button's clicks to onClickCallback. initView reads the user without a null check, so it needs
 * someone to be signed in when this screen opens.
 */
package com.lorvadex.module_user.activity.userinfo;

import android.os.Bundle;
import android.view.View;

import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.lorvadex.module_user.R;
import com.lorvadex.module_user.bean.UserInfo;
import com.lorvadex.module_user.databinding.ActivityUserInfoBinding;
import com.lorvadex.module_user.manager.UserManager;

/**
 * The signed-in user's name and phone number, and signing out.
 */
public class UserInfoActivity extends BaseActivity<ActivityUserInfoBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_user_info);
    }

    @Override
    public void initView() {
        UserInfo user = UserManager.getInstance().getUserInfo();
        binding.tvNickName.setText(user.getNickName());
        binding.tvPhone.setText(user.getPhone());
        binding.myActionBar.setLeftIconClick(icon -> finish());
    }

    @Override
    public void bindEvent() {
        binding.btnLogout.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.btnLogout) {
            // logout clears both the cached user and its stored copy, so the next getUserInfo
            // returns null. finish then closes this screen, which would otherwise keep showing the
            // old user.
            UserManager.getInstance().logout();
            showToast("已退出登录");
            finish();
        }
    }
}
