package com.brarefen.modulepay.activity;

import androidx.lifecycle.LifecycleOwner;

/**
 * Pay logic of the VIP screen: places an order and reads the membership back after paying.
 */
public interface PayPresenter {

    /**
     * @param userId    the user id
     * @param token     the user's token
     * @param packageId the product bought
     * @param payType   0 Alipay, 1 WeChat
     */
    void requestPrePayId(LifecycleOwner lifecycleOwner, String userId, String token, int packageId, int payType);

    void queryPayInfo(LifecycleOwner lifecycleOwner);
}
