/*
 * Turns the on-screen keyboard off or on for one EditText. Hiding disables keyboard-on-focus
 * through reflection and falls back to a null input type; showing asks the input method service
 * directly.
 */
package com.prilania.tunerlite.utils;

import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Method;

/**
 * 软键盘显示与隐藏
 */
public class JokerKeyboardUtil {
    // 隐藏系统键盘
    public static void hideSoftInput(EditText editText) {
        Method setShowSoftInputOnFocus;
        String methodName = null;
        // SDK JELLY_BEAN and up looks up setShowSoftInputOnFocus, and ICE_CREAM_SANDWICH looks up
        // setSoftInputShownOnFocus. Older versions get no name and go straight to the fallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            methodName = "setShowSoftInputOnFocus";
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            methodName = "setSoftInputShownOnFocus";
        }
        if (methodName == null) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            try {
                // getMethod finds only public methods, inherited ones included; any failure to
                // find or call the method falls back to TYPE_NULL.
                setShowSoftInputOnFocus = EditText.class.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                // Passing false stops focus from opening the keyboard.
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (Exception e) {
                editText.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            }
        }
    }

    // 弹出系统键盘
    public static void showSoftInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // A flags value of 0 requests the keyboard with neither SHOW_IMPLICIT nor SHOW_FORCED.
        imm.showSoftInput(editText, 0);
    }
}
