/*
 * Shows a three-page swipeable course in a ViewPager2, with a row of three dot views under llDot
 * whose selected state follows the current page. initView gets the pages from initFragmentList,
 * which inflates the dots first, so the page callback always finds a dot child for each index. The
 * first page reports a screen position through its listener, and the dot row's top margin is set
 * from it so the dots sit just above that point. Users who are not VIP get an interstitial once
 * setup is done.
 */
package com.prilania.tunerlite.ui.mime.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SizeUtils;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.baseUi.baseAdapter.MainPager2Adapter;
import com.brarefen.basecore.LoginHelper;
import com.brarefen.modulepay.utils.PayUtils;
import com.prilania.tunerlite.databinding.ActivityMetronomeCourseTabBinding;
import com.xcdjl.wyyytyq.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 节拍器入门课程 tab页面
 *
 */
public class MetronomeCourseTabActivity extends BaseActivity<ActivityMetronomeCourseTabBinding, BasePresenter> {
    /**
     * Index of the dot last marked selected by the page callback; -1 means the callback has not
     * run yet, so there is nothing to deselect.
     */
    private int lastIndex = -1;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        binding.includeTitleBar.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack333));
        //获取fragment
        List<Fragment> fragmentList = initFragmentList();

        //设置adapter
        MainPager2Adapter vpAdapter = new MainPager2Adapter(mContext, fragmentList);
        binding.viewPage.setUserInputEnabled(true);
        // A limit of 3 keeps up to three pages on each side of the current one, which covers all
        // three pages here.
        binding.viewPage.setOffscreenPageLimit(3);
        binding.viewPage.setAdapter(vpAdapter);

        //监听页面切换，设置dot状态
        binding.viewPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The dot count (three, from initDotList) must match the page count, because
                // getChildAt(position) returns null for a page without a dot.
                if (lastIndex != -1) {
                    binding.llDot.getChildAt(lastIndex).setSelected(false);
                }
                binding.llDot.getChildAt(position).setSelected(true);
                lastIndex = position;
            }
        });

        // Only users who are not VIP see the interstitial.
        if (!PayUtils.isVip()) {
            LoginHelper.getInstance().showInterstitial(this);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_left_back:
                finish();
                break;
            default:
                break;
        }
    }

    private List<Fragment> initFragmentList() {
        // The dots are inflated here, before the adapter and page callback are set in initView, so
        // dot children already exist when the first onPageSelected arrives.
        initDotList();
        //获取fragment
        List<Fragment> list = new ArrayList<>();
        CourseFragment fragment1 = CourseFragment.newInstance(R.mipmap.icon_jpq_jc_bg_1, getResources().getString(R.string.course_title_05), getResources().getString(R.string.course_title_06), "", getResources().getString(R.string.course_content_03));
        CourseFragment fragment2 = CourseFragment.newInstance(R.mipmap.icon_jpq_jc_bg_2, getResources().getString(R.string.course_title_05), getResources().getString(R.string.course_title_06), getResources().getString(R.string.course_title_07), getResources().getString(R.string.course_content_04));
        CourseFragment fragment3 = CourseFragment.newInstance(R.mipmap.icon_jpq_jc_bg_3, getResources().getString(R.string.course_title_05), getResources().getString(R.string.course_title_06), getResources().getString(R.string.course_title_08), getResources().getString(R.string.course_content_05));
        list.add(fragment1);
        list.add(fragment2);
        list.add(fragment3);
        //根据第一页回传的位置，把dot放到其上方
        fragment1.setListener(location -> {
            // The cast requires llDot to sit directly in a ConstraintLayout; any other parent
            // throws ClassCastException here.
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.llDot.getLayoutParams();
            layoutParams.topMargin = location[1] - binding.llDot.getMeasuredHeight() - SizeUtils.dp2px(8f);
            binding.llDot.setLayoutParams(layoutParams);
        });
        return list;
    }

    private void initDotList() {
        // Inflates one dot per page into llDot, three in all, so the count matches the three
        // fragments built in initFragmentList.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_item_dot, binding.llDot, true);
        view.setSelected(true);
        LayoutInflater.from(this).inflate(R.layout.layout_item_dot, binding.llDot, true);
        LayoutInflater.from(this).inflate(R.layout.layout_item_dot, binding.llDot, true);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setDataBindingLayout(R.layout.activity_metronome_course_tab);
    }
}
