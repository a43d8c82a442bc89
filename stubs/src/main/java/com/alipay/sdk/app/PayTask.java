package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * STAND-IN for Alipay's PayTask (billing, served by no registry). It only lets the pay flow run:
 * every payment ends unpaid, with resultStatus "4000" (order not paid); it never answers "9000".
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * orderInfo and showLoading are ignored.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "订单支付失败");
        result.put("result", "");
        return result;
    }
}
