/*
 * Builds a detail dialog for one file from its path: its name, path, size, length and
 * last-modified time fill the ae_detail format string in that order.
 */
package com.sollevik.edit.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.blankj.utilcode.util.FileUtils;
import com.brarefen.common.utils.MediaUtils;
import com.sollevik.edit.utils.VTBStringUtils;
import com.sollevik.edit.utils.VTBTimeUtils;
import com.xcdjl.wyyytyq.R;

import java.io.File;

/** The file's name, path, size, length and date; its rename button renames the file through the listener. */
public class DetailDialog extends AlertDialog {

    public DetailDialog(Context context, String path, MoreOptionsDialog.MoreOptionsListener listener) {
        super(context);
        File file = new File(path);
        setTitle(R.string.ae_more_detail);
        // The length comes from MediaMetadataRetriever on the calling thread; a file it cannot
        // read shows a length of 0.
        setMessage(context.getString(R.string.ae_detail, file.getName(), path, FileUtils.getSize(file),
                MediaUtils.formatDuration(VTBStringUtils.getLocalVideoDuration(path)),
                VTBTimeUtils.formatDateTime(file.lastModified())));
        setButton(BUTTON_POSITIVE, context.getString(R.string.ae_got_it), (dialog, which) -> dismiss());
        // The rename dialog gets the same listener, so the caller is told the new path.
        setButton(BUTTON_NEUTRAL, context.getString(R.string.ae_rename),
                (dialog, which) -> new RenameDialog(context, path, listener).show());
    }
}
