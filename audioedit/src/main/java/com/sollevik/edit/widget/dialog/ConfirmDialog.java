/*
 * Builds a confirmation dialog whose message is the delete string plus a question mark. The
 * positive button runs the given action and the negative button only dismisses; the caller must
 * call show.
 */
package com.sollevik.edit.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.xcdjl.wyyytyq.R;

/** Asks before a row is deleted; OK runs the action. */
public class ConfirmDialog extends AlertDialog {

    public ConfirmDialog(Context context, Runnable onConfirm) {
        super(context);
        setMessage(context.getString(R.string.ae_delete) + "?");
        setButton(BUTTON_POSITIVE, context.getString(R.string.ae_ok), (dialog, which) -> onConfirm.run());
        setButton(BUTTON_NEGATIVE, context.getString(R.string.ae_cancel), (dialog, which) -> dismiss());
    }
}
