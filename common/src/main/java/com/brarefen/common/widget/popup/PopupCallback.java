package com.brarefen.common.widget.popup;

/**
 * Callbacks of the app's popups.
 */
public interface PopupCallback {

    /**
     * Told the value the user picked in a popup.
     */
    interface Listener {
        void onValueSelected(Object value);
    }
}
