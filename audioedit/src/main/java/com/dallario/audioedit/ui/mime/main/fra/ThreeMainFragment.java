/*
 * Home tab that shows song categories in a three-column grid and a vertical list of recommended
 * songs. initView builds both lists with empty adapters, then asks the SongListPresenter to load
 * categories and recommendations. The presenter answers through the SongListView callbacks, which
 * push the results into the adapters. Tapping a category opens SongActivity with the category
 * text, tapping a song opens SongLrcActivity with the song's id, and the search bar opens
 * SearchSongActivity.
 */
package com.dallario.audioedit.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.sollevik.edit.entitys.SongEntity;
import com.sollevik.edit.ui.adapter.SongAdapder;
import com.sollevik.edit.ui.mime.audioList.SongListPresenter;
import com.sollevik.edit.ui.mime.audioList.SongListPresenterImpl;
import com.sollevik.edit.ui.mime.audioList.SongListView;
import com.sollevik.edit.ui.mime.song.SearchSongActivity;
import com.sollevik.edit.ui.mime.song.SongActivity;
import com.sollevik.edit.ui.mime.song.SongLrcActivity;
import com.sollevik.edit.utils.DbUtils;
import com.sollevik.edit.widget.view.GridSpacesItemDecoration;
import com.dallario.audioedit.databinding.FraMainThreeBinding;
import com.dallario.audioedit.ui.adapter.KindAdapder;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.baseUi.baseAdapter.OnItemClickListener;
import com.brarefen.common.utils.LogUtils;
import com.xcdjl.wyyytyq.R;

import java.util.List;
import java.util.Map;

public class ThreeMainFragment extends BaseFragment<FraMainThreeBinding, SongListPresenter> implements SongListView, OnItemClickListener {


    /**
     * Category grid adapter; built empty in initView and filled by getMenuSuccess.
     */
    private KindAdapder kindAdapder;
    private SongAdapder songAdapter;



    /**
     * Runs DbUtils.copyTable on a new thread so the copy stays off the main thread; requireContext
     * is read inside that thread, so it throws if the fragment is detached by the time the thread
     * runs.
     */
    private void copySongTable() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DbUtils.copyTable(requireContext());

            }
        }).start();
    }

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    @Override
    public void bindEvent() {

        binding.setOnClickListener(this::onClickCallback);
        kindAdapder.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<String>() {

            @Override
            public void onItemClick(View view, int position, String kind) {
                Intent intent = new Intent(requireContext(), SongActivity.class);
                intent.putExtra("kind",kind);
                startActivity(intent);
            }
        });

        songAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<SongEntity>() {

            @Override
            public void onItemClick(View view, int position, SongEntity song) {
                Intent intent = new Intent(mContext, SongLrcActivity.class);
                intent.putExtra("songId",song.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        // The presenter is created first because the two load calls at the end of this method go
        // through it.
        createPresenter(new SongListPresenterImpl(this));
        binding.rvKind.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        // Three columns with 10 dp gaps, matching the span count of the grid layout manager above.
        binding.rvKind.addItemDecoration(new GridSpacesItemDecoration(3, SizeUtils.dp2px(10),false));
        kindAdapder = new KindAdapder(mContext, null, R.layout.item_kind);
        binding.rvKind.setAdapter(kindAdapder);

        binding.rvRecommend.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvRecommend.addItemDecoration(new GridSpacesItemDecoration(1, SizeUtils.dp2px(14),false));
        // The fragment itself is passed as the adapter's OnItemClickListener; its baseOnClick has
        // an empty body.
        songAdapter = new SongAdapder(mContext, null, R.layout.vba_item_song,this);
        binding.rvRecommend.setAdapter(songAdapter);

        // Loads start only after both adapters are set, since their success callbacks write
        // straight into them.
        presenter.loadMenu(requireContext());

        presenter.loadRecommendSong(requireContext(), 15);

    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.layout_search) {
            skipAct(SearchSongActivity.class);
        }
    }

    @Override
    public void baseOnClick(View view, int position, Object type) {

    }

    @Override
    public void getMenuSuccess(List<String> data) {
        // Logs the category count, then hands the list to the adapter's addAllAndClear.
        LogUtils.debug("--------------------",data.size()+"标题");
        kindAdapder.addAllAndClear(data);
    }

    @Override
    public void getRecommendSongSuccess(List<SongEntity> data) {
        songAdapter.addAllAndClear(data);
    }

    @Override
    public void getSongListSuccess(List<SongEntity> data) {

    }

    public void getSongListSuccess(Map<String, List<SongEntity>> data) {

    }

    @Override
    public void searchSongSuccess(List<SongEntity> data) {

    }


    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
