package com.sollevik.edit.widget.dialog.effect;

import java.util.List;

/**
 * What EffectDialog reports: the five equaliser bands (each slider's value plus 10; an empty list
 * for none), the style and sound-field codes (1 is none) and the environment's sample rate ("0" is none).
 */
public interface EffectChangeListener {
    /**
     * The list holds either no values or five, in slider order 1 to 5.
     */
    void eqChange(List<String> values);

    void styleChange(int style);

    void soundFieldChange(int soundField);

    void environmentChange(String sampleRate);
}
