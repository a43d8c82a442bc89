package com.brarefen.common.base;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brarefen.common.databinding.CommonActivityWrapperBinding;
import com.xcdjl.wyyytyq.R;

/**
 * Base screen under a title bar: the subclass layout is bound into the wrapper's content area. The
 * back button closes the screen.
 */
public abstract class WrapperBaseActivity<B extends ViewDataBinding, P> extends BaseActivity<B, P> {
    private CommonActivityWrapperBinding wrapperBinding;

    @Override
    protected void setDataBindingLayout(int layoutId) {
        // The wrapper becomes the content view first; the subclass layout is then inflated into
        // flContent and attached to it.
        wrapperBinding = DataBindingUtil.setContentView(this, R.layout.common_activity_wrapper);
        wrapperBinding.tvTitleBack.setOnClickListener(v -> finish());
        binding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, wrapperBinding.flContent, true);
        // Runs after both bindings exist, so initView may call initToolBar and use binding.
        initView();
        bindEvent();
    }

    /**
     * Only usable after setDataBindingLayout; before it the wrapper binding is null.
     */
    public void initToolBar(String title) {
        wrapperBinding.tvTitle.setText(title);
    }

    /**
     * Shows the title bar's right button, with its word, and sends its taps to
     * {@link #onClickCallback(View)}.
     */
    public void setRightImageOnClickListener() {
        wrapperBinding.ivTitleRight.setVisibility(View.VISIBLE);
        wrapperBinding.tvTitleRight.setVisibility(View.VISIBLE);
        wrapperBinding.ivTitleRight.setOnClickListener(this);
    }
}
