package com.brarefen.modulepay.utils;

import android.content.Context;

/**
 * The key under which the pay server lists this app's products: its package name.
 */
public class ProductIdProvider {

    public static String getProductKey(Context context) {
        // Equals the applicationId, so a build variant with its own id gets its own key.
        return context.getPackageName();
    }
}
