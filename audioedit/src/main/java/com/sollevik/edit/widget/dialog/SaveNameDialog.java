/*
 * Lays out a name field above a horizontal row of radio buttons, one per entry of SUFFIXES. On OK
 * it passes the trimmed name, even when empty, and the checked suffix to the listener.
 */
package com.sollevik.edit.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.xcdjl.wyyytyq.R;

/**
 * Asks for the name and the format of a tool's result before it is made; OK hands both on.
 */
public class SaveNameDialog extends AlertDialog {
    private static final String[] SUFFIXES = {"mp3", "wav", "aac", "m4a", "flac"};

    public interface OnSaveListener {
        void onSave(String name, String suffix);
    }

    public SaveNameDialog(Context context, String defaultName, OnSaveListener listener) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        EditText input = new EditText(context);
        input.setSingleLine();
        input.setText(defaultName);
        content.addView(input);
        RadioGroup formats = new RadioGroup(context);
        formats.setOrientation(RadioGroup.HORIZONTAL);
        for (int i = 0; i < SUFFIXES.length; i++) {
            RadioButton button = new RadioButton(context);
            // Ids are the index plus 1, and the OK handler subtracts 1 to map back: the third
            // button has id 3 and gives SUFFIXES[2], aac.
            button.setId(i + 1);
            button.setText(SUFFIXES[i]);
            formats.addView(button);
        }
        // Checks the first button, mp3, from the start, so OK has a format even if the user never
        // picks one.
        formats.check(1);
        content.addView(formats);
        setTitle(context.getString(R.string.ae_save));
        setView(content);
        setButton(BUTTON_POSITIVE, context.getString(R.string.ae_ok), (dialog, which) ->
                listener.onSave(input.getText().toString().trim(), SUFFIXES[formats.getCheckedRadioButtonId() - 1]));
        setButton(BUTTON_NEGATIVE, context.getString(R.string.ae_cancel), (dialog, which) -> dismiss());
    }
}
