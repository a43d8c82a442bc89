package com.sollevik.edit.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class VTBStringUtils {

    /**
     * Keys are permission names, values the prompt shown for them; the trailing newlines space
     * entries when joined.
     */
    public static Map<String, String> getPersmissionsPrompt(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("android.permission.READ_EXTERNAL_STORAGE", "存储权限--\n  用于在音频编辑等场景中读取和写入文件内容\n\n\n");
        map.put("android.permission.RECORD_AUDIO", "录音权限--\n  使用当前功能需要授予录音权限\n\n\n");
        return map;
    }
}
