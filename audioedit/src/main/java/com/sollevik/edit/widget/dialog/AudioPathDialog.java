/*
 * Shows a small centred dialog telling the user where an audio file is stored. The constructor
 * keeps the path until onCreate. onCreate styles the window, inflates the data-bound layout and
 * writes the path into its text view. Any click routed through the binding's listener closes the
 * dialog.
 */
package com.sollevik.edit.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SizeUtils;
import com.sollevik.edit.R;
import com.sollevik.edit.databinding.VbaDialogAudioPathBinding;

import java.text.MessageFormat;

/**
 * 音频路径提示对话框
 */

public class AudioPathDialog extends Dialog {


    private final Context context;
    private String path;

    private VbaDialogAudioPathBinding binding;

    public AudioPathDialog(@NonNull Context context, String path) {
        super(context, R.style.anim_dialog);
        this.context = context;
        this.path = path;
    }

    /**
     * Set as the layout's click handler in onCreate, so every view wired to it simply closes the
     * dialog.
     */
    public void onCloseClick(View view) {
        dismiss();

        view.getId();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        window.setGravity(Gravity.CENTER); //此处可以设置dialog显示的位置
        //去掉父类默认padding数值
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestFeature has to run before setContentView below; the window throws if content has
        // already been added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is fixed at 200 dp, converted to pixels for the current screen density.
        params.width = SizeUtils.dp2px(200);
        window.setAttributes(params);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.vba_dialog_audio_path, null, false);
        setContentView(binding.getRoot());
        binding.setOnClickListener(this::onCloseClick);


        // The path is a format argument, not part of the pattern, so it is inserted as it is; for
        // example, /sdcard/a.mp3 shows 手机存储：/sdcard/a.mp3.
        binding.tvPath.setText(MessageFormat.format("手机存储：{0}", path));
   }

}
