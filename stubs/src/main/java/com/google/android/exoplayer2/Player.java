// Stand-in for ExoPlayer's com.google.android.exoplayer2.Player (not served by any registry here):
// only the position that the screens read.
package com.google.android.exoplayer2;

public interface Player {
    long getCurrentPosition();
}
