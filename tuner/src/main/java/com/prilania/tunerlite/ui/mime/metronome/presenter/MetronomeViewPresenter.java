package com.prilania.tunerlite.ui.mime.metronome.presenter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.prilania.tunerlite.databinding.FraMainTwoBinding;
import com.prilania.tunerlite.widget.view.NoteBlockView;

/**
 * The beat cells of the metronome tab: one visible cell per beat of the bar, the first drawn full
 * as the accented beat, and the current beat lit.
 */
public class MetronomeViewPresenter {
    /**
     * Every child must be a NoteBlockView, since both methods cast each child.
     */
    private final LinearLayout cells;

    public MetronomeViewPresenter(Context context, FraMainTwoBinding binding) {
        cells = binding.llBeats;
    }

    /**
     * Cells from index beats onward are hidden; a beats value above the child count shows every
     * cell.
     */
    public void setBeats(int beats) {
        for (int i = 0; i < cells.getChildCount(); i++) {
            NoteBlockView cell = (NoteBlockView) cells.getChildAt(i);
            cell.setVisibility(i < beats ? View.VISIBLE : View.GONE);
            cell.setDrawFull(i == 0);
            cell.setDrawBeat(false);
        }
    }

    /**
     * An index with no cell, such as -1, leaves every cell unlit.
     */
    public void highlightBeat(int index) {
        for (int i = 0; i < cells.getChildCount(); i++) {
            ((NoteBlockView) cells.getChildAt(i)).setDrawBeat(i == index);
        }
    }
}
