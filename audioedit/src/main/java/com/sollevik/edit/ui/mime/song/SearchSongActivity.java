package com.sollevik.edit.ui.mime.song;

import android.view.View;

import com.sollevik.edit.R;
import com.sollevik.edit.entitys.SongEntity;

import java.util.List;

/**
 * The song list with a search row: finds songs by a part of their title (an empty search lists them
 * all); a song opens its lyrics.
 */
public class SearchSongActivity extends SongActivity {

    /**
     * Replaces the kind-based load, so the list stays empty until the first search.
     */
    @Override
    protected void load() {
        binding.tvTitle.setText(R.string.song_search_hint);
        binding.llSearch.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tv_search) {
            // Spaces around the query are trimmed before searching.
            presenter.searchSong(mContext, binding.etSearch.getText().toString().trim());
        } else {
            super.onClickCallback(view);
        }
    }

    @Override
    public void searchSongSuccess(List<SongEntity> querySong) {
        adapter.addAllAndClear(querySong);
    }
}
