package com.prilania.tunerlite.ui.mime.chord.helper;

import com.brarefen.common.base.VTBApplication;
import com.prilania.tunerlite.dao.ChordEntityDao;
import com.prilania.tunerlite.dao.DatabaseManager;
import com.prilania.tunerlite.entitys.ChordEntity;
import com.prilania.tunerlite.entitys.ChordLearnCourseEntity;
import com.prilania.tunerlite.ui.mime.chord.ChordBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the chord-learning courses and their chords; called off the main thread.
 */
public class ChordLearnPresenter {

    public List<ChordLearnCourseEntity> getCourses() {
        return dao().getCourses();
    }

    /**
     * The course's chords in its order, each as its first voicing with its Chord built.
     */
    public List<ChordEntity> getChordsByCourseId(int courseId) {
        ChordEntityDao dao = dao();
        List<ChordEntity> chords = new ArrayList<>();
        // The course holds its chords as one comma-separated string. Names are trimmed, so spaces
        // after the commas do not matter.
        for (String name : dao.getCourse(courseId).getChords().split(",")) {
            // Only the first row for a name is used. Every name must exist in the table, because
            // an empty result throws at get(0).
            ChordEntity chord = dao.getByName(name.trim()).get(0);
            chord.setChord(ChordBuilder.build(chord));
            chords.add(chord);
        }
        return chords;
    }

    private ChordEntityDao dao() {
        return DatabaseManager.getInstance(VTBApplication.getContext()).getChordEntityDao();
    }
}
