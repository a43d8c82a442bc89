/*
 * View callback for the launch screen. LauncherActivity implements toMain by running the login
 * check.
 */
package com.dallario.audioedit.ui.mime.launcher;

import com.brarefen.common.base.BaseView;

public interface LauncherView extends BaseView {
    /**
     * 跳转到首页
     */
    void toMain();
}
