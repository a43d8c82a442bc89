package com.prilania.tunerlite.common;

import com.brarefen.common.base.VTBApplication;

/**
 * The tuner app. Smallest version for the "Mine" page (issue 10): the launcher issue's App replaces
 * it. mainPromotionId is the app's promotion channel, main_app_privacy its privacy-policy key.
 */
public class App extends VTBApplication {
    public static String mainPromotionId = "";
    public static String main_app_privacy = "";
}
