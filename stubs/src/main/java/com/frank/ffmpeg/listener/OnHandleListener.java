// Stand-in for the ffmpeg library's listener (no registry serves the library): the four callbacks
// its callers implement.
package com.frank.ffmpeg.listener;

public interface OnHandleListener {
    void onBegin();

    void onProgress(int progress, int duration);

    void onMsg(String message);

    void onEnd(int result, String message);
}
