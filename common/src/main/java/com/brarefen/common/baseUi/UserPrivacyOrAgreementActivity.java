/*
 * Chooses between the privacy policy and the user agreement from the intent, then sets both the
 * title and the formatted body text from that one choice.
 */
package com.brarefen.common.baseUi;

import android.os.Bundle;
import android.view.View;

import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.databinding.CommonActivityAgreementBinding;
import com.xcdjl.wyyytyq.R;

/**
 * Shows the user agreement or the privacy policy, as the "type" extra names it, filled with the
 * "replayAppName" and "replayCompanyName" extras.
 */
public class UserPrivacyOrAgreementActivity extends WrapperBaseActivity<CommonActivityAgreementBinding, BasePresenter> {

    /**
     * Used by name as the "type" extra; only privacy's name is matched, so any other value, or
     * none, shows the agreement.
     */
    public enum AgreementType {
        agreement, privacy
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.common_activity_agreement);
    }

    @Override
    public void initView() {
        // equals is called on the constant's name, so a missing extra gives false instead of
        // throwing.
        boolean privacy = AgreementType.privacy.name().equals(getIntent().getStringExtra("type"));
        String appName = getIntent().getStringExtra("replayAppName");
        String companyName = getIntent().getStringExtra("replayCompanyName");
        initToolBar(getString(privacy ? R.string.common_privacy_title : R.string.common_agreement_title));
        // appName and companyName fill the text's format arguments in that order; a missing extra
        // is null, which string formatting prints as "null".
        binding.tvContent.setText(getString(privacy ? R.string.common_privacy_text : R.string.common_agreement_text,
                appName, companyName));
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View view) {
    }
}
