/*
 * Runs a chord practice session for the course passed in the intent. It loads the course's chords
 * in the background, then alternates two phases. In the first, one new chord is drawn and played,
 * and the next button reveals the following one. In the second, every chord introduced so far is
 * quizzed twice, and the user taps name buttons to answer. Each finished round adds one chord
 * until all are covered. Then a completion dialog closes the screen. A running count of correct
 * answers drives the progress bar.
 */
package com.prilania.tunerlite.ui.mime.chord;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.example.guitar.chord.Chord;
import com.gyf.immersionbar.ImmersionBar;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.utils.ToastUtils2;
import com.prilania.tunerlite.widget.dialog.ChordCompleteDialog;
import com.prilania.tunerlite.listener.OnDialogActionListener;
import com.prilania.tunerlite.databinding.ActivityChordPracticeBinding;
import com.prilania.tunerlite.entitys.ChordEntity;
import com.prilania.tunerlite.entitys.ChordLearnCourseEntity;
import com.prilania.tunerlite.ui.mime.chord.helper.ChordLearnPresenter;
import com.prilania.tunerlite.ui.mime.chord.helper.ChordPlayer;
import com.xcdjl.wyyytyq.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 和弦练习
 */
public class ChordPracticeActivity extends BaseActivity<ActivityChordPracticeBinding, BasePresenter> {
    private static final String TAG = "ChordPracticeActivity";
    private ChordPlayer chordPlayer;
    /**
     * Chords of the course in the order the presenter returns them. It is null until the
     * background load delivers.
     */
    List<ChordEntity> allData;
    /**
     * Position in allData of the chord being introduced. It is -1 until at least two chords
     * arrive, then starts at 0 and moves on by one after each finished round.
     */
    private int index = -1;
    /**
     * Read from the "course" intent extra in initView. Both the title and the chord query depend
     * on it, so the extra must be present.
     */
    private ChordLearnCourseEntity courseEntity;
    ChordLearnPresenter learnPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_chord_practice);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * Correct answers needed for the whole course, used as the progress bar maximum.
     */
    private int totalPracticeNum;
    /**
     * How many leading chords of allData take part in the current round. It starts at 2 and grows
     * by one per finished round.
     */
    private int currentPracticeNum = 0;
    /**
     * Correct answers summed over all rounds. It is never reset, so it lines up with
     * totalPracticeNum.
     */
    private int currentPracticeCount;
    /**
     * Position of the chord being asked within the doubled practice list.
     */
    private int currentPracticeIndex = 0;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (chordPlayer != null) {
            chordPlayer.release();
        }

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        courseEntity = ((ChordLearnCourseEntity) getIntent().getSerializableExtra("course"));
        binding.includeTitleBar.ivLeftBack.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
        // The title is the course title with the fixed practice prefix removed.
        binding.includeTitleBar.setTitleStr(courseEntity.getTitle().replaceAll("和弦练习：", ""));
        // Player and presenter are created before getData because the background task reads
        // learnPresenter.
        chordPlayer = new ChordPlayer(this);
        learnPresenter = new ChordLearnPresenter();

        getData();
    }

    private void getData() {
        // The query runs on the io scheduler and the result is handled on the main thread. The
        // source emits once and never completes, and errors are ignored.
        Observable.create(new ObservableOnSubscribe<List<ChordEntity>>() {

            @Override
            public void subscribe(@NonNull ObservableEmitter<List<ChordEntity>> emitter) throws Throwable {
                emitter.onNext(learnPresenter.getChordsByCourseId(courseEntity.getId()));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ChordEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<ChordEntity> chords) {
                        allData = chords;
                        // With fewer than two chords nothing is drawn, and the next button stays
                        // inert because of the size check in onClickCallback.
                        if (chords.size() > 1) {
                            index = 0;
                            currentPracticeNum = 2;

                            // Each round with k chords asks 2k questions, summed from n down to 2.
                            // For example, 4 chords give 8 + 6 + 4 = 18.
                            int chordSize = chords.size();
                            while (chordSize > 1) {
                                totalPracticeNum += chordSize * 2;
                                chordSize--;
                            }
                            binding.progressBar.setMax(totalPracticeNum);

                            showChord();
                        }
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
     * Draws and plays the chord at index, shows its name and the next button, and hides the answer
     * buttons from any previous round.
     */
    private void showChord() {
        showChord(allData.get(index).getChord());
        binding.tvChordName.setVisibility(View.VISIBLE);
        binding.tvNext.setVisibility(View.VISIBLE);
        binding.llChordNameGroup.setVisibility(View.INVISIBLE);
        binding.tvChordName.setText(allData.get(index).getName());
    }

    @Override
    public void onClickCallback(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_left_back) {
            finish();
        } else if (viewId == R.id.tv_next) {
            if (allData != null && allData.size() > 1) {
                // With index 0 and two chords in play, the first tap shows chord 1 and the second
                // starts the quiz. After a round, index equals the old round size, so one tap
                // starts the next quiz.
                if (index + 1 == currentPracticeNum) {
                    startPractice();
                } else {
                    index = index + 1;
                    showChord();
                }
            }
        } else if (viewId == R.id.chordView) {
            // Tapping the diagram replays whatever chord it currently shows.
            if (binding.chordView.getChord() != null) {
                chordPlayer.play(binding.chordView.getChord().getNotes(), true, null);
            }
        }
    }

    private void startPractice() {
        // 练习功能 显示 所有音效按键
        binding.tvChordName.setVisibility(View.INVISIBLE);
        binding.tvNext.setVisibility(View.INVISIBLE);
        // The slice is copied so that shuffling leaves allData untouched. Only rounds of three or
        // more are shuffled, so the first round keeps its order.
        List<ChordEntity> subList = new ArrayList<>(allData.subList(0, currentPracticeNum));
        List<ChordEntity> practiceList = new ArrayList<>();
        if (currentPracticeNum > 2) {
            Collections.shuffle(subList);
        }
        // The same order is appended twice, so each chord is asked twice. For example, [C, A, B]
        // becomes [C, A, B, C, A, B].
        practiceList.addAll(subList);
        practiceList.addAll(subList);
        addChordSelectView(practiceList);
        currentPracticeIndex = 0;
        showNextPracticeChord(practiceList.get(currentPracticeIndex), null);
    }

    private void addChordSelectView(List<ChordEntity> practiceList) {
        binding.llChordNameGroup.setVisibility(View.VISIBLE);
        binding.llChordNameGroup.removeAllViews();
        // One button per chord in the round, in allData order rather than quiz order.
        for (int i = 0; i < currentPracticeNum; i++) {
            // Labels drop spaces and keep at most two characters. The full name goes into the tag,
            // and answers are compared against the tag.
            String name = allData.get(i).getName().replaceAll(" ", "");
            if (name.length() > 2) {
                name = name.substring(0, 2);
            }
            View view = createChordSelectView(name);
            view.setTag(allData.get(i).getName());
            view.setOnClickListener(v -> {
                // 判断 是否 是 正确
                if (TextUtils.equals(practiceList.get(currentPracticeIndex).getName(), (String) v.getTag())) {
                    Log.d(TAG, "addChordSelectView: " + practiceList.get(currentPracticeIndex).getName() + " , " + "正确");
                    currentPracticeCount++;
                    showProgress();
                    // Last question of the round. Either the course is finished or the next chord
                    // is introduced.
                    if (currentPracticeIndex == practiceList.size() - 1) {
                        // 完成
                        if (currentPracticeNum == allData.size()) {
                            // 所有的都完成了
                            ToastUtils2.show("完成练习");
                            showCompleteDialog();
                        } else {
                            // 只完成了一部分
                            index++;
                            currentPracticeNum++;
                            showChord();
                        }

                    } else {
                        // Briefly marks the tapped button as selected for 300 ms as feedback.
                        v.setSelected(true);
                        v.postDelayed(() -> {
                            v.setSelected(false);
                        }, 300);
                        showNextPracticeChord(practiceList.get(++currentPracticeIndex), v);
                    }
                } else {
                    // A wrong button is disabled until the shake ends, which blocks repeated taps
                    // during the animation.
                    v.setEnabled(false);
                    startFailedAnim(v);
                    Log.d(TAG, "addChordSelectView: " + practiceList.get(currentPracticeIndex).getName() + " , " + "错误");
                }
            });
            binding.llChordNameGroup.addView(view);
        }
    }

    @SuppressLint("RestrictedApi")
    private View createChordSelectView(String name) {
        // The button is inflated without a parent, so layout params are set explicitly: 5 dp side
        // and bottom margins, centred.
        TextView view = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_chord_select_press_btn, null, false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = SizeUtils.dp2px(5);
        layoutParams.rightMargin = SizeUtils.dp2px(5);
        layoutParams.bottomMargin = SizeUtils.dp2px(5);
        layoutParams.gravity = Gravity.CENTER;
        view.setLayoutParams(layoutParams);
        view.setText(name);
        return view;
    }

    private void showCompleteDialog() {
        // Any action reported by the dialog closes the practice screen.
        new ChordCompleteDialog(this, new OnDialogActionListener() {
            @Override
            public void onDialogAction(View v, int position, Object obj) {
                finish();
            }
        }).show();
    }

    private void showChord(Chord chord) {
        // A null chord is skipped. Playback is posted 300 ms later on the chord view.
        if (chord != null) {
            binding.chordView.setChord(chord);
            binding.chordView.postDelayed(() -> {
                chordPlayer.play(chord.getNotes(), true, null);
            }, 300);
        }
    }

    /**
     * @param chordEntity 当前 要显示的和弦
     */
    private void showNextPracticeChord(ChordEntity chordEntity, View view) {
        // Shows the asked chord and its name, then spins the diagram. It does not play sound, so
        // the user must identify the chord by sight.
        binding.chordView.setChord(chordEntity.getChord());
        binding.tvName.setText(chordEntity.getName());
        // scaleX runs 1 → -1 → 1 → -1 → 1 over 1000 ms. The diagram mirrors twice and ends at
        // normal scale.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.chordView, "scaleX", 1f, -1f, 1f, -1f, 1f);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator);
        animatorSet.setDuration(1000);
        animatorSet.start();

    }


    /**
     * 显示 进度条 进度
     */
    private void showProgress() {
        binding.progressBar.setProgress(currentPracticeCount);
        // Integer percentage of the bar maximum. For example, 9 correct of 18 shows 50%.
        int progress = (currentPracticeCount * 100) / binding.progressBar.getMax();
        binding.tvProgress.setText(MessageFormat.format("{0}%", progress));
    }

    /**
     * 选错时 左右抖动和弦视图，结束后按键恢复可点击
     */
    private void startFailedAnim(View v) {
        // The offsets swing ±30 px and end at 0, so the diagram returns to its place within the
        // 500 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.chordView, "translationX", 0, 30, 0, -30, 0, -30, 0, -30, 0, -30, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                v.setEnabled(true);
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator);
        animatorSet.setDuration(500);
        animatorSet.start();
    }
}
