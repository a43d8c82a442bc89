// Stand-in for the ffmpeg library's progress dialog (no registry serves the library): a plain
// dialog with a title and a progress bar.
package com.frank.ffmpeg.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class FFmepgProgressDialog extends Dialog {
    private final ProgressBar bar;

    private FFmepgProgressDialog(Context context) {
        super(context);
        bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        LinearLayout root = new LinearLayout(context);
        root.setPadding(48, 48, 48, 48);
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        setCancelable(false);
    }

    public static class Builder {
        private final FFmepgProgressDialog dialog;

        public Builder(Context context) {
            dialog = new FFmepgProgressDialog(context);
        }

        public FFmepgProgressDialog create() {
            return dialog;
        }

        public Builder setTitle(String title) {
            dialog.setTitle(title);
            return this;
        }

        public Builder setProgress(int progress) {
            dialog.bar.setProgress(progress);
            return this;
        }
    }
}
