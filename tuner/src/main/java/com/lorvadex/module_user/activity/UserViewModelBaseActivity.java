package com.lorvadex.module_user.activity;

import androidx.databinding.ViewDataBinding;

import com.brarefen.common.base.BaseActivity;
import com.lorvadex.module_user.model.BaseViewModel;

/**
 * Base of the user screens: a screen bound to its layout that names the view model it works with.
 * Answers of the account requests may come on a worker thread, so their toasts go to the UI thread.
 */
public abstract class UserViewModelBaseActivity<B extends ViewDataBinding, P> extends BaseActivity<B, P> {

    public abstract BaseViewModel setBaseViewModel();

    @Override
    public void showToast(String msg) {
        // The lambda calls the base showToast, so the toast is shown on the UI thread whichever
        // thread calls this.
        runOnUiThread(() -> super.showToast(msg));
    }
}
