/*
 * Shows a vertical list of courses read from the local database and opens a course's detail screen
 * when one is tapped. initView builds the list, optionally hides the header, and calls getData.
 * getData reads every course on an RxJava io thread and hands the list to courseAdapter on the
 * main thread. bindEvent wires taps on the header avatar and on list items; it uses courseAdapter,
 * so initView must have run first.
 */
package com.prilania.tunerlite.ui.mime.main.fra;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.prilania.tunerlite.dao.DatabaseManager;
import com.prilania.tunerlite.databinding.FraMainFourBinding;
import com.prilania.tunerlite.entitys.CourseEntity;
import com.prilania.tunerlite.ui.adapter.CourseAdapter;
import com.prilania.tunerlite.ui.mime.course.CourseDetailActivity;
import com.prilania.tunerlite.ui.mime.main.MineActivity;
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

public class FourMainFragment extends BaseFragment<FraMainFourBinding, BasePresenter> {

    private CourseAdapter courseAdapter;

    public static FourMainFragment newInstance() {
        return new FourMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // A tapped item passes only its id, under the key courseId, to the detail screen.
        courseAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<CourseEntity>() {
            @Override
            public void onItemClick(View itemView, int position, CourseEntity item) {
                Bundle bundle = new Bundle();
                bundle.putInt("courseId", item.getId());
                skipAct(CourseDetailActivity.class, bundle);
            }
        });
    }

    /**
     * The hideTop flag travels in the arguments Bundle. The no-argument newInstance leaves the
     * arguments null, which initView treats as showing the header.
     */
    public static FourMainFragment newInstance(boolean hideTop) {
        FourMainFragment fragment = new FourMainFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("hideTop", hideTop);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        // When arguments are present but hold no hideTop key, the default false keeps the avatar
        // and status bar visible.
        if (getArguments() != null) {
            boolean hideTop = getArguments().getBoolean("hideTop", false);
            binding.ivHead.setVisibility(hideTop ? View.GONE : View.VISIBLE);
            binding.statusBarView.setVisibility(hideTop ? View.GONE : View.VISIBLE);
        }
        binding.rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        // 5 dp is converted to pixels once and reused, and the decoration adds that gap below
        // every row, the last one included.
        int space = SizeUtils.dp2px(5);
        binding.rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = space;
            }
        });
        // The adapter starts with no data and is filled only when getData's result arrives.
        courseAdapter = new CourseAdapter(requireContext(), null, R.layout.layout_course_item);
        binding.rv.setAdapter(courseAdapter);
        getData();
    }

    private void getData() {
        // The DAO query runs on the io scheduler and onNext runs on the main thread, so the
        // adapter is only touched from the UI thread.
        Observable.create(new ObservableOnSubscribe<List<CourseEntity>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<List<CourseEntity>> emitter) throws Throwable {
                        emitter.onNext(DatabaseManager
                                .getInstance(requireContext().getApplicationContext()).getCourseDao().getAll());
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CourseEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<CourseEntity> dataList) {
                        // The whole course list arrives in one emission and is handed to the
                        // adapter in a single call.
                        courseAdapter.addAllAndClear(dataList);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed query is only printed, and the list stays as it was.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_head:
                skipAct(MineActivity.class);
                break;
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_four;
    }
}
