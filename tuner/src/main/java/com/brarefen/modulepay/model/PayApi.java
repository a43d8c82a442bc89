package com.brarefen.modulepay.model;

import androidx.lifecycle.LifecycleOwner;

import com.brarefen.modulenet.callback.HttpCallback;

import okhttp3.ResponseBody;

/**
 * STAND-IN for the pay server (a host service, not rebuilt here): it answers every request as a
 * server that cannot be reached, so no product is listed and no order is created.
 */
public class PayApi {
    private static final String UNREACHABLE = "pay server unreachable";

    /**
     * Every call fails at once, whatever the arguments, and no request leaves the device.
     */
    public static void getAppPayPreId(LifecycleOwner owner, String appId, String token, int vipType, int payType,
                                      HttpCallback<ResponseBody> callback) {
        // Both callbacks run on the caller's thread before this method returns: onHandlerStart
        // first, then onFailed.
        callback.onHandlerStart();
        callback.onFailed(UNREACHABLE);
    }

    public static void getAppProductList(LifecycleOwner owner, String token, HttpCallback<ResponseBody> callback) {
        callback.onHandlerStart();
        callback.onFailed(UNREACHABLE);
    }
}
