// Stand-in for com.meetsl.scardview.SCardView (a card layout library that no registry here serves):
// a plain FrameLayout that holds the card's content.
package com.meetsl.scardview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SCardView extends FrameLayout {
    public SCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
