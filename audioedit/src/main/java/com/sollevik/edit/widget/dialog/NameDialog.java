/*
 * Builds a rename dialog through its Builder, which holds the context, current name, type text and
 * click listener; create wraps them. show copies the name and type into the field and message each
 * time the dialog opens. OK passes the trimmed text to the listener as the item of a click at
 * position 0, with the field as the view. An empty name or a missing listener does nothing.
 */
package com.sollevik.edit.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.brarefen.common.base.BaseRecylerAdapter;
import com.xcdjl.wyyytyq.R;

/**
 * Renames a tool's result: shows the current name (and its sound type) in a field, and hands the
 * new name to the listener on OK.
 */
public class NameDialog extends AlertDialog {
    private final Builder builder;
    private final EditText input;

    private NameDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        input = new EditText(builder.context);
        input.setSingleLine();
        setTitle(builder.context.getString(R.string.ae_rename));
        setView(input);
        setButton(BUTTON_POSITIVE, builder.context.getString(R.string.ae_ok), (dialog, which) -> {
            String name = input.getText().toString().trim();
            if (!name.isEmpty() && builder.listener != null) {
                builder.listener.onItemClick(input, 0, name);
            }
        });
        setButton(BUTTON_NEGATIVE, builder.context.getString(R.string.ae_cancel), (dialog, which) -> dismiss());
    }

    @Override
    public void show() {
        // Set on each show, not in the constructor, so reopening the same dialog restores the
        // builder's name over any edits left in the field.
        input.setText(builder.name);
        setMessage(builder.type);
        super.show();
    }

    public static class Builder {
        private final Context context;
        private String name;
        private String type;
        private BaseRecylerAdapter.OnItemClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setNameAndType(String name, String type) {
            this.name = name;
            this.type = type;
            return this;
        }

        public Builder setOnItemClickListener(BaseRecylerAdapter.OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public NameDialog create() {
            return new NameDialog(this);
        }
    }
}
