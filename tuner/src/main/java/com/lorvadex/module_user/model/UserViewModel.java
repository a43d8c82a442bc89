/*
 * Runs account requests for the user screens and posts each result to a LiveData field that the
 * screens observe. Values are set with postValue, so a result can be delivered from any thread.
 */
package com.lorvadex.module_user.model;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.brarefen.modulenet.callback.NetCallback;
import com.lorvadex.module_user.bean.UserInfo;

/**
 * Account requests of the user screens; each answer is posted to its LiveData.
 */
public class UserViewModel extends BaseViewModel {
    public final MutableLiveData<Boolean> phoneIsRegister = new MutableLiveData<>();
    /**
     * The signed-in user, or null when signing in failed.
     */
    public final MutableLiveData<UserInfo> loginUser = new MutableLiveData<>();

    public void checkPhoneIsRegister(LifecycleOwner owner, String phone) {
        // owner is not used here, and the answer from UserModel is posted unchanged.
        phoneIsRegister.postValue(UserModel.isPhoneRegistered(phone));
    }

    public void login(LifecycleOwner owner, String phone, String password) {
        UserModel.login(owner, phone, password, new NetCallback<UserInfo>() {
            @Override
            public void onHandlerStart() {
            }

            @Override
            public void onSuccess(UserInfo data) {
                loginUser.postValue(data);
            }

            @Override
            public void onFailed(String msg) {
                // Both failures and errors post null, so observers of loginUser can tell a failed
                // sign-in from a successful one only by the null value.
                loginUser.postValue(null);
            }

            @Override
            public void onError(int code, String error) {
                loginUser.postValue(null);
            }
        });
    }
}
