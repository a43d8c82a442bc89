package com.brarefen.modulepay.utils;

/**
 * Names the pay flow shares: the tracked purchase event, the stored pay flag and the broadcasts of a
 * payment's outcome.
 */
public class PayActions {
    public static final String payEvent = "pay_event";
    public static final String KEY_PAY_FLAG = "pay_flag";
    /**
     * Senders and receivers of the pay outcome must use these exact strings, since intent actions
     * match by string equality.
     */
    public static final String ACTION_PAY_SUCCESS = "com.brarefen.modulepay.PAY_SUCCESS";
    public static final String ACTION_PAY_FAIL = "com.brarefen.modulepay.PAY_FAIL";
}
