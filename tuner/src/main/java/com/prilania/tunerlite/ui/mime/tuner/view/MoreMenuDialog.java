/*
 * Shows the guitar screen's two-item menu as an undimmed dialog whose top-right corner sits at the
 * anchor's bottom-right corner. A tap on either item closes the dialog and then calls the matching
 * listener method. Because the dismiss listener is set in the constructor, onDismiss is called on
 * every close, including a tap outside the dialog or back.
 */
package com.prilania.tunerlite.ui.mime.tuner.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.prilania.tunerlite.databinding.LayoutGuitarEmulatorMoreBinding;
import com.xcdjl.wyyytyq.R;

/**
 * The guitar screen's menu (create a sheet / select a sheet), opened under its anchor. Either
 * choice closes it; the listener hears every close.
 */
public class MoreMenuDialog extends Dialog {
    private final MoreMenuListener listener;

    public interface MoreMenuListener {
        void onCreateMusic();

        void onSelectMusic();

        void onDismiss();
    }

    public MoreMenuDialog(Activity activity, MoreMenuListener listener) {
        super(activity);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutGuitarEmulatorMoreBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_guitar_emulator_more, null, false);
        binding.setOnClickListener(this::onClick);
        setContentView(binding.getRoot());
        // Set once here, so the listener hears about closes from an item tap as well as from
        // cancelling.
        setOnDismissListener(dialog -> listener.onDismiss());
    }

    private void onClick(View view) {
        // The dialog closes before the item is checked, so any tap closes it, even on a view other
        // than the two items.
        dismiss();
        if (view.getId() == R.id.tv_create) {
            listener.onCreateMusic();
        } else if (view.getId() == R.id.tv_select) {
            listener.onSelectMusic();
        }
    }

    /**
     * Shows the menu with its top right corner at the bottom right of the anchor.
     */
    public void showAt(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With gravity END, params.x counts from the right edge of the screen, not the left.
        window.setGravity(Gravity.TOP | Gravity.END);
        WindowManager.LayoutParams params = window.getAttributes();
        // Gap from the anchor's right edge to the screen's right edge. For example, with a screen
        // 1080 px wide and an anchor at x 900 with width 100, x = 1080 - 900 - 100 = 80.
        params.x = anchor.getResources().getDisplayMetrics().widthPixels - location[0] - anchor.getWidth();
        // Places the top of the dialog just below the anchor.
        params.y = location[1] + anchor.getHeight();
        // Zero dim leaves the screen behind the menu undarkened.
        params.dimAmount = 0f;
        window.setAttributes(params);
        show();
    }
}
