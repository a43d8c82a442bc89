/*
 * Launch presenter: init sends the view straight to the main screen, with no step in between.
 */
package com.prilania.tunerlite.ui.mime.launcher;

import com.brarefen.common.base.BasePresenter;

public class LauncherPresenterImpl extends BasePresenter<LauncherView> implements LauncherPresenter {

    public LauncherPresenterImpl(LauncherView view) {
        super(view);
    }

    @Override
    public void init() {
        view.toMain();
    }
}
