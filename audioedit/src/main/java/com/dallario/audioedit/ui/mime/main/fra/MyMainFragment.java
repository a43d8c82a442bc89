/*
 * Shows the "my" tab: a switch, links to feedback, about, privacy and agreement pages, and an ad
 * on each resume. Clicks from the layout reach onClickCallback through binding.setOnClickListener,
 * and it picks the target by view id.
 */
package com.dallario.audioedit.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.dallario.audioedit.common.App;
import com.dallario.audioedit.databinding.FraMainMyBinding;
import com.brarefen.basecore.AdPosition;
import com.brarefen.basecore.LoginHelper;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BaseViewModel;
import com.brarefen.common.baseUi.AboutActivity;
import com.brarefen.common.baseUi.FeedbackActivity;
import com.brarefen.common.baseUi.UserPrivacyOrAgreementActivity;
import com.xcdjl.wyyytyq.R;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BaseViewModel> {

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // The listener body is empty, so toggling the switch changes nothing.
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        // An id not listed below matches no case, and the click does nothing.
        switch (view.getId()) {
            case R.id.ll_mine_message://消息
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_yinsi:
                // The privacy page gets the privacy type name, fixed studio and app name strings,
                // and the channel and privacy address from App. The agreement page below gets only
                // the type and the two names.
                Intent intent1 = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent1.putExtra("type", UserPrivacyOrAgreementActivity.AgreementType.privacy.name());
                intent1.putExtra("replayCompanyName", "示例工作室");
                intent1.putExtra("replayAppName", "极乐");
                intent1.putExtra("channelType", App.channel);
                intent1.putExtra("app_privacy", App.privacyUrl);
                startActivity(intent1);
                break;
            case R.id.ll_mine_tiaokuan:
                Intent intent2 = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent2.putExtra("type", UserPrivacyOrAgreementActivity.AgreementType.agreement.name());
                intent2.putExtra("replayCompanyName", "示例工作室");
                intent2.putExtra("replayAppName", "极乐");
                startActivity(intent2);
                break;
        }
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }


    @Override
    public void onResume() {
        // Shows the ad for the MY tab on every resume.
        super.onResume();
        // Shows the ad for the MY tab on every resume.
        LoginHelper.getInstance().showAd(getActivity(), AdPosition.TAB_MY);
    }
}
