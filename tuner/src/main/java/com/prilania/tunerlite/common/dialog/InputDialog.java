/*
 * A one-field text dialog. The constructor fills in the title, hint and starting text, and one
 * click handler serves both buttons. The hint is kept in a field because it also serves as the
 * toast shown when confirm is pressed with nothing typed.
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

import com.brarefen.common.utils.ToastUtils2;
import com.prilania.tunerlite.databinding.DialogEditBinding;
import com.xcdjl.wyyytyq.R;

/**
 * Asks for one line of text. Confirm with an empty text shows the hint as a toast and keeps the
 * dialog open; otherwise the dialog closes and hands the trimmed text on.
 */
public class InputDialog extends Dialog {
    private final DialogEditBinding binding;
    private final String hint;
    private final OnInputListener listener;

    public interface OnInputListener {
        void onInput(String value);
    }

    public InputDialog(Activity activity, String title, String hint, String text, OnInputListener listener) {
        super(activity);
        this.hint = hint;
        this.listener = listener;
        // Must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_edit, null, false);
        binding.setOnClickListener(this::onClick);
        binding.tvTitle.setText(title);
        binding.etContent.setHint(hint);
        binding.etContent.setText(text);
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (view.getId() == R.id.tv_confirm) {
            // Trimming first means input of only spaces counts as empty. For example, "  " becomes
            // "" and shows the hint, while " Song " is handed on as "Song".
            String value = binding.etContent.getText().toString().trim();
            if (value.isEmpty()) {
                ToastUtils2.show(hint);
            } else {
                // The dialog closes before the listener runs, so anything the listener opens does
                // not appear on top of this one.
                dismiss();
                listener.onInput(value);
            }
        }
    }
}
