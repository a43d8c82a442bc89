/*
 * Checks getFFmpegCmd: the %s slots fill in order, the inputs split on -789-456- into -i, s.wav,
 * -i, a.mp3, and my mix.mp3 stays one argument despite its space.
 */
package com.sollevik.edit.utils;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class VTBStringUtilsTest {
    @Test
    public void getFFmpegCmdFillsTemplateAndSplitsMarkedInputs() {
        String inputs = "-i-789-456-s.wav-789-456--i-789-456-a.mp3";
        assertArrayEquals(new String[]{"ffmpeg", "-i", "s.wav", "-i", "a.mp3", "-filter_complex", "[1]adelay=0s:[aud1];[0][aud1]amix=inputs=2", "-y", "my mix.mp3"},
                VTBStringUtils.getFFmpegCmd("ffmpeg %s -filter_complex %s -y %s", inputs, "[1]adelay=0s:[aud1];[0][aud1]amix=inputs=2", "my mix.mp3"));
    }
}
