/*
 * Splits a chord into one diagram per distinct note name and shows the diagrams in a horizontal
 * list. A tap on any diagram passes its Chord to the listener. subsets does the splitting once,
 * while the dialog is being built, so the list stays fixed while the dialog is open.
 */
package com.prilania.tunerlite.ui.mime.chord;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.guitar.chord.Chord;
import com.prilania.tunerlite.databinding.DialogChordSubsetBinding;
import com.prilania.tunerlite.ui.mime.chord.adapter.ChordSubsetListAdapter;
import com.xcdjl.wyyytyq.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The notes that make up a chord: one diagram per note name, keeping only the strings of the chord
 * that sound it. Tapping one hands it to the listener.
 */
public class ChordSubsetDialog extends Dialog {

    public interface OnSubsetClickListener {
        void onSubsetClick(View view, Chord subset);
    }

    public ChordSubsetDialog(Activity activity, Chord chord, OnSubsetClickListener listener) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogChordSubsetBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.dialog_chord_subset, null, false);
        // Every view wired to the binding's click listener closes the dialog.
        binding.setOnClickListener(v -> dismiss());
        ChordSubsetListAdapter adapter = new ChordSubsetListAdapter(activity, subsets(chord), R.layout.layout_chord_item_view);
        adapter.setOnItemClickLitener((view, position, subset) -> listener.onSubsetClick(view, subset));
        binding.rv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.rv.setAdapter(adapter);
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // setLayout after setContentView stretches the window to the screen's width so the
        // horizontal list gets full width.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private static List<Chord> subsets(Chord chord) {
        int[] notes = chord.getNotes();
        List<String> names = new ArrayList<>();
        List<Chord> subsets = new ArrayList<>();
        for (int note : notes) {
            // Muted strings (note -1) and names already handled are skipped. A chord that sounds
            // the same name on two strings therefore gives one diagram, not two.
            if (note < 0 || names.contains(Chord.noteName(note))) {
                continue;
            }
            String name = Chord.noteName(note);
            names.add(name);
            int[] frets = new int[notes.length];
            int[] subsetNotes = new int[notes.length];
            for (int i = 0; i < notes.length; i++) {
                // Strings are matched by noteName rather than by note number, so two strings with
                // different note numbers but the same name end up in one subset.
                boolean same = notes[i] >= 0 && Chord.noteName(notes[i]).equals(name);
                // Every other string gets -1 in both arrays, the same muted marker the parent
                // chord uses, so the diagram shows only the strings of this note.
                frets[i] = same ? chord.getFrets()[i] : -1;
                subsetNotes[i] = same ? notes[i] : -1;
            }
            subsets.add(new Chord(name, frets, subsetNotes));
        }
        // Subsets are ordered by the first string that sounds each name.
        return subsets;
    }
}
