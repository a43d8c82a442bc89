// Stand-in for com.jaygoo.widget.RangeSeekBar (a seek bar library that no registry here serves): an
// empty view until the screens that use it need more.
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RangeSeekBar extends View {
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
