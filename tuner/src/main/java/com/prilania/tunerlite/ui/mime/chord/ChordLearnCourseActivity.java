/*
 * Lists the chord courses and opens a course's chord pages when one is tapped. initView sets up
 * the list with a 5dp gap below each row. getData then loads the courses on an I/O thread and
 * replaces the adapter's contents on the main thread. A tap passes the course entity to
 * ChordLearnActivity under the "course" key that activity reads, but only after a gate: when
 * payment is enabled the user must be a VIP, and otherwise the login flow must report success
 * first.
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
import com.prilania.tunerlite.databinding.ActivityChordLearnCourseBinding;
import com.prilania.tunerlite.entitys.ChordLearnCourseEntity;
import com.prilania.tunerlite.ui.mime.chord.adapter.ChordLearnCourseAdapter;
import com.prilania.tunerlite.ui.mime.chord.helper.ChordLearnPresenter;
import com.xcdjl.wyyytyq.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class ChordLearnCourseActivity extends BaseActivity<ActivityChordLearnCourseBinding, BasePresenter> {

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);
        // The payment switch decides the gate. With payment enabled, a tap from a non-VIP user
        // starts nothing here. With payment disabled, the chord screen opens only from the login
        // success callback, so no other login outcome opens it.
        courseAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<ChordLearnCourseEntity>() {
            @Override
            public void onItemClick(View itemView, int position, ChordLearnCourseEntity entity) {
                entity.isUnlock();
                if (PayUtils.isPayEnabled()) {
                    boolean isVip = PayUtils.checkVip(ChordLearnCourseActivity.this.mContext);
                    if (isVip) {
                        Intent intent = new Intent(mContext, ChordLearnActivity.class);
                        // Sent as a Serializable extra, which ChordLearnActivity reads back with
                        // the same key.
                        intent.putExtra("course", entity);
                        startActivity(intent);
                    }
                } else {
                    LoginHelper.getInstance().login(ChordLearnCourseActivity.this, new LoginHelper.LoginCallback() {
                        @Override
                        public void onSuccess() {
                            Intent intent = new Intent(mContext, ChordLearnActivity.class);
                            intent.putExtra("course", entity);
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
        //设置分割线
        binding.rv.setLayoutManager(new LinearLayoutManager(ChordLearnCourseActivity.this));
        // For example, at density 3 the 5dp gap is 15px. It is applied under every row, including
        // the last.
        int space = SizeUtils.dp2px(5);
        binding.rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = space;
            }
        });
        // Created with no data; getData fills it.
        courseAdapter = new ChordLearnCourseAdapter(ChordLearnCourseActivity.this, null, R.layout.layout_chord_learn_course_item);
        binding.rv.setAdapter(courseAdapter);

        coursePresenter = new ChordLearnPresenter();


        getData();
    }

    ChordLearnPresenter coursePresenter;
    /**
     * Loads the courses once; the list arrives on the main thread and replaces any rows already
     * shown. An error only prints its stack trace.
     */
    private void getData() {
        Observable.<List<ChordLearnCourseEntity>>create(emitter -> {
            emitter.onNext(coursePresenter.getCourses());
        }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<List<ChordLearnCourseEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull List<ChordLearnCourseEntity> courses) {
                        courseAdapter.addAllAndClear(courses);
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

    private ChordLearnCourseAdapter courseAdapter;

    @Override
    public void onClickCallback(View view) {
        // Only the title bar's back button is handled here, and it closes the list.
        switch (view.getId()) {
            case R.id.iv_left_back:
                finish();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_chord_learn_course);

        // Light status bar icons over this screen's header.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
