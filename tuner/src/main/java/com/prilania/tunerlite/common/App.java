package com.prilania.tunerlite.common;

import com.brarefen.common.base.VTBApplication;
import com.brarefen.common.utils.AppConfig;

/**
 * The tuner's application: its promotion channel, the address of its privacy policy and its company.
 */
public class App extends VTBApplication {
    public static String mainPromotionId = "tuner";
    public static String main_app_privacy = "";

    @Override
    public void onCreate() {
        super.onCreate();
        // Set after super.onCreate, so the base application has finished its own start-up first.
        AppConfig.companyName = "示例软件工作室";
    }
}
