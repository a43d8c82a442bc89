// Stand-in for ExoPlayer's com.google.android.exoplayer2.ui.PlayerView (not served by any registry
// here): an empty frame that holds its player; no video is rendered.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    private Player player;
    private boolean useController = true;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    /**
     * Kept only; ExoPlayer shows or hides controls.
     */
    public void setUseController(boolean useController) {
        this.useController = useController;
    }
}
