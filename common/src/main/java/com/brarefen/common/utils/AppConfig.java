package com.brarefen.common.utils;

/**
 * Names of the running app; {@link com.brarefen.common.base.VTBApplication} fills the app name and
 * package, the app sets its company name.
 */
public class AppConfig {
    public static String appName = "";
    /**
     * Stays empty unless the app sets it; VTBApplication does not fill it.
     */
    public static String companyName = "";
    public static String appPackage = "";
}
