package com.sollevik.edit.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.widget.EditText;

import com.brarefen.common.utils.MediaUtils;
import com.brarefen.common.utils.ToastUtils2;
import com.xcdjl.wyyytyq.R;

import java.io.File;

/**
 * Asks for a new name of the file at path and renames it in its folder, keeping its extension; the
 * media store and the listener, if any, are told the old and the new path. An empty name or one
 * already taken is refused.
 */
public class RenameDialog extends AlertDialog {

    /**
     * Without a listener, only the media store is told of the new path.
     */
    public RenameDialog(Context context, String path) {
        this(context, path, null);
    }

    public RenameDialog(Context context, String path, MoreOptionsDialog.MoreOptionsListener listener) {
        super(context);
        File file = new File(path);
        String title = MediaUtils.getFileTitle(file.getName());
        EditText input = new EditText(context);
        input.setText(title);
        setTitle(R.string.ae_rename);
        setView(input);
        setButton(BUTTON_POSITIVE, context.getString(R.string.ae_ok), (dialog, which) -> {
            String name = input.getText().toString().trim();
            // The new name keeps whatever follows the title in the old file name; if "a.mp3" has
            // the title "a", the new file ends in ".mp3".
            File target = new File(file.getParent(), name + file.getName().substring(title.length()));
            if (name.isEmpty()) {
                ToastUtils2.show(context.getString(R.string.ae_rename_empty));
            } else if (target.exists() || !file.renameTo(target)) {
                ToastUtils2.show(context.getString(R.string.ae_rename_failed));
            } else {
                // The media store forgets the old path and lists the new one.
                MediaScannerConnection.scanFile(context, new String[]{path, target.getAbsolutePath()}, null, null);
                if (listener != null) {
                    // The old path is passed as it was given; the new one is absolute.
                    listener.onReanem(path, target.getAbsolutePath());
                }
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(R.string.ae_cancel), (dialog, which) -> dismiss());
    }
}
