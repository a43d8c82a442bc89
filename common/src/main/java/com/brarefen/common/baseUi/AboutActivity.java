/*
 * Fills the About screen from the running app's own package: the icon and label come from its
 * application info, the version name from the package manager.
 */
package com.brarefen.common.baseUi;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.databinding.CommonActivityAboutBinding;
import com.xcdjl.wyyytyq.R;

/**
 * Shows the app's icon, name and version.
 */
public class AboutActivity extends WrapperBaseActivity<CommonActivityAboutBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, so the base screen is ready; binding and initView run
        // inside this call.
        setDataBindingLayout(R.layout.common_activity_about);
    }

    @Override
    public void initView() {
        initToolBar(getString(R.string.common_about_title));
        PackageManager pm = getPackageManager();
        ApplicationInfo info = getApplicationInfo();
        binding.ivIcon.setImageDrawable(info.loadIcon(pm));
        binding.tvName.setText(info.loadLabel(pm));
        // Starts empty, so if the lookup fails the version line still formats, with a blank
        // version.
        String version = "";
        try {
            version = pm.getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
            // The running app is always installed.
        }
        // The version name fills the format argument of the version string resource.
        binding.tvVersion.setText(getString(R.string.common_about_version, version));
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View view) {
    }
}
