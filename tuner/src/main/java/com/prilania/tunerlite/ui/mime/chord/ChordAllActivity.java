/*
 * Lists all chords grouped under the keys of a map loaded by ChordMenuPresenter, and opens
 * ChordActivity for the chord the user picks. initView attaches the presenter and asks it to load
 * the menu. The presenter answers through the ChordMenuView methods, where getChordMenuSuccess
 * turns the map into ChordGroup items and builds the adapter. Chords whose type is "maj" open
 * directly, while every other type first goes through the PayUtils or LoginHelper checks.
 */
package com.prilania.tunerlite.ui.mime.chord;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.brarefen.basecore.LoginHelper;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.modulepay.utils.PayUtils;
import com.prilania.tunerlite.widget.expandable.model.ChordGroup;
import com.prilania.tunerlite.databinding.ActivityChordAllBinding;
import com.prilania.tunerlite.entitys.ChordEntity;
import com.prilania.tunerlite.ui.mime.chord.adapter.ChordNameGroupAdapter;
import com.prilania.tunerlite.ui.mime.chord.helper.ChordMenuBasePresenter;
import com.prilania.tunerlite.ui.mime.chord.helper.ChordMenuPresenter;
import com.prilania.tunerlite.ui.mime.chord.helper.ChordMenuView;
import com.xcdjl.wyyytyq.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 全部和弦
 */
public class ChordAllActivity extends BaseActivity<ActivityChordAllBinding, ChordMenuBasePresenter> implements ChordMenuView {

    @Override
    public void initView() {
        binding.includeTitleBar.ivLeftBack.setColorFilter(ContextCompat.getColor(mContext, R.color.white));

        binding.rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The presenter has to be attached before loadMenu is called on it just below.
        createPresenter(new ChordMenuPresenter(this));
        // 获取全部菜单
        presenter.loadMenu();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_left_back) {
            finish();
        } else if (view.getId() == R.id.tv_chord_collect) {
            skipAct(ChordCollectActivity.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_chord_all);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void getChordMenuSuccess(Map<String, List<ChordEntity>> data) {
        hideLoadingDialog();
        List<ChordGroup<String, List<ChordEntity>>> chordGroups = new ArrayList<>();
        // Each map entry becomes one group whose only child is the entry's whole chord list; for
        // example, a key holding 12 chords gives one group containing one 12-element list.
        for (Map.Entry<String, List<ChordEntity>> entry : data.entrySet()) {
            List<List<ChordEntity>> listList = new ArrayList<>();
            listList.add(entry.getValue());
            chordGroups.add(new ChordGroup<>(entry.getKey(), listList, false));
        }

        // Clearing the map removes only its entries. The value lists are still referenced by the
        // groups built above, so the adapter keeps its data, but the caller's map comes back
        // empty.
        data.clear();

        ChordNameGroupAdapter adapter = new ChordNameGroupAdapter(this, chordGroups, new ChordNameGroupAdapter.ChildSelectListener() {
            @Override
            public void onChildSelected(int parendIndex, int childIndex, ChordEntity chordEntity) {
                //选中某一项
                if (chordEntity.getType().equals("maj")) {//大调
                    Intent intent = new Intent(mContext, ChordActivity.class);
                    intent.putExtra("chord", chordEntity);
                    startActivity(intent);
                } else {//其他类型
                    // When isVip is true, the chord opens only if checkVip also returns true; when
                    // isVip is false, the chord opens only from the login success callback.
                    if (PayUtils.isVip()) {
                        if (PayUtils.checkVip(mContext)) {
                            Intent intent = new Intent(mContext, ChordActivity.class);
                            intent.putExtra("chord", chordEntity);
                            startActivity(intent);
                        }
                    } else {
                        LoginHelper.getInstance().login(ChordAllActivity.this, new LoginHelper.LoginCallback() {
                            @Override
                            public void onSuccess() {
                                Intent intent = new Intent(mContext, ChordActivity.class);
                                intent.putExtra("chord", chordEntity);
                                startActivity(intent);
                            }
                        });
                    }

                }
            }
        });
        // A new adapter is created and set on each successful menu load, replacing any earlier
        // one.
        binding.rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

}
