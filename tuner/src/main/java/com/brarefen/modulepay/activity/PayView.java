package com.brarefen.modulepay.activity;

import com.brarefen.common.base.BaseView;
import com.lorvadex.module_user.bean.UserInfo;

/**
 * The VIP purchase screen as {@link VipActivityPresenter} drives it.
 */
public interface PayView extends BaseView {

    /**
     * The user's membership after a payment, or false and null when it could not be read.
     */
    void refreshPayInfo(boolean success, UserInfo userInfo);

    void createOrderIdFinish(boolean isSuccess);

    void tokenFaild();

    /**
     * This is the payment outcome. On true, VipActivity re-queries the membership through
     * queryPayInfo.
     */
    void PayStatus(boolean status);
}
