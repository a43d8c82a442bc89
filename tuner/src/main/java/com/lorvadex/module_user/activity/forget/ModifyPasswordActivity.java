/*
 * Collects a phone number, a code, a new password and its repeat on the forget-password layout.
 * Four flags, one per input field, are set by TextWatchers and together decide whether the confirm
 * button is enabled. Pressing confirm starts a one-second RxJava timer held in a
 * CompositeDisposable, which onDestroy disposes. UserViewModel's phoneIsRegister is observed in
 * initView, and setBaseViewModel returns that same instance.
 */
package com.lorvadex.module_user.activity.forget;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.modulenet.callback.IconClickCallback;
import com.lorvadex.module_user.R;
import com.lorvadex.module_user.activity.UserViewModelBaseActivity;
import com.lorvadex.module_user.databinding.ActivityForgetPasswordBinding;
import com.lorvadex.module_user.model.BaseViewModel;
import com.lorvadex.module_user.model.UserViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ModifyPasswordActivity extends UserViewModelBaseActivity<ActivityForgetPasswordBinding, BasePresenter> {
    /**
     * Each of the four flags is true when its field holds non-whitespace text; only the matching
     * TextWatcher changes it.
     */
    private boolean phoneIsInputComplete = false;

    private boolean codeMsgComplete = false;

    private boolean passwordComplete = false;

    private boolean confirmPwdComplete = false;

    /**
     * Starts at 60 and drops by one on each tick of the timer in startGetCodeMsg.
     */
    private int timeCount = 60;

    private Thread timeThread = null;

    /**
     * Created with the activity; it is the instance handed out by setBaseViewModel and observed in
     * initView.
     */
    private final UserViewModel userViewModel = new UserViewModel();

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The button is enabled only when all four flags are true; clearing any one field disables it
     * again.
     */
    private void changeButtonStatus() {
        if (passwordComplete && phoneIsInputComplete && confirmPwdComplete && codeMsgComplete) {
            binding.btnConfirm.setEnabled(true);
        } else {
            binding.btnConfirm.setEnabled(false);
        }
    }

    private void checkPhone(String phone){
        //发送手机号去检测是否注册
        if(userViewModel != null){
            // The result arrives through userViewModel.phoneIsRegister, which initView observes.
            userViewModel.checkPhoneIsRegister(this,phone);
        }
    }

    /**
     * Nothing starts unless the phone flag is set; otherwise a prompt toast is shown and the
     * method returns.
     */
    private void startGetCodeMsg() {
        if (!phoneIsInputComplete) {
            showToast("请输入手机号");
            return;
        }
        // Runs for 60 seconds with a one-second interval, so onTick lowers timeCount about once
        // per second.
        CountDownTimer countDownTimer = new CountDownTimer(60 * 1000,  1000) {
            @Override
            public void onTick(long l) {
                timeCount --;
            }

            @Override
            public void onFinish() {
            }
        };
        countDownTimer.start();
    }

    @Override
    public BaseViewModel setBaseViewModel() {
        return userViewModel;
    }

    @Override
    public void bindEvent() {
        // Example: typing only spaces leaves the trimmed text empty, so phoneIsInputComplete stays
        // false and the button stays disabled.
        binding.etInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString().trim())) {
                    phoneIsInputComplete = false;
                } else {
                    phoneIsInputComplete = true;
                }
                changeButtonStatus();
            }
        });

        // The activity itself is the click listener for the confirm button.
        binding.btnConfirm.setOnClickListener(this);
        binding.etInputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString().trim())) {
                    codeMsgComplete = false;
                } else {
                    codeMsgComplete = true;
                }
                changeButtonStatus();
            }
        });
        binding.etInputPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString().trim())) {
                    passwordComplete = false;
                } else {
                    passwordComplete = true;
                }
                changeButtonStatus();
            }
        });
        binding.etConfirmInputPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString().trim())) {
                    confirmPwdComplete = false;
                } else {
                    confirmPwdComplete = true;
                }
                changeButtonStatus();
            }
        });
    }

    @Override
    public void initView() {
        // The toast appears only when the posted value is true.
        userViewModel.phoneIsRegister.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean exist) {
                if(exist){
                    ToastUtils.showShort("该手机号未注册！");
                }
            }
        });

        // The action bar's left icon closes the screen.
        binding.myActionBar.setLeftIconClick(new IconClickCallback<Integer>() {
            @Override
            public void onIconClick(Integer integer) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The forget-password layout is applied here; its binding type,
        // ActivityForgetPasswordBinding, is the class's first type parameter.
        setDataBindingLayout(R.layout.activity_forget_password);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.btnConfirm) {
            // After a one-second delay, the "验证码错误" toast is shown. The entered values are not
            // read. The Disposable is kept, so the timer is cancelled if the screen is destroyed.
            Observable.timer(1, TimeUnit.SECONDS)
                    .subscribe(new io.reactivex.rxjava3.core.Observer<Long>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(@NonNull Long aLong) {
                            showToast("验证码错误");
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy cancels a pending confirm timer, so its toast is not
        // shown on a destroyed screen.
        disposables.dispose();
        super.onDestroy();
    }
}
