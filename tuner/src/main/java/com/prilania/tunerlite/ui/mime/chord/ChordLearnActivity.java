/*
 * Shows the chords of one course as swipeable pages, with a row of position dots, the current
 * chord's name and a play button. initView reads the course passed in the intent and builds the
 * pager adapter, player and presenter. getData then loads the course's chords on an I/O thread and
 * hands them to the adapter on the main thread. lastIndex is the shared cursor: page changes move
 * it and update the dots and name, and the play button sounds the chord at that index. onDestroy
 * detaches the page callback and releases the player.
 */
package com.prilania.tunerlite.ui.mime.chord;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.prilania.tunerlite.databinding.ActivityChordLearnBinding;
import com.prilania.tunerlite.entitys.ChordEntity;
import com.prilania.tunerlite.entitys.ChordLearnCourseEntity;
import com.prilania.tunerlite.ui.mime.chord.adapter.ChordLearnAdapter;
import com.prilania.tunerlite.ui.mime.chord.helper.ChordLearnPresenter;
import com.prilania.tunerlite.ui.mime.chord.helper.ChordPlayer;
import com.xcdjl.wyyytyq.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class ChordLearnActivity extends BaseActivity<ActivityChordLearnBinding, BasePresenter> {
    /**
     * Read from the "course" intent extra; its id selects the chords to load and its content text
     * becomes the screen title.
     */
    private ChordLearnCourseEntity courseEntity;

    /**
     * Holds audio resources until onDestroy releases them.
     */
    private ChordPlayer chordPlayer;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);
        // The layout listener below is set on the adapter created in initView, so this method only
        // works once initView has run.
        binding.viewPage.registerOnPageChangeCallback(pageChangeCallback);
        // Moves the dot row down to the page item's position. For example, with an item top of
        // 300px, a height of 40, a dot height of 20 and 8dp at density 2 (16px), the top margin
        // is 300+40+20-16 = 344px.
        adapter.setLayoutListener((location, itemHeight) -> {
            int itemViewTop = location[1];
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.llDot.getLayoutParams();
            layoutParams.topMargin = itemViewTop + itemHeight + binding.llDot.getMeasuredHeight() - SizeUtils.dp2px(8);
            binding.llDot.setLayoutParams(layoutParams);
        });
    }

    @Override
    public void initView() {
        // Must be set before getData, which reads its id on the I/O thread.
        courseEntity = (ChordLearnCourseEntity) getIntent().getSerializableExtra("course");
        binding.includeTitleBar.ivLeftBack.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
        binding.includeTitleBar.setTitleStr(courseEntity.getCourseContent());

        // Starts with no items; getData fills it once the chords arrive.
        adapter = new ChordLearnAdapter(ChordLearnActivity.this, null, R.layout.layout_chord_learn_view);
        binding.viewPage.setAdapter(adapter);

        chordPlayer = new ChordPlayer(ChordLearnActivity.this);

        learnPresenter = new ChordLearnPresenter();
        getData();
    }

    private ChordLearnAdapter adapter;

    ChordLearnPresenter learnPresenter;

    /**
     * Emits one list from the presenter's lookup by course id. The lookup runs on the I/O
     * scheduler and the result is delivered on the main thread, where the adapter and views may be
     * touched.
     */
    private void getData() {
        Observable.<List<ChordEntity>>create(emitter -> {
            emitter.onNext(learnPresenter.getChordsByCourseId(courseEntity.getId()));
        }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<List<ChordEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull List<ChordEntity> chords) {
                        // Replaces any chords already shown rather than appending to them.
                        adapter.addAllAndClear(chords);
                        // Points the cursor at the first page so the play button works before any
                        // swipe.
                        lastIndex = 0;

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

    /**
     * Rebuilds the dots from scratch so a reload does not duplicate them. It inflates one dot into
     * llDot per adapter item, in order, so dot child i matches page i as pageChangeCallback
     * expects.
     */
    private void addDots() {
        binding.llDot.removeAllViews();
        if (adapter != null && adapter.getItemCount() > 0) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                View itemDotView = LayoutInflater.from(ChordLearnActivity.this).
                        inflate(R.layout.layout_chord_item_dot, binding.llDot, true);
                if (i == 0) {
                    itemDotView.setSelected(true);
                }
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_left_back:
                finish();
                break;
            case R.id.iv_play:
                // lastIndex is -1 until chords load, and any index outside the adapter's range is
                // ignored.
                if (lastIndex < 0 || lastIndex >= adapter.getItemCount())
                    return;

                ChordEntity chordEntity = adapter.getItem(lastIndex);
                // An entry without chord data has no notes to play, so the button is left
                // unselected.
                if (chordEntity.getChord() == null) return;

                // Selected marks the button as playing; either the completion callback or a page
                // change clears it.
                binding.ivPlay.setSelected(true);

                chordPlayer.play(chordEntity.getChord().getNotes(), true, new ChordPlayer.PlayCallback() {
                    @Override
                    public void onComplete() {
                        binding.ivPlay.setSelected(false);
                    }
                });

                break;
        }

    }

    /**
     * -1 means no chord has been loaded or selected yet.
     */
    private int lastIndex = -1;

    ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // Resets the play button's look on every page change.
            binding.ivPlay.setSelected(false);

            // On the first selection there is no earlier dot to clear.
            if (lastIndex != -1) {
                binding.llDot.getChildAt(lastIndex).setSelected(false);
            }
            // Relies on llDot having a child at this position, which addDots provides.
            binding.llDot.getChildAt(position).setSelected(true);
            lastIndex = position;

            ChordEntity chordEntity = adapter.getItem(position);
            binding.tvChordName.setText(chordEntity.getName());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_chord_learn);

        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the callback so the pager stops notifying this destroyed activity.
        binding.viewPage.unregisterOnPageChangeCallback(pageChangeCallback);
        if (chordPlayer != null)
            chordPlayer.release();
    }
}
