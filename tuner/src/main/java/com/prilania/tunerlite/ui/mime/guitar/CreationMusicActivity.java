/*
 * Lets the user build a song as an ordered set of up to 12 distinct chords and save it under a
 * name. getData loads the chord library on an IO thread, builds each entry's chord with
 * ChordBuilder, and when musicId is positive also loads the saved song; back on the main thread it
 * fills the chord list, previews the first chord and asks GuitarChordPresenter to turn the saved
 * song into chords, which come back through onGuitarChord into the drag grid. Tapping a list item
 * previews it, btn_add copies the previewed chord into the grid, and btn_play plays it. Confirm
 * leads to save, which asks for a name, then insert writes on an IO thread, updating instead of
 * inserting when musicId is positive.
 */
package com.prilania.tunerlite.ui.mime.guitar;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.brarefen.basecore.LoginHelper;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.utils.ToastUtils2;
import com.brarefen.modulepay.utils.PayUtils;
import com.prilania.tunerlite.common.dialog.InputDialog;
import com.prilania.tunerlite.dao.DatabaseManager;
import com.prilania.tunerlite.dao.MusicChordEntityDao;
import com.prilania.tunerlite.databinding.ActivityCreationMusicBinding;
import com.prilania.tunerlite.entitys.ChordEntity;
import com.prilania.tunerlite.entitys.MusicChordEntity;
import com.prilania.tunerlite.ui.mime.chord.ChordBuilder;
import com.prilania.tunerlite.ui.mime.chord.helper.ChordPlayer;
import com.prilania.tunerlite.ui.mime.guitar.adapter.ChordListAdapter;
import com.prilania.tunerlite.ui.mime.guitar.adapter.DragChordAdapter;
import com.prilania.tunerlite.widget.drag.DragListener;
import com.xcdjl.wyyytyq.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * 创作音乐页面
 */
public class CreationMusicActivity extends BaseActivity<ActivityCreationMusicBinding, BasePresenter> implements GuitarChordPresenter.GuitarChordView {
    ChordListAdapter adapter;
    DragChordAdapter dragAdapter;
    ChordPlayer chordPlayer;
    /**
     * The chord shown in the preview and added by btn_add; it stays null until getData delivers a
     * non-empty list or the user taps an item.
     */
    private ChordEntity selectedChord;
    /**
     * Width of one drag grid cell in pixels, sized for six cells with seven 5 dp gaps across the
     * screen width.
     */
    private int itemWidth;
    private GuitarChordPresenter guitarChordPresenter;
    private int margin = SizeUtils.dp2px(5f);
    /**
     * Taken from the "musicId" extra: 0 when the extra is missing means creating a new song, and a
     * positive value means editing that saved song.
     */
    private int musicId;
    /**
     * Set on an IO thread, by getData in edit mode or by insert for a new song, and later read on
     * the main thread by save and onNext.
     */
    private MusicChordEntity editMusicEntity;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<ChordEntity>() {
            @Override
            public void onItemClick(View view, int position, ChordEntity data) {
                // A tap only updates the highlight and the preview; adding to the grid is a
                // separate btn_add press.
                adapter.setSelectedIndex(position);
                selectedChord = data;
                binding.chordView.setChord(selectedChord.getChord());
                binding.tvChordName.setText(selectedChord.getName());
            }
        });
        binding.dragGridView.setListener(new DragListener() {
            @Override
            public void onRegionVisibilityChanged(boolean visible) {
                // INVISIBLE rather than GONE keeps the delete region's space, so the layout does
                // not shift while a drag starts or ends.
                binding.viewDeleteRegion.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onDragStarted() {

            }
        });
    }

    @Override
    public void initView() {
        musicId = getIntent().getIntExtra("musicId", 0);
        binding.includeTitleBar.setTitleStr(musicId > 0 ? "编辑音乐" : "创作音乐");
        binding.includeTitleBar.ivLeftBack.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
        adapter = new ChordListAdapter(this, null, R.layout.item_chord_list);
        binding.rvChord.setLayoutManager(new LinearLayoutManager(this));
        binding.rvChord.setAdapter(adapter);
        dragAdapter = new DragChordAdapter();
        binding.dragGridView.setAdapter(dragAdapter);
        chordPlayer = new ChordPlayer(this);
        // Example: a 1080 px screen at density 3 gives a 15 px margin, so itemWidth = (1080 - 105)
        // / 6 = 162 after integer division.
        itemWidth = (ScreenUtils.getScreenWidth() - margin * 7) / 6;
        ViewGroup.LayoutParams layoutParams = binding.llChordGroup.getLayoutParams();
        // Two rows of cells plus three gaps: with the numbers above, 162 * 2 + 45 = 369 px. Six
        // columns by two rows gives the 12-chord limit enforced in btn_add.
        layoutParams.height = itemWidth * 2 + margin * 3;
        binding.llChordGroup.setLayoutParams(layoutParams);

        dragAdapter.setItemWidth(itemWidth);
        // The presenter must exist before getData, because its onNext callback uses the presenter
        // in edit mode.
        guitarChordPresenter = new GuitarChordPresenter(this);
        getData();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_left_back:
                finish();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_confirm:
                // A logged-in user must pass checkVip before save runs; a user who is not logged
                // in reaches save from the login success callback.
                if (PayUtils.isLoggedIn()) {
                    if (PayUtils.checkVip(mContext)) {
                        save();
                    }
                } else {
                    LoginHelper.getInstance().login(this, new LoginHelper.LoginCallback() {
                        @Override
                        public void onSuccess() {
                            save();
                        }
                    });
                }
                break;
            case R.id.btn_add:
                // selectedChord is null until getData delivers a non-empty list, and then there is
                // nothing to add.
                if (selectedChord == null) {
                    break;
                }
                // 12 is the number of cells in the two-row, six-column grid sized in initView.
                if (dragAdapter.getCount() < 12) {
                    // Duplicates are rejected.
                    if (!dragAdapter.contains(selectedChord)) {
                        dragAdapter.add(selectedChord);
                    } else {
                        ToastUtils2.show(selectedChord.getName() + "已出现在和弦面板中");
                    }
                } else {
                    ToastUtils2.show("最多添加12个和弦");
                }
                break;
            case R.id.btn_play:
                // Plays only when the preview holds a chord, which it does once a chord has been
                // selected.
                if (binding.chordView.getChord() != null) {
                    chordPlayer.play(binding.chordView.getChord().getNotes(), true, null);
                }
                break;
        }
    }

    private void save() {
        // With an empty grid only a toast appears; the name dialog is prefilled with the saved
        // name when editing.
        if (dragAdapter.getCount() == 0) {
            ToastUtils2.show("您还未选择和弦");
        } else {
            Dialog dialog = new InputDialog(this, "音乐名称", "请输入音乐名称", editMusicEntity != null ? editMusicEntity.getName() : "", value -> CreationMusicActivity.this.insert(value));
            dialog.show();
        }
    }

    private void insert(String name) {
        Observable.create(new ObservableOnSubscribe<MusicChordEntity>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<MusicChordEntity> emitter) throws Throwable {
                        MusicChordEntityDao dao = DatabaseManager.getInstance(getApplicationContext()).getMusicChordEntityDao();
                        // Names are joined with commas and the trailing comma is dropped: C, G, Am
                        // gives "C,G,Am,", stored as "C,G,Am". save opens the dialog only when the
                        // grid has at least one chord, so there is always a trailing comma to
                        // remove.
                        StringBuilder chords = new StringBuilder();
                        for (ChordEntity entity : dragAdapter.getItems()) {
                            chords.append(entity.getName()).append(",");
                        }
                        if (editMusicEntity == null) {
                            editMusicEntity = new MusicChordEntity();
                        }
                        editMusicEntity.setName(name);
                        editMusicEntity.setChords(chords.substring(0, chords.length() - 1));
                        editMusicEntity.setEditable(true);
                        // A positive musicId updates the loaded row; otherwise a new row is
                        // inserted.
                        if (musicId > 0) {
                            dao.update(editMusicEntity);
                        } else {
                            dao.insert(editMusicEntity);
                        }
                        emitter.onNext(editMusicEntity);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MusicChordEntity>() {
                    @Override
                    public void accept(MusicChordEntity entity) throws Throwable {
                        ToastUtils2.show("保存成功");
                        // When the caller set "toMusicList", the music list screen opens before
                        // this one finishes.
                        if (getIntent().getBooleanExtra("toMusicList", false)) {
                            skipAct(GuitarMusicActivity.class);
                        }
                        finish();
                    }
                }, throwable -> ToastUtils2.show("保存失败"));
    }

    private void getData() {
        Observable.create(new ObservableOnSubscribe<List<ChordEntity>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<List<ChordEntity>> emitter) throws Throwable {
                        // Each library entry gets its chord built here on the IO thread, so the
                        // list and preview receive entries that are ready to draw.
                        List<ChordEntity> all = DatabaseManager.getInstance(getApplicationContext()).getChordEntityDao().getAll();
                        for (ChordEntity chordEntity : all) {
                            chordEntity.setChord(ChordBuilder.build(chordEntity));
                        }
                        if (musicId > 0) {
                            // The saved song is loaded in the same background pass, so it is
                            // already set when onNext runs on the main thread.
                            editMusicEntity = DatabaseManager.getInstance(getApplicationContext()).getMusicChordEntityDao().getById(musicId);
                        }
                        emitter.onNext(all);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ChordEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<ChordEntity> chordEntities) {
                        // Replaces the list contents with the freshly loaded library.
                        adapter.addAllAndClear(chordEntities);
                        // An empty library leaves selectedChord null, which btn_add checks for.
                        if (chordEntities.size() > 0) {
                            selectedChord = chordEntities.get(0);
                            binding.chordView.setChord(selectedChord.getChord());
                            binding.tvChordName.setText(selectedChord.getName());
                        }
                        if (editMusicEntity != null) {
                            // The presenter turns the saved song into chord entries and returns
                            // them through onGuitarChord.
                            guitarChordPresenter.loadMusicChords(editMusicEntity);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils2.show("加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setDataBindingLayout(R.layout.activity_creation_music);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onGuitarChord(List<ChordEntity> chords) {
        // Replaces the drag grid contents with the saved song's chords in edit mode.
        dragAdapter.setChords(chords);
    }
}
