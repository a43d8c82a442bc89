/*
 * Centred, non-cancelable progress dialog for parsing a waveform, driven by its owner. While work
 * runs, updateProgress shows a percentage; showResult then switches the text to success or
 * failure, and the button dismisses. On dismissal the stored status code goes to DismissCallback,
 * if one was given, so the owner learns how parsing ended.
 */
package com.sollevik.edit.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.sollevik.edit.R;
import com.sollevik.edit.databinding.VbaDialogWaveLoadingBinding;

import java.text.MessageFormat;

/**
 * 波形加载中，进度对话框
 */

public class WaveLoadingDialog extends Dialog implements DialogInterface.OnDismissListener{


    /**
      0：进行中
      1：成功
      2：失败
     */
    int progress = 0;

    private final Context context;
    private VbaDialogWaveLoadingBinding binding;
    /**
     * Null when the one-argument constructor is used; onDismiss then does nothing.
     */
    private DismissCallback dismissCallback;

    public WaveLoadingDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Only the view with id btn dismisses; because the dialog cannot be cancelled, this button is
     * the user's only way to close it.
     */
    public void onButtonClick(View view) {
        int id = view.getId();
        if (id == R.id.btn) {
            dismiss();
        }
    }

    /**
     * 更新进度
     */
    public void updateProgress(int progress) {
        // binding is set in onCreate, so call this only after show(); for example, 42 gives the
        // centre title 42% and a wave level of 42.
        binding.waveLoadingView.setCenterTitle(MessageFormat.format("{0}%", progress));
        binding.waveLoadingView.setProgressValue(progress);
    }

    /**
     * 解析状态显示
     */
    public void showResult(int progress) {
        // Stored for onDismiss; this is a status code, not the percentage passed to
        // updateProgress.
        this.progress = progress;

        // The colour is reset to the main tone first, so only status 2 ends up red; for any value
        // other than 1 or 2, this colour change is the only effect.
        binding.btn.setTextColor(ContextCompat.getColor(context, R.color.colorMainTone));
        if(progress == 1) {
            binding.tvTitle.setText("解析完成");
            binding.tvTips.setText("");
            binding.btn.setText("解析成功");
        }else if(progress == 2) {
            binding.tvTitle.setText("解析失败");
            binding.tvTips.setText("请重试或者更换文件");
            binding.btn.setText("解析失败");
            binding.btn.setTextColor(ContextCompat.getColor(context, R.color.md_red_500));
        }
    }

    public void setTips(String tips) {
        binding.tvTips.setText(tips);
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
        window.requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        window.setAttributes(params);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.vba_dialog_wave_loading, null, false);
        setContentView(binding.getRoot());
        binding.setOnClickListener(this::onButtonClick);
        // Back presses and outside touches cannot close the dialog, so dismissal comes from the
        // button or from the owner calling dismiss().
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // The dialog listens to its own dismissal, so the callback fires whether dismiss comes
        // from the button or from outside code.
        setOnDismissListener(this);
    }

    /**
     * Use this constructor to receive the final status code when the dialog is dismissed.
     */
    public WaveLoadingDialog(@NonNull Context context, DismissCallback dismissCallback) {
        super(context);
        this.context = context;
        this.dismissCallback = dismissCallback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dismissCallback != null) {
            // progress is still 0 if showResult was never called, for example when the owner
            // dismisses during parsing.
            dismissCallback.onDismissed(dialog, progress);
        }
    }

    public interface DismissCallback {
        void onDismissed(DialogInterface dialog, int progress);
    }
}
