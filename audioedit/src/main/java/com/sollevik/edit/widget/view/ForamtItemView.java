package com.sollevik.edit.widget.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * One output format to choose on the conversion screen.
 */
public class ForamtItemView extends android.view.View {
    public ForamtItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
