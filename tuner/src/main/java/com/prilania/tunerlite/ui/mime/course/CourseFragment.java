/*
 * Fills a course page from its arguments: a background image resource, a title, an optional third
 * title and a body text. After the first layout pass it reports the on-screen position of vBg to a
 * LocationListener, if one is set. Arguments come either from a caller-built Bundle or from the
 * five-value factory, which writes them under the EXTRA_ keys.
 */
package com.prilania.tunerlite.ui.mime.course;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BasePresenter;
import com.prilania.tunerlite.listener.LocationListener;
import com.prilania.tunerlite.databinding.FraCourseDetailBinding;
import com.xcdjl.wyyytyq.R;

/**
 * 课程fragment
 */
public class CourseFragment extends BaseFragment<FraCourseDetailBinding, BasePresenter> {
    // 参数：图片、title1，title2，title3, 内容
    public final static String EXTRA_BG = "extra_bg_resources_id";
    public final static String EXTRA_TITLE_1 = "extra_title_1";
    public final static String EXTRA_TITLE_2 = "extra_title_2";
    public final static String EXTRA_TITLE_3 = "extra_title_3";
    public final static String EXTRA_CONTENT = "extra_content";

    /**
     * The bundle must use the EXTRA_ keys below for initView to find the values.
     */
    public static CourseFragment newInstance(Bundle bundle) {
        CourseFragment fragment = new CourseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_course_detail;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // Missing keys give 0 for the image resource and null for the strings.
            int bg = bundle.getInt(EXTRA_BG);
            String title1 = bundle.getString(EXTRA_TITLE_1);
            String title2 = bundle.getString(EXTRA_TITLE_2);
            String title3 = bundle.getString(EXTRA_TITLE_3);
            String content = bundle.getString(EXTRA_CONTENT);
            binding.ivTopBg.setImageResource(bg);
            // tvTitle shows the second title. The third title is revealed only when it is
            // non-empty; otherwise tvTitl3 keeps its layout visibility.
            binding.tvTitle.setText(title2);
            if (!TextUtils.isEmpty(title3)) {
                binding.tvTitl3.setVisibility(View.VISIBLE);
                binding.tvTitl3.setText(title3);
            }
            binding.tvContent.setText(content);

        }
        // Waiting for a global layout means vBg has been measured and placed before its screen
        // position is read.
        binding.vBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 第一个元素是绝对的 x 坐标，第二个元素是绝对的 y坐标。
                int[] point = new int[2];
                binding.vBg.getLocationOnScreen(point);
                if (listener != null) {
                    listener.onLocation(point);
                }
                // Removing itself after the first pass means the listener is notified at most
                // once; a listener set after that pass never receives the position.
                binding.vBg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
    }

    public static CourseFragment newInstance(int bgResourcesId, String title1, String title2, String title3, String content) {
        CourseFragment fragment = new CourseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_BG, bgResourcesId);
        bundle.putString(EXTRA_TITLE_1, title1);
        bundle.putString(EXTRA_TITLE_2, title2);
        bundle.putString(EXTRA_TITLE_3, title3);
        bundle.putString(EXTRA_CONTENT, content);
        fragment.setArguments(bundle);
        return fragment;
    }

    LocationListener listener;

    public void setListener(LocationListener listener) {
        this.listener = listener;
    }
}
