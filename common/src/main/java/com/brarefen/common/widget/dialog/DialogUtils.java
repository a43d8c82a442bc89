/*
 * Builds a ConfirmDialog from the given title, message and listener and shows it at once, in a
 * single call.
 */
package com.brarefen.common.widget.dialog;

import android.content.Context;

public class DialogUtils {

    public static void showConfirmDialog(Context context, String title, String message,
                                         ConfirmDialog.OnConfirmListener listener) {
        new ConfirmDialog(context, title, message, listener).show();
    }
}
