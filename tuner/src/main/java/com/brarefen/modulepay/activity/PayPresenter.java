package com.brarefen.modulepay.activity;

import androidx.lifecycle.LifecycleOwner;

/**
 * Pay logic of the VIP screen: places an order and reads the membership back after paying.
 */
public interface PayPresenter {

    /**
     * @param type      the user id
     * @param channel   the user's token
     * @param packageId the product bought
     * @param payType   0 Alipay, 1 WeChat
     */
    void requestPrePayId(LifecycleOwner lifecycleOwner, String type, String channel, int packageId, int payType);

    /**
     * The result goes to the view through PayView.refreshPayInfo.
     */
    void queryPayInfo(LifecycleOwner lifecycleOwner);
}
