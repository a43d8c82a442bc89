/*
 * Shows the chords marked as collected and opens a tapped one in ChordActivity in single-chord
 * mode. initView sets up the list, its spacing and the adapter, and bindEvent then attaches the
 * item click to that adapter, so it relies on initView having run first. getData queries the
 * collected chords on an IO thread, swaps them into the adapter on the main thread and shows or
 * hides an empty-state label. Because getData runs from onResume, the list is fetched again each
 * time the screen returns, so collect changes made in ChordActivity show up.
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
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.prilania.tunerlite.dao.DatabaseManager;
import com.prilania.tunerlite.databinding.ActivityChordCollectBinding;
import com.prilania.tunerlite.entitys.ChordEntity;
import com.prilania.tunerlite.ui.mime.guitar.adapter.ChordListAdapter;
import com.xcdjl.wyyytyq.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * 收藏的和弦
 */
public class ChordCollectActivity extends BaseActivity<ActivityChordCollectBinding, BasePresenter> {

    private ChordListAdapter adapter;

    @Override
    public void initView() {
        binding.includeTitleBar.ivLeftBack.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        // Converted to pixels once and reused for every item; for example, 5dp becomes 15px at a
        // density of 3.
        int space = SizeUtils.dp2px(5);
        binding.rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the bottom edge gets space, so there is a gap after every item, the last
                // one included.
                outRect.bottom = space;
            }
        });

        // The adapter starts empty and is filled by getData, which onResume triggers.
        adapter = new ChordListAdapter(this, null, R.layout.item_chord_list);
        binding.rv.setAdapter(adapter);

        adapter.setSelectedIndex(-1);
    }

    private void getData() {
        Observable.create((ObservableOnSubscribe<List<ChordEntity>>) emitter -> {
                    // This DAO query runs on the IO scheduler because of the subscribeOn call
                    // below.
                    List<ChordEntity> list
                            = DatabaseManager.getInstance(getApplicationContext()).getChordEntityDao()
                            .getCollected();
                    emitter.onNext(list);
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ChordEntity>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull List<ChordEntity> data) {
                        adapter.addAllAndClear(data);
                        // The empty label is driven by the adapter's count after replacement, so a
                        // result of zero collected chords shows it.
                        binding.tvEmpty.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed query only logs the error, so the list keeps whatever it showed
                        // before.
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
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<ChordEntity>() {
            @Override
            public void onItemClick(View view, int position, ChordEntity item) {
                Intent intent = new Intent(mContext, ChordActivity.class);
                intent.putExtra("chord", item);
                // Type 1 makes ChordActivity show only this chord instead of loading the other
                // chords that share its name.
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_left_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_chord_collect);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list after returning from ChordActivity, where the chord
        // may have been uncollected.
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
