/*
 * Launch screen that gates the app behind a privacy consent dialog, seeds local data and then
 * shows a splash before opening MainActivity. On create it sets the layout, creates the presenter
 * and checks whether privacy was accepted. If it was not, it shows the consent dialog and imports
 * albums from a bundled JSON asset. If it was, it asks the presenter to proceed. The toMain
 * callback runs the login check, and start then shows the splash and opens MainActivity when it
 * succeeds. On every launch a separate background thread copies the database file and prepares the
 * song table.
 */
package com.dallario.audioedit.ui.mime.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.sollevik.edit.dao.DatabaseManager;
import com.sollevik.edit.entitys.AlbumJson;
import com.sollevik.edit.utils.DbUtils;
import com.dallario.audioedit.common.App;
import com.dallario.audioedit.databinding.ActivityLauncherBinding;
import com.dallario.audioedit.json.JsonAssetLoader;
import com.dallario.audioedit.ui.mime.main.MainActivity;
import com.brarefen.basecore.LoginHelper;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.VTBApplication;
import com.brarefen.common.baseUi.UserPrivacyOrAgreementActivity;
import com.brarefen.common.utils.EventTracker;
import com.brarefen.common.widget.dialog.PermissionsDialog;
import com.xcdjl.wyyytyq.R;

import java.util.ArrayList;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {


    @Override
    public void initView() {
    }

    @Override
    public void bindEvent() {
        // The masker view consumes every touch while the splash is showing, by returning true, so
        // the touch never reaches the views beneath it. Otherwise it returns false and the event
        // passes on.
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (LoginHelper.getInstance().isSplashShowing()){
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void toMain() {
        // Only the onSuccess path of checkLogin continues to start(), so the launcher stays on
        // screen until the login check reports success.
        LoginHelper.getInstance().checkLogin(this, App.channel,new LoginHelper.ToMainCallback() {
            @Override
            public void onSuccess() {
                start();
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDataBindingLayout(R.layout.activity_launcher);
        // The presenter must exist before permissionsCheck, because the accepted path calls
        // presenter.proceed at once and onAgree calls it later.
        createPresenter(new LauncherPresenterImpl(this));
        permissionsCheck();


        // Copy the database file and prepare the song data off the main thread
        new Thread() {
            public void run() {
                try {
                    // The file is copied before the song DAO prepares, so prepare works on the
                    // copied database. An exception from either step is only printed and does not
                    // stop the launch flow.
                    DbUtils.copyDBFile(getApplicationContext());
                    DatabaseManager.getInstance(getApplicationContext()).getSongDao().prepare();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }.start();
    }



    /**
     * 权限检测
     */
    private void permissionsCheck() {
        // On a first launch the dialog and the album import start together, so the import runs
        // while the user is still deciding. Returning users skip both and proceed at once.
        if (!EventTracker.isPrivacyAccepted(this)) {
            showPermissionsDialog();
            initAlbumData();
        } else {
            presenter.proceed();
        }
    }

    private void initAlbumData() {
        // The manager is fetched on the main thread and captured by the worker. Each array element
        // is parsed into an AlbumJson, and the whole list is stored in one insertAll call, so an
        // empty array inserts an empty list.
        DatabaseManager manager = DatabaseManager.getInstance(getApplicationContext());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                ArrayList<AlbumJson> albumJsons = new ArrayList<>();
                JsonArray jsonArray = JsonAssetLoader.readJsonArray("hot_album.json", LauncherActivity.this);
                for (int i = 0; i < jsonArray.size(); i++) {
                    albumJsons.add(gson.fromJson(jsonArray.get(i), AlbumJson.class));
                }
                manager.getAlbumDao().insertAll(albumJsons);
            }
        }).start();
    }


    /**
     * 展示权限弹窗
     */
    private void showPermissionsDialog() {
        // The two document links open the same agreement screen with a different type, disagreeing
        // exits the app, and only agreeing moves the launch forward.
        Dialog dialog = new PermissionsDialog(this, new PermissionsDialog.PermissionCallback() {

            @Override
            public void onShowAgreement() {
                Intent intentUserPrivacyOrAgreementAct = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intentUserPrivacyOrAgreementAct.putExtra("type", UserPrivacyOrAgreementActivity.AgreementType.agreement.name());
                intentUserPrivacyOrAgreementAct.putExtra("replayCompanyName", "示例企业");
                intentUserPrivacyOrAgreementAct.putExtra("replayAppName", "极乐");
                startActivity(intentUserPrivacyOrAgreementAct);

            }

            @Override
            public void onDisagree() {
                VTBApplication.getInstance().exitApp();
            }

            @Override
            public void onShowPrivacy() {

                // Unlike the agreement link, the privacy screen also receives the channel and the
                // privacy URL.
                Intent intentUserPrivacyOrAgreementAct = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intentUserPrivacyOrAgreementAct.putExtra("type", UserPrivacyOrAgreementActivity.AgreementType.privacy.name());
                intentUserPrivacyOrAgreementAct.putExtra("replayCompanyName", "示例企业");
                intentUserPrivacyOrAgreementAct.putExtra("replayAppName", "极乐");
                intentUserPrivacyOrAgreementAct.putExtra("channelType", App.channel);
                intentUserPrivacyOrAgreementAct.putExtra("app_privacy", App.privacyUrl);
                startActivity(intentUserPrivacyOrAgreementAct);
            }

            @Override
            public void onAgree() {
                // The application hook runs first, then the table copy, then proceed. The accepted
                // flag is stored last, and on later launches it sends permissionsCheck straight to
                // presenter.proceed.
                VTBApplication.getInstance().onAgreed();
                DbUtils.copyTable(mContext);
                presenter.proceed();
                EventTracker.setPrivacyAccepted(LauncherActivity.this, true);


            }
        });
        // The dialog is shown only while the activity is not finishing, so no window is opened for
        // an activity that is going away.
        if (!mContext.isFinishing()) {
            dialog.show();
        }
    }


    private void start() {



        // The splash is drawn into binding.container. On success MainActivity opens and the
        // launcher finishes, so Back does not return to it.
        LoginHelper.getInstance().showSplash(this, binding.container, new LoginHelper.LoginCallback() {
            @Override
            public void onSuccess() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

}
