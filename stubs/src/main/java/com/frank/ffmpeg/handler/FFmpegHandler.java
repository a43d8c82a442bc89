// Stand-in for the ffmpeg library's handler (no registry serves the library): it runs the host's
// ffmpeg program (Debian's /usr/bin/ffmpeg) instead of the bundled native one.
package com.frank.ffmpeg.handler;

import android.os.Handler;

import com.frank.ffmpeg.listener.OnHandleListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegHandler {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+\\.\\d+)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+\\.\\d+)");

    /**
     * The handler is ignored in this stub, so every listener callback runs on the thread that
     * calls executeSync; the library's handler keeps it to post its status messages.
     */
    public FFmpegHandler(Handler handler) {
    }

    /** Runs the command's arguments (argv[0] is "ffmpeg") and blocks until it ends; onEnd gets its exit code. */
    public void executeSync(String[] cmd, OnHandleListener listener) {
        List<String> argv = new ArrayList<>(Arrays.asList(cmd));
        argv.set(0, "ffmpeg");
        listener.onBegin();
        int result;
        StringBuilder log = new StringBuilder();
        try {
            Process process = new ProcessBuilder(argv).redirectErrorStream(true).start();
            process.getOutputStream().close();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            double total = 0;
            for (String line; (line = reader.readLine()) != null; ) {
                log.append(line).append('\n');
                listener.onMsg(line);
                Matcher d = DURATION.matcher(line);
                if (total == 0 && d.find()) {
                    total = seconds(d);
                }
                Matcher t = TIME.matcher(line);
                if (total > 0 && t.find()) {
                    listener.onProgress((int) Math.min(100, seconds(t) * 100 / total), 100);
                }
            }
            result = process.waitFor();
        } catch (Exception e) {
            listener.onEnd(-1, String.valueOf(e.getMessage()));
            return;
        }
        listener.onEnd(result, log.toString());
    }

    private static double seconds(Matcher m) {
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
    }
}
