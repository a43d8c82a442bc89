/*
 * Base for the app's data-bound pages, driven by the fragment lifecycle: the host activity is
 * captured on attach, the layout is inflated when the view is requested, and the subclass setup
 * runs once that view exists. Screen starts and the loading dialog go through the host, and a
 * presenter handed to createPresenter is released when the page is destroyed.
 */
package com.brarefen.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base page. It binds {@link #onSetLayoutId()} as its view and then runs {@link #initView()} and
 * {@link #bindEvent()}, in this order; {@code binding} is null until then. {@code mContext} is the
 * host activity.
 */
public abstract class BaseFragment<B extends ViewDataBinding, P> extends Fragment {
    protected B binding;
    protected P presenter;
    protected FragmentActivity mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Taken on attach, so every later step, including skipAct before any view exists, has the
        // host.
        mContext = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, onSetLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so the view is in place and binding is already set.
        initView();
        bindEvent();
    }

    public abstract int onSetLayoutId();

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View view);

    public void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    public void skipAct(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    public void skipAct(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        // Every extra in the bundle is copied into the intent that opens the screen.
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void showLoadingDialog() {
        // If the host is not a BaseActivity, nothing is shown and the call does nothing.
        if (mContext instanceof BaseActivity) {
            ((BaseActivity<?, ?>) mContext).showLoadingDialog();
        }
    }

    public void hideLoadingDialog() {
        if (mContext instanceof BaseActivity) {
            ((BaseActivity<?, ?>) mContext).hideLoadingDialog();
        }
    }

    @Override
    public void onDestroy() {
        // Only a BasePresenter is released, dropping its view; a presenter of any other type is
        // left as it is.
        if (presenter instanceof BasePresenter) {
            ((BasePresenter<?>) presenter).release();
        }
        super.onDestroy();
    }
}
