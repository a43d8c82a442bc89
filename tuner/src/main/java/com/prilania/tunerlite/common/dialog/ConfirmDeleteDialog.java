/*
 * A confirmation dialog built from layout_delete, with every wired button going to one click
 * handler. It closes on any of them and runs the given action only for the confirm button.
 */
package com.prilania.tunerlite.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.prilania.tunerlite.databinding.LayoutDeleteBinding;
import com.xcdjl.wyyytyq.R;

/**
 * Asks before deleting; only confirm runs the deletion.
 */
public class ConfirmDeleteDialog extends Dialog {
    private final Runnable onConfirm;

    public ConfirmDeleteDialog(Activity activity, Runnable onConfirm) {
        super(activity);
        this.onConfirm = onConfirm;
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutDeleteBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_delete, null, false);
        binding.setOnClickListener(this::onClick);
        setContentView(binding.getRoot());
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void onClick(View view) {
        // Dismissing first means the dialog is already closed when onConfirm runs, even if that
        // action opens another window.
        dismiss();
        if (view.getId() == R.id.tv_confirm) {
            onConfirm.run();
        }
    }
}
