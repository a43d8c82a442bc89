/*
 * Shows an untitled, full-width consent dialog built from the common_dialog_permissions layout,
 * and sends its clicks to a PermissionCallback. Data binding hands the layout a single click
 * handler, which tells the four views apart by id. A view with any other id does nothing. The
 * agree and disagree actions dismiss the dialog before they report.
 */
package com.brarefen.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.brarefen.common.databinding.CommonDialogPermissionsBinding;
import com.xcdjl.wyyytyq.R;

/**
 * First-run consent dialog. Agree and disagree close it; the agreement and privacy links leave it
 * open. It cannot be dismissed otherwise.
 */
public class PermissionsDialog extends Dialog {
    private final PermissionCallback callback;

    public interface PermissionCallback {
        void onAgree();

        void onShowAgreement();

        void onDisagree();

        void onShowPrivacy();
    }

    public PermissionsDialog(Activity activity, PermissionCallback callback) {
        super(activity);
        this.callback = callback;
        // This must run before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        CommonDialogPermissionsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.common_dialog_permissions, null, false);
        binding.setOnClickListener(this::onClick);
        setContentView(binding.getRoot());
        // The size is set after the content view, so the window spans the full screen width while
        // its height follows the layout.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCancelable(false);
    }

    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_agree) {
            // The dialog is closed before the callback is told, so it is already dismissed while
            // onAgree or onDisagree runs, even if that callback throws.
            dismiss();
            callback.onAgree();
        } else if (id == R.id.tv_disagree) {
            dismiss();
            callback.onDisagree();
        } else if (id == R.id.tv_agreement) {
            callback.onShowAgreement();
        } else if (id == R.id.tv_privacy) {
            callback.onShowPrivacy();
        }
    }
}
