package com.prilania.tunerlite.ui.mime.chord.helper;

/**
 * Chord-learning courses and their chords (the chords screens' presenter; the guitar sheet list
 * only creates one).
 */
public class ChordLearnPresenter {
}
