/*
 * Lists the chord courses as listening-practice courses and opens the practice screen for the one
 * tapped. getData loads the courses on the io thread, rewrites each title's prefix and hands the
 * list to the adapter on the main thread. A tap either goes through LoginHelper first or, when
 * PayUtils reports payment enabled, needs checkVip to pass. On both paths the course is sent to
 * ListeningPracticeActivity as the "course" extra.
 */
package com.prilania.tunerlite.ui.mime.chord;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.brarefen.basecore.LoginHelper;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.modulepay.utils.PayUtils;
import com.prilania.tunerlite.databinding.ActivityListeningPracticeCourseBinding;
import com.prilania.tunerlite.entitys.ChordLearnCourseEntity;
import com.prilania.tunerlite.ui.mime.chord.adapter.ChordLearnCourseAdapter;
import com.prilania.tunerlite.ui.mime.chord.helper.ChordLearnPresenter;
import com.xcdjl.wyyytyq.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class ListeningPracticeCourseActivity extends BaseActivity<ActivityListeningPracticeCourseBinding, BasePresenter> {
    ChordLearnPresenter coursePresenter;
    private ChordLearnCourseAdapter courseAdapter;

    private void getData() {
        Observable.create(new ObservableOnSubscribe<List<ChordLearnCourseEntity>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<List<ChordLearnCourseEntity>> emitter) throws Throwable {
                        List<ChordLearnCourseEntity> courses = coursePresenter.getCourses();
                        for (ChordLearnCourseEntity course : courses) {
                            // The entities themselves are changed, so the course put into the
                            // intent later carries the rewritten title.
                            course.setTitle(course.getTitle().replaceAll("和弦练习：", "听力练习："));
                        }
                        emitter.onNext(courses);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ChordLearnCourseEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<ChordLearnCourseEntity> chordLearnCourseEntities) {
                        // The adapter is created in initView with null data and receives its items
                        // only here.
                        courseAdapter.addAllAndClear(chordLearnCourseEntities);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed load is only printed, and the list keeps whatever the adapter
                        // already showed.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);
        // courseAdapter is created in initView, so bindEvent needs initView to have run first.
        courseAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<ChordLearnCourseEntity>() {
            @Override
            public void onItemClick(View view, int index, ChordLearnCourseEntity bean) {
                bean.isUnlock();
                // With payment off, access depends only on a successful login, and the course
                // opens from the login callback.
                if (!PayUtils.isPayEnabled()) {
                    LoginHelper.getInstance().login(ListeningPracticeCourseActivity.this, new LoginHelper.LoginCallback() {
                        @Override
                        public void onSuccess() {
                            Intent intent = new Intent(mContext, ListeningPracticeActivity.class);
                            intent.putExtra("course", bean);
                            startActivity(intent);
                        }
                    });
                } else {
                    // With payment on, checkVip's result alone decides; when it returns false
                    // nothing is opened here.
                    if (PayUtils.checkVip(mContext)) {
                        Intent intent = new Intent(mContext, ListeningPracticeActivity.class);
                        intent.putExtra("course", bean);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        binding.includeTitleBar.ivLeftBack.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        // 5 dp is converted to pixels once and captured by the decoration below.
        int space = SizeUtils.dp2px(5);
        binding.rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the bottom offset is set, giving 5 dp under every row, the last one
                // included.
                outRect.bottom = space;
            }
        });
        courseAdapter = new ChordLearnCourseAdapter(this, null, R.layout.layout_chord_learn_course_item);
        binding.rv.setAdapter(courseAdapter);
        coursePresenter = new ChordLearnPresenter();
        getData();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_left_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_listening_practice_course);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
