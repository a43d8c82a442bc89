/*
 * A title-less "practice complete" dialog that cannot be cancelled.
 */
package com.prilania.tunerlite.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.prilania.tunerlite.databinding.DialogPracticeCompleteBinding;
import com.prilania.tunerlite.listener.OnDialogActionListener;
import com.xcdjl.wyyytyq.R;

/**
 * "Practice complete": its one button closes it and tells the listener.
 */
public class ChordCompleteDialog extends Dialog {

    public ChordCompleteDialog(Activity activity, OnDialogActionListener listener) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogPracticeCompleteBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.dialog_practice_complete, null, false);
        // This listener is set for every clickable view in the layout; each tap closes the dialog
        // and reports the tapped view, 0 and null.
        binding.setOnClickListener(v -> {
            dismiss();
            listener.onDialogAction(v, 0, null);
        });
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back and touches outside are ignored, so the button is the only way to close the dialog.
        setCancelable(false);
    }
}
