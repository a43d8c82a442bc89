/*
 * Bottom-sheet menu of actions on one audio file: details, delete, open with, share, ringtone,
 * view path, and three editing entries passed back to the caller. The constructor stores the path
 * and listener and reads the file's duration once. onCreate builds the full-width window and sends
 * every bound click to onItemClick, which dispatches by view id and then dismisses the menu.
 * Delete, details and path each open their own dialog. The ringtone entry checks the duration and
 * the write-settings permission, then asks VolumePopup for a type; outcomes reach the caller
 * through MoreOptionsListener.
 */
package com.sollevik.edit.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.sollevik.edit.R;
import com.sollevik.edit.databinding.VbaDialogAudioMoreBinding;
import com.sollevik.edit.utils.VTBStringUtils;
import com.sollevik.edit.widget.pop.VolumePopup;
import com.brarefen.common.utils.MediaUtils;
import com.brarefen.common.utils.ShareUtils;
import com.brarefen.common.utils.ToastUtils2;
import com.brarefen.common.widget.popup.PopupCallback;

import java.io.File;
import java.net.URLConnection;

/**
 * 音频更多操作对话框
 */

public class MoreOptionsDialog extends Dialog {

    /** Told what the user did with the file. */
    public interface MoreOptionsListener {
        /**
         * Called only after FileUtils.delete reports success, with the path that was removed.
         */
        void onDelete(String path);

        /** The file at oldPath now is at newPath. */
        void onReanem(String oldPath, String newPath);

        /** type: type_cropping, type_splicing or type_blend. */
        void onVideoClick(View view, String type, String path);
    }


    private final Context context;
    private String path;
    private VbaDialogAudioMoreBinding binding;
    /**
     * Used by deleteFile and the editing items, and handed on to DetailDialog.
     */
    private MoreOptionsDialog.MoreOptionsListener listener;
    /**
     * Read once in the constructor from the file at path; setAsRingtone checks it before anything
     * else.
     */
    private int duration;

    /**
     * Created in onCreate, so setAsRingtone can only work once the dialog has been shown.
     */
    private VolumePopup popupMenu;

    public MoreOptionsDialog(@NonNull Context context, String path, MoreOptionsDialog.MoreOptionsListener listener) {
        super(context, R.style.anim_dialog);
        this.context = context;
        this.path = path;
        this.listener = listener;

        duration = VTBStringUtils.getLocalVideoDuration(path);
    }


    /**
     * 显示删除音频对话框
     */
    private void showDeleteDialog() {
        // The file is deleted only if the user confirms in ConfirmDialog; onItemClick dismisses
        // this menu right after opening it.
        new ConfirmDialog(context, () -> deleteFile()).show();
    }

    /**
     * 删除音频
     */
    private void deleteFile() {
        // A failed delete only shows the failure toast; listeners are told of real deletions only.
        if (!FileUtils.delete(path)) {
            ToastUtils2.show(String.format(context.getString(R.string.toast_warn_error_04), "删除"));
            return;
        }
        ToastUtils2.show("删除成功");
        if (listener != null) {
            listener.onDelete(path);
        }

    }

    private void openFile() {
        File file = new File(path);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "audio/*");
        // Lets the chosen app read the content Uri; without this flag the receiver cannot open a
        // FileProvider Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A chooser is always shown, even when a default audio app is set.
        context.startActivity(Intent.createChooser(intent, "打开文件"));

    }

    /**
     * 详情
     */
    private void showDetailDialog() {
        new DetailDialog(context, path , listener).show();
    }

    /**
     * Handles every click that the layout binding routes here; each branch starts its own dialog,
     * activity or callback.
     */
    public void onItemClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        bundle.putString("duration", MediaUtils.formatDuration(duration));

        int id = view.getId();
        if (id == R.id.tv_item_1) {
            //详情
            showDetailDialog();
        } else if (id == R.id.tv_item_2) {
            //删除此项
            showDeleteDialog();
        } else if (id == R.id.tv_item_3) {
            //打开方式
            openFile();
        }  else if (id == R.id.tv_item_4) {
            //分享此项
            ShareUtils.shareFile(context, context.getApplicationContext().getPackageName() + ".fileProvider", path);
        } else if (id == R.id.tv_item_5) {
            //设置铃声
            setAsRingtone(view);
        } else if (id == R.id.tv_item_6) {
            //查看路径
            showPathDialog();
        }  else if (id == R.id.tv_item_7) {
        } else if (id == R.id.tv_item_8) {
            //裁剪
            listener.onVideoClick(view, "type_cropping", path);
        } else if (id == R.id.tv_item_9) {
            //拼接
            listener.onVideoClick(view, "type_splicing", path);
        } else if (id == R.id.tv_item_10) {
            //合成
            listener.onVideoClick(view, "type_blend", path);
        }
        // Runs for every id, including ids that no branch handles, so any click closes the menu.
        dismiss();
    }

    /**
     * Inserts the file into MediaStore as a ringtone entry and makes it the system default for the
     * chosen type: "1" ringtone, "2" notification, "3" alarm. Any other value still inserts the
     * row but changes no default. Any exception, such as a missing WRITE_SETTINGS grant, is caught
     * and reported with the failure toast.
     */
    public void setRingtone(String ringtoneType, File musicFile) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.AudioColumns.DATA, musicFile.getAbsolutePath());
            // The title is the app name followed by 自定义铃声, so every entry added here carries the
            // same title.
            values.put(MediaStore.Audio.AudioColumns.TITLE, VTBStringUtils.getAppName(getContext()) + "自定义铃声");
            // The MIME type is guessed from the file name's extension alone; it is null when the
            // extension is not recognised.
            values.put(MediaStore.Audio.AudioColumns.MIME_TYPE, URLConnection.guessContentTypeFromName(musicFile.getName()));
            values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
            values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, false);
            values.put(MediaStore.Audio.AudioColumns.IS_ALARM, false);
            values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, false);


            //设置铃声
            Uri pathUri = MediaStore.Audio.Media.getContentUriForPath(musicFile.getAbsolutePath());
            // getContentUriForPath picks the internal or external audio table from the path.
            // insert returns the new row's Uri, which then becomes the default below.
            Uri newUri = context.getContentResolver().insert(pathUri, values);

            if ("1".equals(ringtoneType)) {
                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, newUri);
            } else if ("2".equals(ringtoneType)) {
                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION, newUri);
            } else if ("3".equals(ringtoneType)) {
                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM, newUri);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils2.show(String.format(context.getString(R.string.toast_warn_error_04), "设置铃声"));
        }
    }


    /**
     * #函数功能: 设置铃声
     * #返回: void
     */
    private void setAsRingtone(View anchor) {
        // Files whose duration from the constructor is below 1000 are rejected with a toast before
        // any permission check.
        if (duration < 1000) {
            ToastUtils2.show(context.getString(R.string.toast_warn_error_07));
            return;
        }
        // Below API 23 (M), nothing after the length check runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean hasWriteSettings = Settings.System.canWrite(context);
            if (hasWriteSettings) {
                popupMenu.show(anchor, new PopupCallback.Listener() {
                    @Override
                    public void onValueSelected(Object param) {
                        // The popup's selected value, turned into a string, becomes the ringtone
                        // type passed to setRingtone.
                        String type = param.toString();
                        //应用本地内部铃声
                        setRingtone(type, new File(path));
                    }
                });
            } else {
                //跳转到开启页面
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                // Opens the system screen that grants this app write-settings access; nothing is
                // retried here, so the user taps the item again after granting it.
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                // NEW_TASK allows starting the activity even when the context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    private void showPathDialog() {
        new AudioPathDialog(context, path).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Bottom gravity together with full screen width below makes the menu sit as a sheet along
        // the bottom edge.
        window.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
        //去掉父类默认padding数值
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Must run before setContentView further down, or the window throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        window.setAttributes(params);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.vba_dialog_audio_more, null, false);
        setContentView(binding.getRoot());

        // Items 5 and 11 are hidden, so the ringtone branch in onItemClick can only be reached if
        // item 5 is made visible again.
        binding.tvItem5.setVisibility(View.GONE);
        binding.tvItem11.setVisibility(View.GONE);
        binding.setOnClickListener(this::onItemClick);

        // The cast requires context to be an Activity; building this dialog with any other Context
        // fails here with ClassCastException.
        popupMenu = new VolumePopup((Activity) context);
    }

}
