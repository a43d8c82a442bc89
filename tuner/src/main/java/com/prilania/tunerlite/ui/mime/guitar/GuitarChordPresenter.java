package com.prilania.tunerlite.ui.mime.guitar;

import com.brarefen.common.base.VTBApplication;
import com.prilania.tunerlite.dao.ChordEntityDao;
import com.prilania.tunerlite.dao.DatabaseManager;
import com.prilania.tunerlite.entitys.ChordEntity;
import com.prilania.tunerlite.entitys.MusicChordEntity;
import com.prilania.tunerlite.ui.mime.chord.ChordBuilder;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Turns a sheet's chord names into chords, off the main thread, and hands them to the view on the
 * main thread.
 */
public class GuitarChordPresenter {
    private final GuitarChordView view;

    public interface GuitarChordView {
        void onGuitarChord(List<ChordEntity> chords);
    }

    public GuitarChordPresenter(GuitarChordView view) {
        this.view = view;
    }

    public void loadMusicChords(MusicChordEntity music) {
        // music.getChords() must not be null, since it is split. Errors are only printed, and the
        // view is not called.
        Observable.fromCallable(() -> parseChords(music.getChords(), DatabaseManager.getInstance(VTBApplication.getContext()).getChordEntityDao()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onGuitarChord, Throwable::printStackTrace);
    }

    /**
     * "C maj,G maj," gives the first voicing of C maj and of G maj, in order. Empty entries (a
     * trailing comma) and names without a voicing are skipped.
     */
    private static List<ChordEntity> parseChords(String chords, ChordEntityDao dao) {
        List<ChordEntity> result = new ArrayList<>();
        // split already drops trailing empty strings, so "C,G," yields two names. The blank check
        // catches entries like " " between commas.
        for (String name : chords.split(",")) {
            List<ChordEntity> voicings = name.trim().isEmpty() ? null : dao.getByName(name.trim());
            if (voicings != null && !voicings.isEmpty()) {
                ChordEntity entity = voicings.get(0);
                // The chord is built here so callers can read getChord() directly.
                entity.setChord(ChordBuilder.build(entity));
                result.add(entity);
            }
        }
        return result;
    }
}
