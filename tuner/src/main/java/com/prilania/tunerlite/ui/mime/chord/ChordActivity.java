/*
 * Shows one or more chord diagrams in a ViewPager2, with a dot indicator, note playback, a
 * chord-subset dialog and a collect toggle. The intent's "chord" extra supplies the chord. With
 * "type" 1 only that chord is shown; otherwise getData loads every stored chord with the same name
 * on an IO thread and fills the pager. initView creates the adapter and the player that bindEvent
 * and the click handlers use later, so it has to run first. The page callback and lastIndex keep
 * one dot highlighted, and onDestroy unregisters the callback and releases the player.
 */
package com.prilania.tunerlite.ui.mime.chord;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SizeUtils;
import com.example.guitar.chord.Chord;
import com.gyf.immersionbar.ImmersionBar;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.VTBApplication;
import com.brarefen.common.utils.ToastUtils2;
import com.prilania.tunerlite.dao.DatabaseManager;
import com.prilania.tunerlite.databinding.ActivityChordBinding;
import com.prilania.tunerlite.entitys.ChordEntity;
import com.prilania.tunerlite.ui.mime.chord.adapter.ChordViewAdapter;
import com.prilania.tunerlite.ui.mime.chord.helper.ChordPlayer;
import com.xcdjl.wyyytyq.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 和弦
 */
public class ChordActivity extends BaseActivity<ActivityChordBinding, BasePresenter> {

    /**
     * Chord received through the intent; its name is the title and the lookup key that getData
     * uses for related chords.
     */
    private ChordEntity chordEntity;
    /**
     * Created once in initView and shared by the play button and the subset dialog; released in
     * onDestroy.
     */
    private ChordPlayer chordPlayer;
    private ChordViewAdapter adapter;
    private int type; // 0 : 和弦相关和弦   1-仅当前和弦
    /**
     * Position of the dot that is currently highlighted, or -1 while no page has been selected
     * with dots present.
     */
    private int lastIndex = -1;

    @Override
    public void initView() {
        // The extra is required, because its name is read just below for the title and again by
        // getData.
        chordEntity = (ChordEntity) getIntent().getSerializableExtra("chord");
        type = getIntent().getIntExtra("type", 0);
        binding.includeTitleBar.ivLeftBack.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
        binding.includeTitleBar.setTitleStr(chordEntity.getName());

        // The adapter starts with no data and is filled through addAllAndClear, either right away
        // for type 1 or when getData delivers its result.
        adapter = new ChordViewAdapter(this, null, R.layout.layout_chord_view);
        binding.viewPage.setAdapter(adapter);

        chordPlayer = new ChordPlayer(this);

        if (type == 1) {//仅查看当前和弦
            binding.tvType.setVisibility(View.INVISIBLE);
            List<ChordEntity> chordEntities = new ArrayList<>();
            // Even a single chord needs its Chord built before the page can draw it or play its
            // notes; addDots is not called on this path, so no indicator dots appear.
            chordEntity.setChord(ChordBuilder.build(chordEntity));
            chordEntities.add(chordEntity);
            adapter.addAllAndClear(chordEntities);
        } else {
            getData();
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);

        binding.viewPage.registerOnPageChangeCallback(pageChangeCallback);
        // Places the dot row below the chord view. For example, with a top of 200px, a child
        // height of 600px, a dot row 24px tall and 8dp equal to 24px, topMargin = 200 + 600 + 24 -
        // 24 = 800.
        adapter.setLayoutListener((location, childHeight) -> {
            //指示点放在和弦视图下方
            ViewGroup.MarginLayoutParams params
                    = (ConstraintLayout.LayoutParams) binding.llDot.getLayoutParams();
            params.topMargin = location[1] + childHeight
                    + binding.llDot.getMeasuredHeight()
                    - SizeUtils.dp2px(8);
            binding.llDot.setLayoutParams(params);

        });
        adapter.setButtonClickListener(new BaseRecylerAdapter.OnButtonClickListener<ChordEntity>() {
            @Override
            public void onButtonClick(View view, int position, ChordEntity item) {
                // One listener serves all the page buttons, so the clicked view's id decides
                // between play, subset dialog and collect.
                if (view.getId() == R.id.tv_play) {
                    // The play button stays selected while the notes sound and is deselected in
                    // the completion callback.
                    view.setSelected(true);
                    chordPlayer.play(item.getChord().getNotes(), false, new ChordPlayer.PlayCallback() {
                        @Override
                        public void onComplete() {
                            view.setSelected(false);
                        }
                    });
                } else if (view.getId() == R.id.tv_chord_subset) {
                    showChordSubsetDialog(item.getChord());
                } else if (view.getId() == R.id.tv_collect) {
                    changeCollect(item);
                }

            }
        });

    }

    ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // Pages can exist without dots, because lists of zero or one chord get none. For
            // example, with 3 dots, selecting page 2 deselects the dot at lastIndex 0, selects dot
            // 2 and stores 2.
            if (position < binding.llDot.getChildCount()) {
                if (lastIndex != -1) {
                    binding.llDot.getChildAt(lastIndex).setSelected(false);
                }
                binding.llDot.getChildAt(position).setSelected(true);
                lastIndex = position;
            }
        }
    };

    private void addDots() {
        binding.llDot.removeAllViews();
        // Dots are added only when the adapter holds two or more chords.
        if (adapter != null && adapter.getItemCount() > 1) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                View dot = LayoutInflater.from(this)
                        .inflate(R.layout.layout_chord_item_dot,
                                binding.llDot, true);
                if (i == 0) dot.setSelected(true);
            }
        }
    }

    /**
     * 更改收藏状态
     */
    private void changeCollect(ChordEntity chordEntity) {
        // Flips the flag: 1 becomes 0, and any other value becomes 1.
        chordEntity.setCollect(chordEntity.getCollect() == 1 ? 0 : 1);
        // The change is written back through the chord DAO so that the collected list in
        // ChordCollectActivity sees it.
        DatabaseManager.getInstance(VTBApplication.getContext()).getChordEntityDao().update(chordEntity);
        // Redraws the pages so the collect button shows the new state.
        adapter.notifyDataSetChanged();

        String content = chordEntity.getCollect() == 1 ? "收藏成功" : "取消收藏";
        ToastUtils2.show(content);
    }

    /**
     * 获取当前和弦关联的数据
     */
    private void getData() {

        // Runs the name lookup and builds a Chord for each result on an IO thread, then hands the
        // finished list to the main thread.
        Observable.create((ObservableOnSubscribe<List<ChordEntity>>) emitter -> {
                    List<ChordEntity> list = DatabaseManager.getInstance(VTBApplication.getContext()).getChordEntityDao().getByName(chordEntity.getName());
                    List<ChordEntity> listChordEntity = new ArrayList<>();
                    for (ChordEntity entity : list) {
                        Chord chord = ChordBuilder.build(entity);
                        entity.setChord(chord);
                        listChordEntity.add(entity);
                    }

                    emitter.onNext(listChordEntity);
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ChordEntity>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull List<ChordEntity> data) {
                        // The data must be in the adapter before addDots runs, because addDots
                        // counts the adapter's items.
                        adapter.addAllAndClear(data);
                        addDots();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //显示组音弹框
    private void showChordSubsetDialog(Chord chord) {
        // Tapping a subset in the dialog plays that subset's notes through the shared player, with
        // no completion callback.
        ChordSubsetDialog dialog = new ChordSubsetDialog(mContext, chord,
                (view, subsetChord) -> chordPlayer.play(subsetChord.getNotes(), false, null));
        dialog.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_chord);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_left_back) {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the callback registered in bindEvent so that the pager stops calling back into
        // this activity.
        binding.viewPage.unregisterOnPageChangeCallback(pageChangeCallback);

        if (chordPlayer != null) {
            chordPlayer.release();
        }
    }

}
