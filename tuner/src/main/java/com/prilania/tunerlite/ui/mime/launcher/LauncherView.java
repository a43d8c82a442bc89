/*
 * Launch screen; its presenter sends it on to the main screen.
 */
package com.prilania.tunerlite.ui.mime.launcher;

import com.brarefen.common.base.BaseView;

public interface LauncherView extends BaseView {
    /**
     * 跳转到主页面
     */
    void toMain();
}
