package com.brarefen.modulenet.callback;

/**
 * Tap on an icon of a title bar; the argument names the icon.
 */
public interface IconClickCallback<T> {

    void onIconClick(T icon);
}
