/*
 * Signs a user in by phone and password: a click on the confirm button checks both fields and
 * hands them to the view model, whose loginUser answer, heard by the observer set in initView,
 * either shows a failure toast or stores the user and closes the screen. The forget-password link
 * opens the password change screen instead.
 */
package com.lorvadex.module_user.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brarefen.common.base.BasePresenter;
import com.lorvadex.module_user.R;
import com.lorvadex.module_user.activity.UserViewModelBaseActivity;
import com.lorvadex.module_user.activity.forget.ModifyPasswordActivity;
import com.lorvadex.module_user.databinding.ActivityLoginBinding;
import com.lorvadex.module_user.manager.UserManager;
import com.lorvadex.module_user.model.BaseViewModel;
import com.lorvadex.module_user.model.UserViewModel;

/**
 * Sign-in with phone number and password; a signed-in user is stored and the screen closes.
 */
public class LoginActivity extends UserViewModelBaseActivity<ActivityLoginBinding, BasePresenter> {
    /**
     * Created with the screen and handed out by setBaseViewModel, so the base class and this
     * screen share one view model.
     */
    private final UserViewModel userViewModel = new UserViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_login);
    }

    @Override
    public BaseViewModel setBaseViewModel() {
        return userViewModel;
    }

    @Override
    public void initView() {
        binding.myActionBar.setLeftIconClick(icon -> finish());
        userViewModel.loginUser.observe(this, user -> {
            // A null user is how a failed sign-in arrives.
            if (user == null) {
                showToast("登录失败");
                return;
            }
            // Stored before finish so that code reading UserManager, such as the VIP checks in
            // PayUtils, sees the user as signed in.
            UserManager.getInstance().setUserInfo(user);
            showToast("登录成功");
            finish();
        });
    }

    @Override
    public void bindEvent() {
        binding.btnConfirm.setOnClickListener(this);
        binding.tvForgetPassword.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.btnConfirm) {
            String phone = binding.etInputPhone.getText().toString().trim();
            // Trimmed first, so a field holding only spaces counts as empty.
            String password = binding.etInputPassword.getText().toString().trim();
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
                showToast("请输入手机号和密码");
                return;
            }
            // The outcome comes back through the loginUser observer, not as a return value.
            userViewModel.login(this, phone, password);
        } else if (view.getId() == R.id.tvForgetPassword) {
            startActivity(new Intent(this, ModifyPasswordActivity.class));
        }
    }
}
