// Stand-in for ExoPlayer's com.google.android.exoplayer2.ui.PlayerView (not served by any registry
// here): an empty frame; no video is rendered.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PlayerView extends FrameLayout {
    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
