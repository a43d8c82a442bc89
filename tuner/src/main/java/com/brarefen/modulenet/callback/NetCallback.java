package com.brarefen.modulenet.callback;

/**
 * Answer of a service call: the parsed data, a refusal with its message, or an error with its code.
 */
public interface NetCallback<T> {

    void onHandlerStart();

    void onSuccess(T data);

    void onFailed(String msg);

    void onError(int code, String error);
}
