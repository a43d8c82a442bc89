/*
 * Launcher presenter contract. LauncherActivity calls proceed once privacy consent is settled.
 */
package com.dallario.audioedit.ui.mime.launcher;

import com.brarefen.common.base.BaseViewModel;

public interface LauncherPresenter extends BaseViewModel {
    void proceed();
}
