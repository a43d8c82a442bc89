package com.brarefen.basecore;

/**
 * Pages on which {@link LoginHelper#showAd} places an ad (part of the host-service stand-in).
 */
public enum AdPosition {
    /**
     * Values passed to showAd(Activity, AdPosition); none carries data of its own.
     */
    TAB_ONE, TAB_TWO, TAB_THREE, TAB_MY
}
