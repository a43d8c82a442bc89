/*
 * Lists the chord practice courses and opens the practice screen for a tapped course. The list is
 * loaded from the presenter in the background and pushed into the adapter on the main thread. A
 * tap goes through a login check first. Logged-in users must also pass the VIP check, while users
 * who are not logged in are sent through login and the course opens on success. The load
 * subscription is kept so that it can be disposed when the screen is destroyed.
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
import com.prilania.tunerlite.databinding.ActivityChordPracticeCourseBinding;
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

/**
 * 和弦练习 课程目录
 */
public class ChordPracticeCourseActivity extends BaseActivity<ActivityChordPracticeCourseBinding, BasePresenter> {
    /**
     * Created in initView with no items and filled when the course list arrives. bindEvent
     * registers its click listener, so the adapter must exist by then.
     */
    private ChordLearnCourseAdapter courseAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_chord_practice_course);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * Created in initView before getData runs, because the background task dereferences it.
     */
    ChordLearnPresenter coursePresenter;
    /**
     * Set in onSubscribe and disposed in onDestroy.
     */
    private Disposable disposable;
    /**
     * The course list is loaded on the io scheduler and delivered on the main thread, where the
     * adapter is updated. The subscription is disposed when the screen is destroyed.
     */
    private void getData() {
        Observable.create(new ObservableOnSubscribe<List<ChordLearnCourseEntity>>() {

            @Override
            public void subscribe(@NonNull ObservableEmitter<List<ChordLearnCourseEntity>> emitter) throws Throwable {

                // Emits the list once and never completes. Failures reach onError, which only
                // prints the trace.
                emitter.onNext(coursePresenter.getCourses());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ChordLearnCourseEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(@NonNull List<ChordLearnCourseEntity> chordLearnCourseEntities) {
                        // Replaces the adapter contents with the loaded list.
                        courseAdapter.addAllAndClear(chordLearnCourseEntities);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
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
        courseAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<ChordLearnCourseEntity>() {
            @Override
            public void onItemClick(View view, int i, ChordLearnCourseEntity obj) {
                obj.isUnlock();
                // A logged-in user opens the course only when checkVip returns true.
                if (PayUtils.isLoggedIn()) {
                    if (PayUtils.checkVip(mContext)) {
                        Intent intent = new Intent(mContext, ChordPracticeActivity.class);
                        intent.putExtra("course", obj);
                        startActivity(intent);
                    }
                } else {
                    // After a successful login the course opens directly, without calling
                    // checkVip. No action is taken if login does not succeed.
                    LoginHelper.getInstance().login(ChordPracticeCourseActivity.this, new LoginHelper.LoginCallback() {
                        @Override
                        public void onSuccess() {
                            Intent intent = new Intent(mContext, ChordPracticeActivity.class);
                            intent.putExtra("course", obj);
                            startActivity(intent);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void initView() {
        binding.includeTitleBar.ivLeftBack.setColorFilter(ContextCompat.getColor(mContext, R.color.white));

        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        // 5 dp gap under every item, converted to pixels once and captured by the decoration.
        int space = SizeUtils.dp2px(5);
        binding.rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = space;
            }
        });
        // The adapter starts with null data and the course item layout.
        courseAdapter = new ChordLearnCourseAdapter(this, null, R.layout.layout_chord_learn_course_item);
        binding.rv.setAdapter(courseAdapter);

        coursePresenter = new ChordLearnPresenter();
        getData();

        // When payment is not enabled, the login helper is prepared up front for the item clicks.
        if (!PayUtils.isPayEnabled()) {
            LoginHelper.getInstance().prepare(this);
        }
    }

    @Override
    public void onClickCallback(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_left_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing before super stops the pending load from updating the adapter after the screen
        // is gone.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
