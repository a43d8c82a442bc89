package com.brarefen.common.base;

/**
 * View side of a presenter: the screens that a {@link BasePresenter} drives.
 */
public interface BaseView {

    void hideLoading();

    /**
     * Shows the loading dialog; hideLoading is the matching call that closes it.
     */
    void showLoadingDialog();

    /**
     * Told when the network comes or goes; most screens ignore it.
     */
    default void networkstateChange(boolean isAvailable) {
    }
}
