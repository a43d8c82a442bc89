/*
 * Lists songs in a vertical RecyclerView. initView builds the presenter and adapter, then calls
 * load(), which by default asks the presenter for the songs of the "kind" extra; a subclass can
 * override load() to fill the list another way. Presenter results arrive through the SongListView
 * callbacks, and of those only the song-list one does anything here, replacing the adapter's rows.
 * Tapping a row opens SongLrcActivity with that song's id.
 */
package com.sollevik.edit.ui.mime.song;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.sollevik.edit.R;
import com.sollevik.edit.databinding.VbaActivitySongBinding;
import com.sollevik.edit.entitys.SongEntity;
import com.sollevik.edit.ui.adapter.SongAdapder;
import com.sollevik.edit.ui.mime.audioList.SongListPresenter;
import com.sollevik.edit.ui.mime.audioList.SongListPresenterImpl;
import com.sollevik.edit.ui.mime.audioList.SongListView;
import com.sollevik.edit.widget.view.GridSpacesItemDecoration;
import com.brarefen.common.base.BaseActivity;

import java.util.List;

/**
 * The songs of the kind given as the "kind" extra (SearchSongActivity lists the songs it finds
 * instead); a song opens its lyrics.
 */
public class SongActivity extends BaseActivity<VbaActivitySongBinding, SongListPresenter> implements SongListView {
    protected SongAdapder adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_song);
    }

    @Override
    public void initView() {
        binding.setOnClickListener(this);
        // The presenter must exist before load() below, which calls it.
        createPresenter(new SongListPresenterImpl(this));
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recycler.addItemDecoration(new GridSpacesItemDecoration(1, SizeUtils.dp2px(14), false));
        // The adapter starts empty and gets its rows later through addAllAndClear.
        adapter = new SongAdapder(mContext, null, R.layout.vba_item_song, null);
        binding.recycler.setAdapter(adapter);
        // This call comes last, so an override such as SearchSongActivity's, which only sets the
        // title and shows the search row, finds the adapter and presenter ready.
        load();
    }

    /** Lists the songs of the "kind" extra under its name. */
    protected void load() {
        String kind = getIntent().getStringExtra("kind");
        binding.tvTitle.setText(kind);
        presenter.loadSongList(mContext, kind);
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener((view, position, song) -> {
            Intent intent = new Intent(mContext, SongLrcActivity.class);
            intent.putExtra("songId", song.getId());
            startActivity(intent);
        });
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void getSongListSuccess(List<SongEntity> loadSongList) {
        // The whole list is replaced, so loading again does not duplicate rows.
        adapter.addAllAndClear(loadSongList);
    }

    /**
     * This screen never asks for menus, search results or recommendations, so these callbacks do
     * nothing. SearchSongActivity overrides searchSongSuccess to show its results.
     */
    @Override
    public void getMenuSuccess(List<String> queryMenu) {
    }

    @Override
    public void searchSongSuccess(List<SongEntity> querySong) {
    }

    @Override
    public void getRecommendSongSuccess(List<SongEntity> querySong) {
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
