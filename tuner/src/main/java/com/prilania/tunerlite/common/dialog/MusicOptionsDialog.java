/*
 * A two-choice menu for a chord sheet, built from layout_music_more. One handler dismisses the
 * menu on any wired tap and then calls onEdit or onDelete depending on the view's id. Wired views
 * with other ids only close the menu.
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

import com.prilania.tunerlite.databinding.LayoutMusicMoreBinding;
import com.xcdjl.wyyytyq.R;

/**
 * Edit / delete menu of a chord sheet. Either choice closes it.
 */
public class MusicOptionsDialog extends Dialog {
    private final MusicOptionsListener listener;

    public interface MusicOptionsListener {
        void onEdit();

        void onDelete();
    }

    public MusicOptionsDialog(Activity activity, MusicOptionsListener listener) {
        super(activity);
        this.listener = listener;
        // Must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutMusicMoreBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_music_more, null, false);
        binding.setOnClickListener(this::onClick);
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void onClick(View view) {
        // dismiss comes before the callback so that whatever the listener opens next does not sit
        // on a menu that is still showing.
        dismiss();
        if (view.getId() == R.id.tv_edit) {
            listener.onEdit();
        } else if (view.getId() == R.id.tv_delete) {
            listener.onDelete();
        }
    }
}
