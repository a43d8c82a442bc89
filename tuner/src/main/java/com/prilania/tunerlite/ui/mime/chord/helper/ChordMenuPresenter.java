/*
 * Builds the chord library menu. loadMenu shows a loading dialog, reads all chords on an io
 * thread, groups them, and delivers the map to the view on the main thread. On error it only hides
 * the loading dialog.
 */
package com.prilania.tunerlite.ui.mime.chord.helper;

import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.VTBApplication;
import com.prilania.tunerlite.dao.DatabaseManager;
import com.prilania.tunerlite.entitys.ChordEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Reads the chord library off the main thread and groups it by root: the first voicing of each
 * chord name ("C maj", "C m", ...) goes into its root's group ("C").
 */
public class ChordMenuPresenter extends BasePresenter<ChordMenuView> implements ChordMenuBasePresenter {

    public ChordMenuPresenter(ChordMenuView view) {
        super(view);
    }

    @Override
    public void loadMenu() {
        view.showLoadingDialog();
        Observable.fromCallable(() -> {
                    // LinkedHashMap keeps groups in the order their first chord appears. Since
                    // rows arrive by id, group order follows the lowest ids.
                    Map<String, List<ChordEntity>> menu = new LinkedHashMap<>();
                    Set<String> names = new HashSet<>();
                    for (ChordEntity chord : DatabaseManager.getInstance(VTBApplication.getContext()).getChordEntityDao().getAll()) {
                        // Set.add returns false for a name already seen, so only the lowest-id
                        // voicing of each name enters the menu. For example, three rows named "C
                        // maj" add one entry.
                        if (names.add(chord.getName())) {
                            // The root is the text before the first space, so "C maj" gives "C". A
                            // name with no space makes indexOf return -1 and substring throw,
                            // which lands in the error branch.
                            String root = chord.getName().substring(0, chord.getName().indexOf(' '));
                            menu.computeIfAbsent(root, key -> new ArrayList<>()).add(chord);
                        }
                    }
                    return menu;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(menu -> {
                    // The view is checked again on the main thread because the read may finish
                    // after the view has gone.
                    if (view != null) {
                        view.getChordMenuSuccess(menu);
                    }
                }, error -> {
                    if (view != null) {
                        view.hideLoading();
                    }
                });
    }
}
