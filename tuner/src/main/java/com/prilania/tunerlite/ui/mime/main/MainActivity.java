/*
 * Hosts five fragments in a ViewPager2 with swiping turned off, so the five radio-button tabs
 * drive page changes. Tab and page stay in step in both directions: checking a tab sets the page
 * index, and selecting a page checks its tab while the tab's listener is detached, so the two
 * never call each other in a loop. initView also gets the sound player ready early, seeds default
 * song chords on an IO thread when that table is empty, and shows an ad to users who are not VIP.
 */
package com.prilania.tunerlite.ui.mime.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.example.guitar.SoundPlayManager;
import com.gyf.immersionbar.ImmersionBar;
import com.brarefen.basecore.LoginHelper;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.BaseView;
import com.brarefen.common.baseUi.baseAdapter.MainPager2Adapter;
import com.brarefen.modulepay.utils.PayUtils;
import com.prilania.tunerlite.dao.DatabaseManager;
import com.prilania.tunerlite.dao.MusicChordEntityDao;
import com.prilania.tunerlite.databinding.ActivityMainBinding;
import com.prilania.tunerlite.entitys.MusicChordEntity;
import com.prilania.tunerlite.ui.mime.main.fra.FiveMainFragment;
import com.prilania.tunerlite.ui.mime.main.fra.FourMainFragment;
import com.prilania.tunerlite.ui.mime.main.fra.OneMainFragment;
import com.prilania.tunerlite.ui.mime.main.fra.ThreeMainFragment;
import com.prilania.tunerlite.ui.mime.main.fra.TwoMainFragment;
import com.xcdjl.wyyytyq.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> implements BaseView {
    /**
     * radiobuttons and mFragmentList are index-aligned: pager position i shows fragment i and
     * checks button i, and onPageSelected depends on this.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();
    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private ThreeMainFragment threeFra;
    private FourMainFragment fourFra;
    private FiveMainFragment fiveFra;

    /**
     * Only the newly checked button acts. The unchecked partner also fires with false and is
     * ignored. Tab indices must match the order of mFragmentList.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton v, boolean isChecked) {
            if (isChecked) {
                // For example, tapping rb_three checks it and selects page 2, the third fragment;
                // any other id is ignored.
                switch (v.getId()) {
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        binding.mainPage.setCurrentItem(1);
                        break;
                    case R.id.rb_three:
                        binding.mainPage.setCurrentItem(2);
                        break;
                    case R.id.rb_four:
                        binding.mainPage.setCurrentItem(3);
                        break;
                    case R.id.rb_my:
                        binding.mainPage.setCurrentItem(4);
                        break;
                }
            }
        }
    };

    @Override
    public void networkstateChange(boolean isAvailable) {

    }

    @Override
    public void initView() {
        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        threeFra = ThreeMainFragment.newInstance();
        fourFra = FourMainFragment.newInstance();
        fiveFra = FiveMainFragment.newInstance();
        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(fourFra);
        mFragmentList.add(fiveFra);
        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbThree);
        radiobuttons.add(binding.rbFour);
        radiobuttons.add(binding.rbMy);
        // The order in which the fragments were added defines the page indices that the tab
        // listener uses.
        MainPager2Adapter adapter = new MainPager2Adapter(mContext, mFragmentList);
        binding.mainPage.setUserInputEnabled(false);
        // A limit of 5 with five pages keeps every fragment alive after it is first built, so
        // switching tabs does not recreate them.
        binding.mainPage.setOffscreenPageLimit(5);
        binding.mainPage.setAdapter(adapter);
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Check the matching tab without re-triggering the page switch
                RadioButton radioButton = radiobuttons.get(position);
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(true);
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbFour.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);
        // Creates or fetches the shared sound player early, passing the application context rather
        // than the activity; the return value is not kept.
        SoundPlayManager.getInstance(mContext.getApplicationContext());

        initMusicChordData();
        // Users who are not VIP get an ad each time initView runs.
        if (!PayUtils.isVip()) {
            LoginHelper.getInstance().showAd(this);
        }
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
        // Light status-bar icons are set after the layout is bound.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    // Seeds the default song chords when the table is empty
    @SuppressLint("CheckResult")
    private void initMusicChordData() {
        // The subscription is not stored and has no callbacks, so the seeding cannot be cancelled
        // and an error goes to RxJava's global error handler.
        Observable.create((ObservableOnSubscribe<Object>) emitter -> {
                    MusicChordEntityDao musicChordEntityDao = DatabaseManager.getInstance(getApplicationContext()).getMusicChordEntityDao();
                    // Count and insert run in one emission on the IO thread; if the table already
                    // holds any row, even one the user added, nothing is inserted.
                    if (musicChordEntityDao.getCount() == 0) {
                        musicChordEntityDao.insert(new MusicChordEntity("Hotel California - Eagles", "B m,F# 7,A maj,E maj,G maj,D maj,E m,"),
                                new MusicChordEntity("天空之城-吉他谱", "G maj,A m,F maj,E m,D maj,G 7,C maj,E 7,A m7"),
                                new MusicChordEntity("小星星-吉他谱", "C maj,G maj,A m,F maj,C maj"),
                                new MusicChordEntity("未闻花名", "G maj,E m,C maj,D maj,F maj,A m"),
                                new MusicChordEntity("game of thrones theme", "C m,G m,A# m,F m,G# m,D# m,F m7,G maj7")
                        );
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
