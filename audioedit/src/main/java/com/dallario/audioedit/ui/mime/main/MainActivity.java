/*
 * Main screen whose bottom tab bar of radio buttons drives a ViewPager2 of three fragments that
 * the user cannot swipe. Checking tab one, tab two or the "my" tab moves the pager to page 0, 1 or
 * 2. A page change checks the matching button with its listener detached. The third tab has no
 * page: it opens WallpaperMusicActivity, unchecks itself and checks tab one again after 300 ms.
 * initView also shows an ad.
 */
package com.dallario.audioedit.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.dallario.audioedit.databinding.ActivityMainBinding;
import com.brarefen.common.baseUi.baseAdapter.MainPager2Adapter;
import com.dallario.audioedit.ui.mime.main.fra.MyMainFragment;
import com.dallario.audioedit.ui.mime.main.fra.OneMainFragment;
import com.dallario.audioedit.ui.mime.main.fra.ThreeMainFragment;
import com.dallario.audioedit.ui.mime.main.fra.TwoMainFragment;
import com.brarefen.basecore.LoginHelper;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BaseView;
import com.brarefen.common.base.BaseViewModel;
import com.xcdjl.wyyytyq.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, BaseViewModel> implements BaseView {

    /**
     * Indexed by pager position: 0 is rbOne, 1 is rbTwo and 2 is rbMy. It must stay in step with
     * the order of mFragmentList.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();

    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private ThreeMainFragment threeFra;
    private MyMainFragment myFra;

    List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    public void initView() {

        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        threeFra = ThreeMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();

        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        // Only these three fragments are paged, and the order here sets the page index that each
        // tab selects.
        mFragmentList.add(myFra);


        // One tab per page; the third tab opens an activity and has no page
        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbMy);

        MainPager2Adapter mainPager2Adapter = new MainPager2Adapter(mContext,mFragmentList);
        // With a limit of 4 and three pages, every page stays alive, so switching tabs does not
        // rebuild a fragment.
        binding.mainPage.setOffscreenPageLimit(4);
        binding.mainPage.setAdapter(mainPager2Adapter);
       // Swiping is off, so the page changes only through the tab buttons or setCurrentItem.
       binding.mainPage.setUserInputEnabled(false);
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // position indexes radiobuttons directly, so a page added without a matching
                // button would throw IndexOutOfBoundsException here.
                RadioButton rbRadio = radiobuttons.get(position);

                // The listener is detached around setChecked so the change does not come back
                // through onCheckedChanged and call setCurrentItem again.
                rbRadio.setOnCheckedChangeListener(null);
                rbRadio.setChecked(true);
                rbRadio.setOnCheckedChangeListener(onCheckedChangeListener);

            }
        });


        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);

        LoginHelper.getInstance().showAd(this);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void networkstateChange(boolean isNetwork) {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);

    }

    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // A check change fires for the button being unchecked as well as the one being
            // checked. Only the newly checked button acts.
            if (!isChecked) {
                return;
            }

            switch (buttonView.getId()){
                case R.id.rb_one:
                    binding.mainPage.setCurrentItem(0);
                    break;
                case R.id.rb_two:
                    binding.mainPage.setCurrentItem(1);
                    break;
                case R.id.rb_three:
                    //壁纸取消切换到主界面
                    skipAct(WallpaperMusicActivity.class);
                    overridePendingTransition(R.anim.act_anim_in, R.anim.act_anim_out);
                    // Unchecking the third tab leaves no tab checked until the delayed checkOneTab
                    // runs 300 ms later. That selects tab one and, through the listener, page 0.
                    binding.rbThree.setChecked(false);
                    binding.appTabbar.postDelayed(() -> checkOneTab(), 300L);
                    break;
                case R.id.rb_my:
                    binding.mainPage.setCurrentItem(2);
                    break;
            }
        }
    };

    private void checkOneTab() {
        // Checking rbOne through the group fires the shared listener, which moves the pager to
        // page 0.
        binding.appTabbar.check(binding.rbOne.getId());
        binding.rbOne.setChecked(true);
    }

    /**
     * Checking rbMy through the group fires the shared listener, which moves the pager to page 2.
     */
    public void skipMy() {
        binding.appTabbar.check(binding.rbMy.getId());
    }
}
