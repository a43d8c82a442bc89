package com.prilania.tunerlite.ui.mime.chord.helper;

/**
 * Loads the chord library for {@link ChordMenuView}.
 */
public interface ChordMenuBasePresenter {
    /**
     * ChordMenuPresenter shows the loading dialog and then delivers the result to ChordMenuView.
     */
    void loadMenu();
}
