/*
 * Offers four bundled mipmap wallpapers through WallpaperItemAdapter, using item_wallpaper rows,
 * with selectedId marked as current. A tap reports the tapped image's resource id to the caller
 * and then closes the dialog. The window spans the full screen width and wraps its content in
 * height.
 */
package com.dallario.audioedit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.dallario.audioedit.databinding.DialogWallpaperListBinding;
import com.dallario.audioedit.ui.adapter.WallpaperItemAdapter;
import com.xcdjl.wyyytyq.R;

import java.util.Arrays;

/**
 * Grid of the wallpapers; the current one is marked, a tap picks one and closes the dialog.
 */
public class WallpaperListDialog extends Dialog {

    /**
     * Callback for a picked wallpaper; resId is one of the four mipmap ids the adapter was built
     * with.
     */
    public interface OnWallpaperSelected {
        void onSelected(int resId);
    }

    public WallpaperListDialog(Context context, int selectedId, OnWallpaperSelected listener) {
        super(context);
        DialogWallpaperListBinding binding = DialogWallpaperListBinding.inflate(LayoutInflater.from(context));
        // selectedId is compared by the adapter with these resource ids, so it must be one of them
        // for a mark to appear.
        WallpaperItemAdapter adapter = new WallpaperItemAdapter(context,
                Arrays.asList(R.mipmap.aa_mx_1, R.mipmap.aa_mx_2, R.mipmap.aa_mx_3, R.mipmap.aa_mx_4),
                R.layout.item_wallpaper, selectedId);
        // The caller is told first and the dialog closes after, so the caller can apply the
        // wallpaper while the dialog is still showing.
        adapter.setOnItemClickLitener((view, position, resId) -> {
            // The listener must not be null, or the first tap fails here before the dialog can
            // dismiss.
            listener.onSelected(resId);
            dismiss();
        });
        binding.rv.setAdapter(adapter);
        setContentView(binding.getRoot());
        getWindow().setLayout(ScreenUtils.getScreenWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
