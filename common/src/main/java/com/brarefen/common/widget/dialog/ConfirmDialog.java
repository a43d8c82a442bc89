package com.brarefen.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Asks the user to confirm: OK reports {@link OnConfirmListener#onConfirm()}, Cancel, Back or a tap
 * outside report {@link OnConfirmListener#cancel()}.
 */
public class ConfirmDialog extends AlertDialog {

    public interface OnConfirmListener {
        void onConfirm();

        void cancel();
    }

    public ConfirmDialog(Context context, String title, String message, OnConfirmListener listener) {
        super(context);
        setTitle(title);
        setMessage(message);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> listener.onConfirm());
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (dialog, which) -> listener.cancel());
        // Only Back or an outside tap cancel; the buttons dismiss without cancelling, so each path
        // reports once.
        setOnCancelListener(dialog -> listener.cancel());
    }
}
