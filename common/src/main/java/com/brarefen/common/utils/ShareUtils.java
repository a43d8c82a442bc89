package com.brarefen.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands a file to the apps that the user picks.
 */
public class ShareUtils {

    /** Shares the file through the app's FileProvider of the given authority. */
    public static void shareFile(Context context, String authority, String path) {
        // Throws IllegalArgumentException for a file outside the paths the provider is configured
        // to serve.
        Uri uri = FileProvider.getUriForFile(context, authority, new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(context.getContentResolver().getType(uri));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // From a non-activity context, startActivity needs FLAG_ACTIVITY_NEW_TASK, which is not
        // set here.
        context.startActivity(Intent.createChooser(intent, "分享"));
    }
}
