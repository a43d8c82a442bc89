package com.prilania.tunerlite.listener;

/**
 * Receives the string that the user taps on an instrument page: its note name and target
 * frequency in Hz.
 */
public interface InstrumentToneListener {
    /**
     * Called once per tap, with the values of that string from the instrument's tuning.
     */
    void onInstrumentTone(String toneName, double toneHz);
}
