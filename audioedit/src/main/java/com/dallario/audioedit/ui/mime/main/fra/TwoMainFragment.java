/*
 * Second home tab: a ViewPager2 of four RecorderListFragment pages (cropping, extract, blend,
 * splicing) joined to a TabLayout whose tabs are white, centred TextViews. initView builds the
 * pages and shows a banner, onResume shows this tab's ad each time, and the head icon calls
 * MainActivity.skipMy. initTabs may run more than once: the adapter and tab listener are created
 * only on the first call, while the pages and the mediator are rebuilt on every call.
 */
package com.dallario.audioedit.ui.mime.main.fra;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.sollevik.edit.ui.mime.audioList.RecorderListFragment;
import com.dallario.audioedit.databinding.FraMainTwoBinding;
import com.dallario.audioedit.ui.mime.main.MainActivity;
import com.brarefen.basecore.AdPosition;
import com.brarefen.basecore.LoginHelper;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BaseViewModel;
import com.brarefen.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.xcdjl.wyyytyq.R;

import java.util.ArrayList;
import java.util.List;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BaseViewModel> {
    /**
     * Null until the first initTabs run, so it also marks whether the one-time pager setup is
     * done.
     */
    private ViewPager2Adapter v2Adapter;
    /**
     * Kept so a later initTabs can detach the old mediator before attaching a new one.
     */
    private TabLayoutMediator mMediator;


    private void initTabs() {
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            // A limit of 4 with four pages keeps every page alive while the user switches tabs.
            binding.viewpager.setOffscreenPageLimit(4);
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The cast relies on onConfigureTab having set a TextView as the custom view;
                    // select and unselect both apply the same white colour and centring.
                    TextView textView = (TextView) tab.getCustomView();
                    textView.setTextColor(getResources().getColor(R.color.white, null));
                    textView.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView textView = (TextView) tab.getCustomView();
                    textView.setTextColor(getResources().getColor(R.color.white, null));
                    textView.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            binding.viewpager.setAdapter(v2Adapter);
        }

        // Cleared first so a repeat call replaces the pages rather than adding four more.
        v2Adapter.clearAllFragment();
        // Title order must match the addFragment order below, since onConfigureTab looks titles up
        // by page position.
        List<String> titles = new ArrayList<>();
        titles.add("剪辑");
        titles.add("提取");
        titles.add("混音");
        titles.add("拼接");
        v2Adapter.addFragment(RecorderListFragment.newInstance("type_cropping"));
        v2Adapter.addFragment(RecorderListFragment.newInstance("type_extract"));
        v2Adapter.addFragment(RecorderListFragment.newInstance("type_blend"));
        v2Adapter.addFragment(RecorderListFragment.newInstance("type_splicing"));
        // The previous mediator is detached so only one mediator drives the tab layout at a time.
        if (mMediator != null) {
            mMediator.detach();
        }
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                String title = titles.get(position);
                TextView textView = new TextView(mContext);
                textView.setText(title);
                textView.setTextColor(getResources().getColor(R.color.white, null));
                textView.setGravity(Gravity.CENTER);
                textView.setBackgroundResource(R.drawable.tab_background);
                tab.setCustomView(textView);
            }
        });
        mMediator.attach();
        v2Adapter.notifyDataSetChanged();
    }


    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }


    @Override
    public void initView() {
        initTabs();
        LoginHelper.getInstance().showBanner(getActivity(), binding.container);
    }

    @Override
    public void onClickCallback(View view) {
        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException.
        if (view.getId() == R.id.iv_head) {
            ((MainActivity) requireActivity()).skipMy();
        }
    }

    public void onCheck() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows this tab's ad each time the page becomes visible.
        LoginHelper.getInstance().showAd(getActivity(), AdPosition.TAB_TWO);
    }
}
