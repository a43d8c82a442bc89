/*
 * Gives the tunings offered for each instrument number. Each entry has a unique id, a shown name,
 * one note name per string, and each string's frequency in hertz, listed in the same order as the
 * names. The standard tunings use ids 1 to 4, the same as their instrument numbers.
 */
package com.prilania.tunerlite.ui.mime.tuner.presenter;

import android.content.Context;

import com.prilania.tunerlite.entitys.InstrumentDetail;

import java.util.Arrays;
import java.util.List;

/**
 * The tunings of each instrument (1 guitar, 2 ukulele, 3 bass, 4 violin), standard tuning first.
 */
public class InstrumentPresenter {

    public InstrumentPresenter(Context context) {
    }

    public List<InstrumentDetail> getInstrumentDetails(int instrumentClasses) {
        // Any number other than 1, 2 or 3, including 0 and negative numbers, gets the violin list.
        switch (instrumentClasses) {
            case 1:
                // Arrays.asList returns a fixed-size list, so callers cannot add or remove
                // tunings.
                return Arrays.asList(
                        detail(1, "标准吉他", "E A D G B E", 82.41, 110, 146.83, 196, 246.94, 329.63),
                        detail(5, "降半音", "Eb Ab Db Gb Bb Eb", 77.78, 103.83, 138.59, 185, 233.08, 311.13),
                        detail(6, "Drop D", "D A D G B E", 73.42, 110, 146.83, 196, 246.94, 329.63));
            case 2:
                return Arrays.asList(
                        detail(2, "尤克里里", "G C E A", 392, 261.63, 329.63, 440),
                        detail(7, "低音G尤克里里", "G C E A", 196, 261.63, 329.63, 440));
            case 3:
                return Arrays.asList(
                        detail(3, "四弦贝斯", "E A D G", 41.2, 55, 73.42, 98),
                        detail(8, "五弦贝斯", "B E A D G", 30.87, 41.2, 55, 73.42, 98));
            default:
                return Arrays.asList(
                        detail(4, "小提琴", "G D A E", 196, 293.66, 440, 659.26),
                        detail(9, "AEAE定弦", "A E A E", 220, 329.63, 440, 659.26));
        }
    }

    /**
     * Note names are split on single spaces and paired by index with toneHz. For example, "G C E
     * A" with 196, 261.63, 329.63, 440 puts G at 196 Hz.
     */
    private static InstrumentDetail detail(int id, String name, String toneNames, double... toneHz) {
        return new InstrumentDetail(id, name, toneNames.split(" "), toneHz);
    }
}
