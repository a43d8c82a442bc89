/*
 * Runs the start-up screen. It first checks privacy consent, then lets the presenter initialise,
 * then passes through a login check and a splash before opening the main screen. onCreate shows
 * the consent dialog if consent was never recorded; otherwise it calls presenter.init at once, and
 * agreeing in the dialog also calls init. toMain, part of LauncherView, asks the login helper to
 * check login and on success shows the splash, then starts MainActivity and finishes. A background
 * thread copies the database file while all of this happens.
 */
package com.prilania.tunerlite.ui.mime.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.brarefen.basecore.LoginHelper;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.VTBApplication;
import com.brarefen.common.baseUi.UserPrivacyOrAgreementActivity;
import com.brarefen.common.utils.EventTracker;
import com.brarefen.common.widget.dialog.PermissionsDialog;
import com.prilania.tunerlite.common.App;
import com.prilania.tunerlite.databinding.ActivityLauncherBinding;
import com.prilania.tunerlite.ui.mime.main.MainActivity;
import com.prilania.tunerlite.utils.DbUtils;
import com.xcdjl.wyyytyq.R;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {

    /**
     * 跳转到主页面
     */
    @Override
    public void toMain() {
        // start runs only from the success callback of the login check, which receives the
        // promotion id from App.
        LoginHelper.getInstance().checkLogin(this, App.mainPromotionId, new LoginHelper.ToMainCallback() {
            @Override
            public void onSuccess() {
                start();
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // While the splash is showing, the overlay consumes every touch so views beneath
                // it receive none; otherwise touches pass through.
                if (LoginHelper.getInstance().isSplashShowing()) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void onClickCallback(View view) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        createPresenter(new LauncherPresenterImpl(this));
        permissionsCheck();

        // The copy runs on its own thread and nothing here waits for it; any exception is only
        // printed, and launch continues either way.
        new Thread() {
            @Override
            public void run() {
                try {
                    DbUtils.copyDBFile(getApplicationContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void permissionsCheck() {
        if (!EventTracker.isPrivacyAccepted(this)) {
            showPermissionsDialog();
        } else {
            presenter.init();
        }
    }

    private void showPermissionsDialog() {
        Dialog dialog = new PermissionsDialog(this,
                new PermissionsDialog.PermissionCallback() {
                    @Override
                    public void onAgree() {
                        // The application is told of consent first, then the presenter
                        // initialises, and only then is consent saved so the dialog is skipped on
                        // later launches.
                        VTBApplication.getInstance().onAgreed();
                        presenter.init();
                        EventTracker.setPrivacyAccepted(LauncherActivity.this, true);
                    }

                    @Override
                    public void onShowAgreement() {
                        Intent it = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                        it.putExtra("type", UserPrivacyOrAgreementActivity.AgreementType.agreement.name());
                        it.putExtra("replayCompanyName", "示例企业");
                        it.putExtra("replayAppName", "极乐");
                        startActivity(it);
                    }

                    @Override
                    public void onDisagree() {
                        // Declining exits the whole app, not just this screen.
                        VTBApplication.getInstance().exitApp();

                    }

                    @Override
                    public void onShowPrivacy() {
                        Intent it = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                        it.putExtra("type", UserPrivacyOrAgreementActivity.AgreementType.privacy.name());
                        it.putExtra("replayCompanyName", "示例企业");
                        it.putExtra("replayAppName", "极乐");
                        it.putExtra("channelType", App.mainPromotionId);
                        it.putExtra("app_privacy", App.main_app_privacy);
                        startActivity(it);
                    }
                });
        // The dialog is shown only while the activity is not finishing, because a window shown for
        // a finishing activity can fail.
        if (!this.mContext.isFinishing()) {
            dialog.show();
        }

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    private void start() {
        LoginHelper.getInstance().showSplash(this, binding.container, new LoginHelper.LoginCallback() {
            @Override
            public void onSuccess() {
                // finish removes the launcher, so going back from the main screen does not return
                // here.
                Intent it = new Intent(mContext, MainActivity.class);
                startActivity(it);
                finish();
            }
        });
    }

}
