package com.brarefen.basecore;

/**
 * Look that {@link LoginHelper#setTheme} gives the host service's screens (part of its stand-in).
 */
public enum ThemeType {
    /**
     * The only value that setTheme can receive.
     */
    DEFAULT
}
