/*
 * Generic course detail page that shows one CourseFragment inside fl_container. start packs a
 * background image id, three titles and a content string into Intent extras. initView copies the
 * first title into the title bar and hands the whole extras Bundle to CourseFragment.newInstance,
 * so the extra keys used in start are the contract between callers and the fragment. Users who are
 * not VIP get an interstitial after the fragment is attached.
 */
package com.prilania.tunerlite.ui.mime.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.basecore.LoginHelper;
import com.brarefen.modulepay.utils.PayUtils;
import com.prilania.tunerlite.databinding.ActivityTunerCourseDetailBinding;
import com.xcdjl.wyyytyq.R;

/**
 * 课程详情页面
 */
public class TunerCourseDetailActivity extends BaseActivity<ActivityTunerCourseDetailBinding, BasePresenter> {

    /**
     * Callers pass their Activity as context. An empty string for title3 is allowed and is passed
     * through unchanged. startActivity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
     * which is not set here.
     */
    public static void start(Context context, int bgResourcesId, String title1, String title2, String title3, String content) {
        Intent intent = new Intent(context, TunerCourseDetailActivity.class);
        intent.putExtra("extra_bg_resources_id", bgResourcesId);
        intent.putExtra("extra_title_1", title1);
        intent.putExtra("extra_title_2", title2);
        intent.putExtra("extra_title_3", title3);
        intent.putExtra("extra_content", content);
        context.startActivity(intent);

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        binding.includeTitleBar.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack333));
        String title1 = getIntent().getStringExtra("extra_title_1");
        // A null or empty first title keeps whatever title the layout already shows.
        if (!TextUtils.isEmpty(title1)) {
            binding.includeTitleBar.setTitleStr(title1);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The extras Bundle is non-null when the page is opened through start, which always adds
        // five extras.
        CourseFragment courseFragment = CourseFragment.newInstance(getIntent().getExtras());
        // replace removes any fragment already in fl_container, so the container holds a single
        // course page.
        ft.replace(R.id.fl_container, courseFragment);
        // The commit runs synchronously, so the fragment is attached before the ad call below. It
        // also does not throw if the activity state has already been saved.
        ft.commitNowAllowingStateLoss();
        if (!PayUtils.isVip()) {
            LoginHelper.getInstance().showInterstitial(this);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setDataBindingLayout(R.layout.activity_tuner_course_detail);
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
}
