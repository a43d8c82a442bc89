package com.prilania.tunerlite.widget.drag;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A grid whose cells can be dragged to a delete region.
 */
public class DragGridView extends android.widget.GridView {
    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
