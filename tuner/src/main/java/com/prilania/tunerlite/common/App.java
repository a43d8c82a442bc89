package com.prilania.tunerlite.common;

import com.brarefen.common.base.VTBApplication;

/**
 * The tuner's application: its promotion channel and the address of its privacy policy.
 */
public class App extends VTBApplication {
    public static String mainPromotionId = "tuner";
    public static String main_app_privacy = "";
}
