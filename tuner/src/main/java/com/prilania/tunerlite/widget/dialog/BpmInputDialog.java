/*
 * A title-less dialog with a numeric text field that asks for a tempo. Cancel just closes it.
 * Confirm checks the trimmed text first for emptiness and then for range; only when both checks
 * pass does the dialog close and pass the trimmed text to the listener. The listener gets a
 * string, so it has to parse the number again.
 */
package com.prilania.tunerlite.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.brarefen.common.utils.ToastUtils2;
import com.prilania.tunerlite.databinding.DialogEditBinding;
import com.xcdjl.wyyytyq.R;

/**
 * Asks for a tempo. Only a number within 60–400 is passed on and closes the dialog; an empty or
 * other entry is refused with a message.
 */
public class BpmInputDialog extends Dialog {
    private static final int MIN_BPM = 60;
    private static final int MAX_BPM = 400;

    public interface OnInputListener {
        void onInput(String input);
    }

    private final DialogEditBinding binding;
    private final OnInputListener listener;

    public BpmInputDialog(Context context, OnInputListener listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_edit, null, false);
        binding.setOnClickListener(this::onClick);
        binding.tvTitle.setText(R.string.i6_bpm_title);
        binding.etContent.setHint(R.string.i6_bpm_hint);
        // A number input type brings up a digit keyboard.
        binding.etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            // The input is trimmed, so " 120 " is accepted and passed on as "120".
            String input = binding.etContent.getText().toString().trim();
            if (input.isEmpty()) {
                ToastUtils2.show(getContext().getString(R.string.i6_bpm_empty));
                return;
            }
            int bpm;
            // Text that is not a number, or has too many digits to fit in an int, fails to parse.
            // Setting -1 sends it to the out-of-range message below instead of adding a separate
            // error path.
            try {
                bpm = Integer.parseInt(input);
            } catch (NumberFormatException e) {
                bpm = -1;
            }
            // The range includes both ends: 60 and 400 pass, while 59, 401 and -1 are refused.
            if (bpm < MIN_BPM || bpm > MAX_BPM) {
                ToastUtils2.show(getContext().getString(R.string.i6_bpm_out_of_range));
                return;
            }
            // The dialog closes before the listener is told, and only on valid input. A refused
            // entry leaves it open for another try.
            dismiss();
            listener.onInput(input);
        }
    }
}
