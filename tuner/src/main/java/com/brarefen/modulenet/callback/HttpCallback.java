package com.brarefen.modulenet.callback;

/**
 * Answer of a raw HTTP request: the body on success, the reason on failure.
 */
public interface HttpCallback<T> {

    void onHandlerStart();

    void onSuccess(T data);

    void onFailed(String error);
}
