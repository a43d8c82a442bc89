package com.brarefen.common.base;

/**
 * Presenter that holds its view until {@link #release()}; the base screens release it when they are
 * destroyed.
 */
public class BasePresenter<V extends BaseView> {
    protected V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    public void release() {
        // After release, a presenter whose work ends later must check view for null.
        view = null;
    }
}
