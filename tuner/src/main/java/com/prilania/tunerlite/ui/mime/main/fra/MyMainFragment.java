/*
 * Drives the settings tab: two switches, a sound-effect label, a user row and links to other
 * screens. initView reads the stored notification flag into one switch and writes it back on every
 * change. It also creates the SoundEffectProfile that onPause and onResume later use, and hides
 * the VIP and login rows for non-VIP users. The other switch is saved to the profile only in
 * onPause. onResume refreshes the effect label and, for VIP users, the user name, and taps are
 * routed by view id in onClickCallback.
 */
package com.prilania.tunerlite.ui.mime.main.fra;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.brarefen.basecore.LoginHelper;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.baseUi.AboutActivity;
import com.brarefen.common.baseUi.FeedbackActivity;
import com.brarefen.common.baseUi.UserPrivacyOrAgreementActivity;
import com.brarefen.modulepay.activity.VipActivity;
import com.brarefen.modulepay.utils.PayUtils;
import com.lorvadex.module_user.activity.login.LoginActivity;
import com.lorvadex.module_user.activity.userinfo.UserInfoActivity;
import com.lorvadex.module_user.bean.UserInfo;
import com.lorvadex.module_user.manager.UserManager;
import com.prilania.tunerlite.common.App;
import com.prilania.tunerlite.databinding.FraMainMyBinding;
import com.prilania.tunerlite.ui.mime.metronome.MetronomeSoundEffectActivity;
import com.prilania.tunerlite.ui.mime.metronome.SoundEffectProfile;
import com.xcdjl.wyyytyq.R;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {

    private SoundEffectProfile profile;
    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        boolean enabled = LoginHelper.getInstance().isNotifyEnabled(getActivity());
        binding.stGxh.setChecked(enabled);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LoginHelper.getInstance().setNotifyEnabled(getActivity(), isChecked);
            }
        });
        binding.stPmkq.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
        // profile must exist before onPause or onResume run, because both call it with no null
        // check.
        profile = new SoundEffectProfile(mContext);
        binding.stPmkq.setChecked(profile.isEnabled());
        // These rows are hidden only here; nothing in this class shows them again if the VIP state
        // changes while the tab lives.
        if (!PayUtils.isVip()) {
            binding.vip.setVisibility(View.GONE);
            binding.clLogin.setVisibility(View.GONE);
        }
    }

    /**
     * A null argument means the stored user is used. A user that is found is refreshed and stored
     * back in UserManager before its nickname is shown; with no user, the name field gets a fixed
     * login prompt instead.
     */
    private void showUserInfo(UserInfo user) {
        UserInfo userInfo = user == null ? UserManager.getInstance().getUserInfo() : user;
        if (userInfo != null) {
            userInfo.refreshInfo();
            UserManager.getInstance().setUserInfo(userInfo);
            binding.tvNameUser.setText(userInfo.getNickName());
        } else {
            binding.tvNameUser.setText("点击登录");
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ll_mine_metronome://节拍器音效
                skipAct(MetronomeSoundEffectActivity.class);
                break;
            case R.id.vip:
                startActivity(new Intent(mContext, VipActivity.class));
                break;
            case R.id.clLogin:
                // The same row leads to login when no user is stored and to the profile screen
                // otherwise.
                if (UserManager.getInstance().getUserInfo() == null)
                    startActivity(new Intent(mContext, LoginActivity.class));
                else
                    startActivity(new Intent(mContext, UserInfoActivity.class));
                break;
            case R.id.ll_mine_yinsi:
                // The privacy page also gets the promotion channel and the privacy value from App.
                // The agreement page below gets only the type and the two display names.
                Intent privacyIntent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                privacyIntent.putExtra("type", UserPrivacyOrAgreementActivity.AgreementType.privacy.name());
                privacyIntent.putExtra("replayCompanyName", "示例软件工作室");
                privacyIntent.putExtra("replayAppName", "极乐");
                privacyIntent.putExtra("channelType", App.mainPromotionId);
                privacyIntent.putExtra("app_privacy", App.main_app_privacy);
                startActivity(privacyIntent);
                break;
            case R.id.ll_mine_tiaokuan:
                Intent agreementIntent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                agreementIntent.putExtra("type", UserPrivacyOrAgreementActivity.AgreementType.agreement.name());
                agreementIntent.putExtra("replayCompanyName", "示例软件工作室");
                agreementIntent.putExtra("replayAppName", "极乐");
                startActivity(agreementIntent);
                break;
            case R.id.ll_mine_about_us://关于我们
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_message://意见反馈
                skipAct(FeedbackActivity.class);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The sound switch is saved here rather than on each toggle, so its value is stored
        // whenever the tab leaves the foreground.
        profile.setEnabled(binding.stPmkq.isChecked());
    }

    @Override
    public void onResume() {
        super.onResume();
        String effect = profile.getSelectedEffect();
        // An empty or null effect leaves the label with whatever text it already shows.
        if (!TextUtils.isEmpty(effect)) {
            binding.tvSoundEffect.setText(effect);
        }
        if (PayUtils.isVip()) {
            showUserInfo(null);
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

}
