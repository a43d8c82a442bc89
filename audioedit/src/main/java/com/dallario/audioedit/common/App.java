package com.dallario.audioedit.common;

import com.brarefen.common.base.VTBApplication;

/**
 * The audio editor's application: its distribution channel and the address of its privacy policy.
 */
public class App extends VTBApplication {
    /**
     * Static and mutable. The launcher passes the channel to the login helper and to the privacy
     * page.
     */
    public static String channel = "official";
    public static String privacyUrl = "https://example.com/privacy.html";
}
