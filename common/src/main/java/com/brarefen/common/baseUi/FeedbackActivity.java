package com.brarefen.common.baseUi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.databinding.CommonActivityFeedbackBinding;
import com.xcdjl.wyyytyq.R;

/**
 * Feedback form: an empty text is refused; otherwise the user is thanked and the form closes.
 * Sending the text to the maker's server is a host service that is not rebuilt here.
 */
public class FeedbackActivity extends WrapperBaseActivity<CommonActivityFeedbackBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.common_activity_feedback);
    }

    @Override
    public void initView() {
        initToolBar(getString(R.string.common_feedback_title));
    }

    @Override
    public void bindEvent() {
        // The layout's click variable; views that use it send their taps to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tv_submit) {
            // Trimmed, so a text of blanks only counts as empty and keeps the form open.
            if (TextUtils.isEmpty(binding.etContent.getText().toString().trim())) {
                showToast(getString(R.string.common_feedback_empty));
            } else {
                showToast(getString(R.string.common_feedback_thanks));
                finish();
            }
        }
    }
}
