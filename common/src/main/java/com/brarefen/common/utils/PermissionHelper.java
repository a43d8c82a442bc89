package com.brarefen.common.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runtime permissions: asks for missing ones, after a prompt dialog if wanted, and reports whether
 * all of them are granted.
 */
public class PermissionHelper {
    /**
     * Each request registers under its own key, so overlapping requests do not replace each
     * other's callback.
     */
    private static final AtomicInteger nextKey = new AtomicInteger();

    public interface PermissionCallback {
        void onResult(boolean granted);
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * @param context     an activity, which asks the system for the permissions
     * @param showDialog  whether a dialog with title and message comes before the system request
     * @param cancelable  whether that dialog may be dismissed with Back (reported as not granted)
     * @param showPrompts whether the dialog also lists the prompts of the requested permissions
     * @param prompts     prompt text per permission name
     */
    public static void requestPermission(Context context, boolean showDialog, boolean cancelable, String title,
                                         String message, boolean showPrompts, Map<String, String> prompts,
                                         PermissionCallback callback, String... permissions) {
        // Already granted: the callback runs at once, with no dialog or system request; an empty
        // permission list lands here too.
        if (allGranted(context, permissions)) {
            callback.onResult(true);
            return;
        }
        if (!showDialog) {
            request(context, callback, permissions);
            return;
        }
        // message must not be null; StringBuilder throws on it.
        StringBuilder text = new StringBuilder(message);
        // Prompts follow the order of permissions; ones without an entry are skipped.
        if (showPrompts && prompts != null) {
            for (String permission : permissions) {
                String prompt = prompts.get(permission);
                if (prompt != null) {
                    text.append("\n\n").append(prompt.trim());
                }
            }
        }
        // context must be an Activity here, and a ComponentActivity for the request.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(text)
                .setCancelable(cancelable)
                .setOnCancelListener(dialog -> callback.onResult(false))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onResult(false))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> request(context, callback, permissions))
                .show();
    }

    private static boolean allGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static void request(Context context, PermissionCallback callback, String... permissions) {
        // A one-element array lets the result callback reach the launcher assigned after it.
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) context).getActivityResultRegistry().register(
                "common_permission_" + nextKey.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    // Registered without a lifecycle owner, so it is unregistered here by hand
                    // once its result comes.
                    launcher[0].unregister();
                    // Checks each permission again instead of reading the result map, so any one
                    // denied reports false.
                    callback.onResult(allGranted(context, permissions));
                });
        launcher[0].launch(permissions);
    }
}
