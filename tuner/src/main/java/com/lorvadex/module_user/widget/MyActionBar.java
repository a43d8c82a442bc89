package com.lorvadex.module_user.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The title bar of the user screens.
 */
public class MyActionBar extends android.widget.LinearLayout {
    public MyActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
