package com.prilania.tunerlite.ui.mime.launcher;

/**
 * The launcher calls init() once consent is known, and the implementation forwards it to the view.
 */
public interface LauncherPresenter {
    /**
     * Continues the launch once the user has agreed.
     */
    void init();
}
