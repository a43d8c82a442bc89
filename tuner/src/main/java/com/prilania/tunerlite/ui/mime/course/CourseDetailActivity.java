/*
 * Loads one course row from the local database by the integer intent extra "courseId" and renders
 * its content as a vertical stack of views. The query runs on an RxJava io thread, and the result
 * reaches the private initView(CourseEntity) on the main thread. That method parses the row's JSON
 * content into items: type "0" items become Glide-loaded images and the rest merge into text
 * blocks. The first image moves to the top as a header, and users who are not VIP get a banner ad
 * in the container.
 */
package com.prilania.tunerlite.ui.mime.course;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.brarefen.basecore.LoginHelper;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.modulepay.utils.PayUtils;
import com.prilania.tunerlite.dao.DatabaseManager;
import com.prilania.tunerlite.databinding.ActivityCourseDetailBinding;
import com.prilania.tunerlite.entitys.CourseEntity;
import com.xcdjl.wyyytyq.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class CourseDetailActivity extends BaseActivity<ActivityCourseDetailBinding, BasePresenter> {
    private void getData(int courseId) {
        Observable.create(new ObservableOnSubscribe<CourseEntity>() {
            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<CourseEntity> emitter) throws Throwable {
                // Emits a single lookup result and never calls onComplete, so only onNext or
                // onError reach the observer below.
                emitter.onNext(DatabaseManager.getInstance(getApplicationContext()).getCourseDao().getById(courseId));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CourseEntity>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull CourseEntity courseEntity) {
                        // Runs on the main thread because of observeOn, which the overload needs
                        // since it adds views to llContainer.
                        initView(courseEntity);
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        // Query or emission failures are only printed, and the screen keeps
                        // whatever it already shows.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private ImageView getImageView(String url) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams
                .WRAP_CONTENT);
        // Each image is full width, its height follows the loaded picture, and it has a 16dp gap
        // beneath it; Glide fills it asynchronously from the URL.
        layoutParams.bottomMargin = SizeUtils.dp2px(16);
        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(layoutParams);
        Glide.with(this).load(url).into(imageView);
        return imageView;
    }

    private TextView getTextView(String text) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        TextView textView = new TextView(this);
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The #AARRGGBB string gives white at alpha 0x90, which makes translucent white text.
        textView.setTextColor(Color.parseColor("#90ffffff"));
        textView.setText(text);
        textView.setLineSpacing(SizeUtils.dp2px(3), 1.0f);
        return textView;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        binding.includeTitleBar.ivLeftBack.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
        // A missing extra yields -1, and only ids above zero trigger the query, so both -1 and 0
        // leave the content area empty.
        int courseId = getIntent().getIntExtra("courseId", -1);
        if (courseId > 0) {
            getData(courseId);
        }
        if (!PayUtils.isVip()) {
            LoginHelper.getInstance().showBanner(this, binding.container);
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_left_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_course_detail);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }


    /**
     * Builds the content views from a course and returns without adding anything when the course
     * is null or its content string is null or empty.
     */
    private void initView(CourseEntity courseEntity) {
        if (courseEntity == null) {
            return;
        }
        if (TextUtils.isEmpty(courseEntity.getContent())) {
            return;
        }
        List<CourseEntity.ContentBean> contentBeans = GsonUtils.fromJson(courseEntity.getContent(), new TypeToken<List<CourseEntity.ContentBean>
                >() {
        }.getType());
        if (contentBeans.size() > 0) {
            // Drops the last item when its text contains a fixed marker string, so that trailing
            // item is never rendered.
            if (contentBeans.get(contentBeans.size() - 1).getContent().contains("爱吉他,版权声明")) {
                contentBeans.remove(contentBeans.size() - 1);
            }
            // Collects consecutive text items, each followed by a newline, until an image or the
            // end of the list flushes them into one TextView.
            StringBuilder stringBuilder = new StringBuilder();
            // the first image becomes the header and is inserted at the top after the loop
            int headerImageIndex = -1;
            for (int i = 0; i < contentBeans.size(); i++) {
                CourseEntity.ContentBean contentBean = contentBeans.get(i);
                if (TextUtils.equals("0", contentBean.getType())) {
                    if (headerImageIndex == -1) {
                        headerImageIndex = i;
                    } else {
                        // Later images first flush pending text so the order is kept. The newline
                        // appended afterwards starts the next text block with a blank line, and
                        // two images in a row produce a TextView holding only that newline.
                        if (stringBuilder.length() > 0) {
                            binding.llContainer.addView(getTextView(stringBuilder.toString()));
                            stringBuilder.delete(0, stringBuilder.length());
                        }
                        binding.llContainer.addView(getImageView(contentBean.getContent()));
                        stringBuilder.append("\n");
                    }
                } else {
                    stringBuilder.append(contentBean.getContent());
                    stringBuilder.append("\n");
                    // A final text item flushes the pending text; when the header image is the
                    // last item, the text is flushed after the loop.
                    if (i == contentBeans.size() - 1) {
                        binding.llContainer.addView(getTextView(stringBuilder.toString()));
                    }
                }
            }
            // Example: for [text A, image X], X is the header at index 1, which is the last index,
            // so no text item flushed the pending A inside the loop and it is added here.
            if (headerImageIndex == contentBeans.size() - 1 && stringBuilder.length() > 0) {
                binding.llContainer.addView(getTextView(stringBuilder.toString()));
            }
            if (headerImageIndex > -1) {
                // Index 0 puts the header above everything added so far, whatever its position in
                // the list; for [text A, image X, text B] the result is X above one TextView
                // holding A and B.
                binding.llContainer.addView(getImageView(contentBeans.get(headerImageIndex).getContent()), 0);
            }
        }
    }
}
