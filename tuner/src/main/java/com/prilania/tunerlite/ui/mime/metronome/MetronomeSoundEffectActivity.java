/*
 * Lists five metronome sound effects and lets the user pick one. The chosen name is saved through
 * SoundEffectProfile and the screen then closes. initView builds the list, its adapter and the
 * profile, and getData then fills the adapter and restores the saved selection by matching names.
 * Tapping an item stores its name, marks the row selected and finishes, and the title bar's back
 * icon also finishes.
 */
package com.prilania.tunerlite.ui.mime.metronome;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.prilania.tunerlite.databinding.ActivityMetronomeSoundEffectBinding;
import com.prilania.tunerlite.ui.mime.metronome.adapter.MetronomeSoundEffectAdapter;
import com.xcdjl.wyyytyq.R;

import java.util.ArrayList;
import java.util.List;

public class MetronomeSoundEffectActivity extends BaseActivity<ActivityMetronomeSoundEffectBinding, BasePresenter> {

    private MetronomeSoundEffectAdapter adapter;
    private SoundEffectProfile profile;

    /**
     * The saved value is matched by its display text, so renaming an entry here drops the saved
     * selection for anyone who chose the old name.
     */
    private void getData(){
        List<String> list = new ArrayList<>();
        list.add("木块");
        list.add("低音鼓");
        list.add("拍手");
        list.add("响棒");
        list.add("电子");

        String savedEffect = profile.getSelectedEffect();
        // If the saved name is not in the list, the adapter's own selected index is left
        // unchanged.
        if (list.contains(savedEffect)) {
            adapter.setSelectedIndex(list.indexOf(savedEffect));
        }

        adapter.addAllAndClear(list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_metronome_sound_effect);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);

        // The adapter must already exist here, and it is created in initView.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(View v, int position, String item) {
                // The choice is saved before finish, so it is kept even though the screen closes
                // at once.
                profile.setSelectedEffect(item);
                adapter.setSelectedIndex(position);
                adapter.notifyDataSetChanged();
                finish();
            }
        });
    }

    @Override
    public void initView() {
        binding.includeTitleBar.ivLeftBack.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
        binding.rv.setLayoutManager(new LinearLayoutManager(this));

        // dp2px(0F) gives 0, so rows get no bottom gap; change the dp value to space them apart.
        int space = SizeUtils.dp2px(0F);
        binding.rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = space;
            }
        });

        // Created with no items, and getData supplies them. getData must run after both the
        // adapter and the profile exist, because it uses each.
        adapter = new MetronomeSoundEffectAdapter(this, null, R.layout.layout_sound_effect);
        binding.rv.setAdapter(adapter);

        profile = new SoundEffectProfile(mContext);
        getData();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()){
            case R.id.iv_left_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
