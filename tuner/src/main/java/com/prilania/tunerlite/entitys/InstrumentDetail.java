package com.prilania.tunerlite.entitys;

/**
 * One tuning of an instrument: its name and, per string, the note name and target frequency in
 * Hz. The id numbers all tunings of all instruments; the standard tunings of guitar, ukulele,
 * bass and violin are 1 to 4, the instrument's own number.
 */
public class InstrumentDetail {
    private final int id;
    private final String name;
    /**
     * Parallel to toneHz: index i describes the same string in both arrays, so the two must have
     * the same length.
     */
    private final String[] toneName;
    private final double[] toneHz;

    public InstrumentDetail(int id, String name, String[] toneName, double[] toneHz) {
        this.id = id;
        this.name = name;
        // The arrays are kept and returned as passed, so a change made through one reference
        // changes this tuning.
        this.toneName = toneName;
        this.toneHz = toneHz;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String[] getToneName() {
        return toneName;
    }

    public double[] getToneHz() {
        return toneHz;
    }
}
