/*
 * Hides the keyboard for the view focused in an Activity, and builds a map from Android permission
 * names to Chinese prompt texts.
 */
package com.prilania.tunerlite.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;
import java.util.Map;

public class VTBStringUtils {

    public static void closeSoftKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The context must be an Activity, because it is cast once the input method service is
        // found. Nothing happens when no view has focus. HIDE_NOT_ALWAYS does not hide a keyboard
        // that was shown with SHOW_FORCED.
        if (imm != null && ((Activity) context).getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    public static Map<String,String> getPersmissionsPrompt(Context context){
        // A new map is built on each call, and both storage permissions share one text. Each text
        // ends in three newlines so joined prompts are spaced apart, and a permission not listed
        // maps to null.
        Map<String, String> map = new HashMap<>();
        map.put("android.permission.MANAGE_EXTERNAL_STORAGE", "存储权限--\n  用于在图片视频和音频编辑等场景中读取和写入相册和文件内容\n\n\n");
        map.put("android.permission.READ_EXTERNAL_STORAGE", "存储权限--\n  用于在图片视频和音频编辑等场景中读取和写入相册和文件内容\n\n\n");
        map.put("android.permission.ACCESS_FINE_LOCATION", "定位权限--\n  用于获取用户的定位信息\n\n\n");
        map.put("android.permission.CAMERA", "相机权限--\n  通过相机拍照获取需要的照片\n\n\n");
        map.put("android.permission.RECORD_AUDIO", "录音权限--\n  使用当前功能需要授予录音权限\n\n\n");
        return map;
    }
}
