/*
 * Runs a chord ear-training course for the course passed in the "course" extra. The course's
 * chords are loaded off the main thread, then taught and quizzed in rounds that grow by one chord
 * each. In a round, each chord is first shown and played by name, with tv_next stepping through
 * them. Then the names are hidden and a shuffled set of the chords learned so far plays twice
 * over, and the user taps the matching name button. The fields index, currentPracticeNum,
 * currentPracticeIndex and currentPracticeCount carry the position between rounds. Finishing a
 * round that covers every chord opens the completion dialog, which closes the screen.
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
import com.prilania.tunerlite.listener.OnDialogActionListener;
import com.prilania.tunerlite.widget.dialog.ChordCompleteDialog;
import com.prilania.tunerlite.databinding.ActivityListeningPracticeBinding;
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

public class ListeningPracticeActivity extends BaseActivity<ActivityListeningPracticeBinding, BasePresenter> {
    private static final String TAG = "ListeningPractice";
    /**
     * Read from the intent in initView; its id selects the chords to load and its title, minus the
     * prefix, becomes the screen title.
     */
    private ChordLearnCourseEntity courseEntity;

    ChordLearnPresenter learnPresenter;

    /**
     * Position in allData of the chord shown in the learning phase; stays -1 unless at least two
     * chords load.
     */
    private int index = -1;
    /**
     * Null until the load delivers, which is why tv_next checks it before use.
     */
    List<ChordEntity> allData;

    /**
     * 当前总共需要练习的次数
     */
    private int totalPracticeNum;
    /**
     * 当前总共已经完成练习的次数
     */
    private int currentPracticeCount;
    /**
     * 当前练习的个数
     */
    private int currentPracticeNum = 0;
    private ChordPlayer chordPlayer;
    /**
     * Kept from onSubscribe so onDestroy can dispose of a load that is still running.
     */
    private Disposable disposable;

    /**
     * The buttons come from the first currentPracticeNum entries of allData in course order, not
     * from the shuffled practiceList, so their order never gives the answer away. A correct tap on
     * the last item of practiceList grows the set by one chord, or ends the course once the set
     * covers all of allData.
     */
    private void addChordSelectView(List<ChordEntity> practiceList) {
        binding.llChordNameGroup.setVisibility(View.VISIBLE);
        binding.llChordNameGroup.removeAllViews();
        for (int i = 0; i < currentPracticeNum; i++) {
            // A label is the name without spaces, cut to two characters, while the tag keeps the
            // full name, so the answer check compares full names.
            String chordName = allData.get(i).getName().replaceAll(" ", "");
            if (chordName.length() > 2) {
                chordName = chordName.substring(0, 2);
            }
            View view = createChordSelectView(chordName);
            view.setTag(allData.get(i).getName());
            view.setOnClickListener(v -> {
                // currentPracticeIndex is read when the tap happens, so every button checks
                // against whichever chord is playing at that moment.
                if (TextUtils.equals(practiceList.get(currentPracticeIndex).getName(), (String) v.getTag())) {
                    //选择正确
                    Log.d(TAG, "addChordSelectView: " + practiceList.get(currentPracticeIndex).getName() + " , 正确");
                    currentPracticeCount++;
                    showProgress();
                    //判断是否完成了全部的练习
                    if (currentPracticeIndex == practiceList.size() - 1) {
                        if (currentPracticeNum == allData.size()) {
                            //完成全部练习
                            ToastUtils2.show("完成练习");
                            showCompleteDialog();
                        } else {
                            //下一个和弦
                            index++;
                            currentPracticeNum++;
                            showChord();
                        }
                    } else {
                        //继续当前和弦的练习
                        v.setSelected(true);
                        // The selected state is cleared after 300 ms to give a short flash on the
                        // correct button.
                        v.postDelayed(() -> v.setSelected(false), 300);
                        showNextPracticeChord(practiceList.get(++currentPracticeIndex), v);
                    }
                } else {
                    //选择错误
                    v.setEnabled(false);
                    startFailedAnim(v);
                    Log.d(TAG, "addChordSelectView: " + practiceList.get(currentPracticeIndex).getName() + " , 错误");
                }
            });
            binding.llChordNameGroup.addView(view);
        }
    }

    @SuppressLint({"RestrictedApi", "WrongConstant"})
    private View createChordSelectView(String name) {
        // Inflated with no parent, so the LinearLayout params set below take the place of the
        // layout's own; the cast to TextView needs the layout's root to be a TextView.
        @SuppressLint("InflateParams") View v = LayoutInflater.from(this).inflate(R.layout.layout_chord_select_press_btn, null, false);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = SizeUtils.dp2px(5);
        lp.rightMargin = SizeUtils.dp2px(5);
        lp.bottomMargin = SizeUtils.dp2px(5);
        lp.gravity = Gravity.CENTER;
        v.setLayoutParams(lp);
        TextView tv = (TextView) v;
        tv.setText(name);
        return v;
    }

    /**
     * Loads the course chords on the io scheduler and handles them on the main thread. There is
     * one emission and no onComplete; the subscription is disposed when the screen is destroyed.
     */
    private void getData() {
        Observable.create(new ObservableOnSubscribe<List<ChordEntity>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<List<ChordEntity>> emitter) throws Throwable {
                        // Runs on the io thread, so the presenter's chord lookup stays off the
                        // main thread.
                        emitter.onNext(learnPresenter.getChordsByCourseId(courseEntity.getId()));
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ChordEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(@NonNull List<ChordEntity> chordEntities) {
                        allData = chordEntities;
                        // With fewer than two chords nothing is shown, totalPracticeNum stays 0
                        // and tv_next ignores taps, so the screen stays idle.
                        if (chordEntities.size() > 1) {
                            index = 0;
                            // The first round teaches and quizzes two chords.
                            currentPracticeNum = 2;
                            //计算总共的练习次数
                            for (int i = chordEntities.size(); i > 1; i--) {
                                totalPracticeNum += i * 2;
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

    private void showChord() {
        // Learning phase: the chord at index is drawn, named and played, while the answer buttons
        // are hidden.
        showChord(allData.get(index).getChord());
        binding.tvChordName.setVisibility(View.VISIBLE);
        binding.tvNext.setVisibility(View.VISIBLE);
        binding.llChordNameGroup.setVisibility(View.INVISIBLE);
        binding.tvChordName.setText(allData.get(index).getName());
    }

    private void showChord(Chord chord) {
        if (chord != null) {
            binding.chordView.setChord(chord);
            // Sound starts 300 ms after the diagram is set, the same delay showNextPracticeChord
            // uses.
            binding.chordView.postDelayed(() -> {
                chordPlayer.play(chord.getNotes(), true, null);
            }, 300);

        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // The screen needs the "course" extra: getTitle is called on it below with no null check.
        courseEntity = (ChordLearnCourseEntity) getIntent().getSerializableExtra("course");
        binding.includeTitleBar.ivLeftBack.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
        binding.includeTitleBar.setTitleStr(courseEntity.getTitle().replaceAll("和弦练习：", ""));
        // Player and presenter are created before getData, because its callbacks use both.
        chordPlayer = new ChordPlayer(this);
        learnPresenter = new ChordLearnPresenter();
        getData();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_left_back:
                finish();
                break;
            case R.id.tv_next:
                if (allData != null) {
                    if (allData.size() > 1) {
                        // The last chord of the current set sits at currentPracticeNum - 1, so the
                        // tap after it is shown starts the quiz; earlier taps introduce the next
                        // chord in course order.
                        if (index + 1 == currentPracticeNum) {
                            //开始练习
                            startPractice();
                        } else {
                            index++;
                            showChord();
                        }
                    }
                }
                break;
            case R.id.iv_icon:
            case R.id.chordView:
                // Tapping the icon or the diagram replays whatever chord the diagram holds, in
                // either phase.
                if (binding.chordView.getChord() != null) {
                    chordPlayer.play(binding.chordView.getChord().getNotes(), true, null);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_listening_practice);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending load from being delivered to a destroyed screen; the player is
        // released after it.
        if (disposable != null) {
            disposable.dispose();
        }
        if (chordPlayer != null)
            chordPlayer.release();
    }

    private void showNextPracticeChord(ChordEntity entity, View v) {
        binding.chordView.setChord(entity.getChord());
        // tvName gets the real name, while tvChordName keeps showing "?" during the quiz.
        binding.tvName.setText(entity.getName());
        binding.chordView.postDelayed(() -> {
            //播放和弦
            chordPlayer.play(entity.getChord().getNotes(), true, null);
        }, 300);
        //播放按钮动画
        ObjectAnimator oa = ObjectAnimator.ofFloat(binding.ivIcon, "scaleX", 1, -1, 1, -1, 1);
        oa.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        AnimatorSet as = new AnimatorSet();
        as.playTogether(oa);
        as.setDuration(1000);
        as.start();
    }

    private void showProgress() {
        binding.progressBar.setProgress(currentPracticeCount);
        // Integer percent of correct taps over the total; e.g. 9 of 18 gives 50%. getMax is
        // nonzero only once two or more chords have loaded, the only case in which answers can be
        // tapped.
        int progress = 100 * currentPracticeCount / binding.progressBar.getMax();
        binding.tvProgress.setText(MessageFormat.format("{0}%", progress));
    }

    private void startFailedAnim(View v) {
        // The icon shakes 30 px to each side over 500 ms; the listener re-enables the tapped
        // button when the shake ends, pairing with setEnabled(false) in the click handler.
        ObjectAnimator oa = ObjectAnimator.ofFloat(binding.ivIcon, "translationX", 0, 30, 0, -30, 0, -30, 0, -30, 0, -30, 0);
        oa.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                v.setEnabled(true);
            }
        });
        AnimatorSet as = new AnimatorSet();
        as.playTogether(oa);
        as.setDuration(500);
        as.start();
    }

    /**
     * 开始听音练习
     */
    private void startPractice() {
        binding.tvChordName.setText("?");
        binding.tvChordName.setVisibility(View.VISIBLE);
        binding.tvNext.setVisibility(View.INVISIBLE);
        //洗牌
        List<ChordEntity> subList = new ArrayList<>(allData.subList(0, currentPracticeNum));
        List<ChordEntity> practiceList = new ArrayList<>();
        if (currentPracticeNum > 1) {
            Collections.shuffle(subList);
        }
        // The same shuffled order is appended twice, so each chord is asked two times and the
        // second pass repeats the first; e.g. A,B shuffled to B,A gives B,A,B,A.
        practiceList.addAll(subList);
        practiceList.addAll(subList);
        addChordSelectView(practiceList);
        //展示第一个和弦
        currentPracticeIndex = 0;
        showNextPracticeChord(practiceList.get(currentPracticeIndex), null);
    }

    private void showCompleteDialog() {
        // Any action on the dialog closes the practice screen.
        new ChordCompleteDialog(this, new OnDialogActionListener() {
            @Override
            public void onDialogAction(View view, int index, Object bundle) {
                finish();
            }
        }).show();
    }

    /**
     * 当前练习的和弦
     */
    private int currentPracticeIndex = 0;
}
