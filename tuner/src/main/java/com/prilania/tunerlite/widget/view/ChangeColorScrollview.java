/*
 * Relays every scroll-position change of a ScrollView to one optional listener: onScrollChanged
 * lets the base class update first, then passes this view and the new and old offsets in pixels to
 * the listener given through setScrollViewListener.
 */
package com.prilania.tunerlite.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ChangeColorScrollview extends ScrollView {

    private ScrollViewListener listener = null;

    public ChangeColorScrollview(Context context) {
        super(context);
    }

    public ChangeColorScrollview(Context context, AttributeSet attrs){
        super(context,attrs);
    }

    public ChangeColorScrollview(Context context, AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
    }

    @Override
    protected void onScrollChanged (int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, or after setting null, scrolling behaves like a plain ScrollView.
        if (listener != null) {
            listener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(ChangeColorScrollview scrollView, int x, int y, int oldx, int oldy);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        this.listener = listener;
    }
}
