/*
 * Shows msg as a short toast, created with the context that VTBApplication.getContext() returns.
 */
package com.brarefen.common.utils;

import android.widget.Toast;

import com.brarefen.common.base.VTBApplication;

public class ToastUtils2 {

    public static void show(String msg) {
        Toast.makeText(VTBApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
