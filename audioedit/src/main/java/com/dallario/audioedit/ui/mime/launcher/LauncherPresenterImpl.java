/*
 * The launch screen's presenter: proceed sends its view straight on to the main screen.
 */
package com.dallario.audioedit.ui.mime.launcher;

import com.brarefen.common.base.BasePresenter;

public class LauncherPresenterImpl extends BasePresenter<LauncherView> implements LauncherPresenter {

    public LauncherPresenterImpl(LauncherView view) {
        super(view);
    }

    @Override
    public void proceed() {
        view.toMain();
    }
}
