/*
 * Serves the local song catalogue: category names, title search, a random recommendation set and
 * the songs of one category. Each method runs its DAO query inside Observable.create on the io
 * scheduler. It then switches to the main thread and passes the list to the matching SongListView
 * callback. A throwable from a query is routed by Observable.create to onError, which only hides
 * the view's loading state. The methods share no state besides the view, so they can be called in
 * any order.
 */
package com.sollevik.edit.ui.mime.audioList;

import android.content.Context;

import com.sollevik.edit.dao.DatabaseManager;
import com.sollevik.edit.entitys.SongEntity;
import com.brarefen.common.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SongListPresenterImpl extends BasePresenter<SongListView> implements SongListPresenter {

    public SongListPresenterImpl(SongListView view) {
        super(view);
    }

    @Override
    public void loadMenu(Context context) {
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<List<String>> emitter) throws Throwable {
                List<String> kinds = DatabaseManager.getInstance(context.getApplicationContext()).getSongDao().getAllKinds();
                // Only onNext is emitted, so an empty kinds list still reaches getMenuSuccess as
                // an empty list.
                emitter.onNext(kinds);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull List<String> queryMenu) {
                        // Runs on the main thread because of observeOn, so the view can update its
                        // widgets directly.
                        view.getMenuSuccess(queryMenu);
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        // A failed query only hides the loading indicator; no success callback
                        // follows, so the view keeps what it showed before.
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void searchSong(Context context, String title) {
        Observable.create(new ObservableOnSubscribe<List<SongEntity>>() {
            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<List<SongEntity>> emitter) throws Throwable {
                // The title goes to the DAO unchanged; how it is matched against stored songs is
                // decided by the DAO's query.
                List<SongEntity> querySongs = DatabaseManager.getInstance(context.getApplicationContext()).getSongDao().query(title);
                emitter.onNext(querySongs);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SongEntity>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull List<SongEntity> querySong) {
                        // Delivered on the main thread; an empty result still arrives here rather
                        // than in onError.
                        view.searchSongSuccess(querySong);
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        // Same failure handling as loadMenu: hide loading and send no result.
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadRecommendSong(Context context, int count) {
        Observable.create(new ObservableOnSubscribe<List<SongEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<SongEntity>> emitter) throws Throwable {
                List<SongEntity> list = DatabaseManager.getInstance(context.getApplicationContext()).getSongDao().getAll();
                // The DAO result is copied before shuffling, so the list returned by getAll is not
                // reordered in place.
                List<SongEntity> shuffled = new ArrayList<>(list);
                // Each call gives a fresh random order, so repeated calls can recommend different
                // songs.
                Collections.shuffle(shuffled);
                // A count above the number of songs returns all of them; for 10 songs, a count of 5
                // returns 5 random ones.
                emitter.onNext(shuffled.subList(0, Math.min(count, shuffled.size())));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SongEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<SongEntity> querySong) {
                        // The list is a subList view backed by the shuffled copy, which nothing
                        // else holds.
                        view.getRecommendSongSuccess(querySong);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadSongList(Context context, String category) {
        Observable.create(new ObservableOnSubscribe<List<SongEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<SongEntity>> emitter) throws Throwable {
                // The category string is passed straight to getByKind.
                List<SongEntity> list = DatabaseManager.getInstance(context.getApplicationContext()).getSongDao().getByKind(category);
                emitter.onNext(list);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SongEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<SongEntity> loadSongList) {
                        // Hands the songs of the requested category to the view on the main
                        // thread.
                        view.getSongListSuccess(loadSongList);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed category query only hides the loading state.
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
