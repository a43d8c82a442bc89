package com.brarefen.common.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.brarefen.common.utils.ToastUtils2;

/**
 * Base screen. A subclass calls {@link #setDataBindingLayout(int)} after super.onCreate; that binds
 * the layout and then runs {@link #initView()} and {@link #bindEvent()}, in this order. Clicks on
 * views given this activity as listener go to {@link #onClickCallback(View)}.
 */
public abstract class BaseActivity<B extends ViewDataBinding, P> extends AppCompatActivity implements View.OnClickListener {
    protected B binding;
    protected P presenter;
    protected FragmentActivity mContext;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the subclass calls setDataBindingLayout, so initView can already use
        // mContext.
        mContext = this;
    }

    protected void setDataBindingLayout(int layoutId) {
        // Binding is assigned before initView runs; both hooks see it non-null only through this
        // path.
        binding = DataBindingUtil.setContentView(this, layoutId);
        initView();
        bindEvent();
    }

    public void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    public abstract void initView();

    /**
     * Wires the listeners; a screen without any keeps this empty one.
     */
    public void bindEvent() {
    }

    public abstract void onClickCallback(View view);

    @Override
    public void onClick(View view) {
        onClickCallback(view);
    }

    public void skipAct(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showToast(String msg) {
        ToastUtils2.show(msg);
    }

    public void showLoadingDialog() {
        // One dialog is made lazily and reused. It is not cancelable, so only hideLoadingDialog
        // closes it.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        // Does nothing if the dialog was never shown.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity goes, so its window does not outlive the activity.
        hideLoadingDialog();
        // Only presenters that extend BasePresenter are released; any other presenter is left as
        // is.
        if (presenter instanceof BasePresenter) {
            ((BasePresenter<?>) presenter).release();
        }
        super.onDestroy();
    }
}
