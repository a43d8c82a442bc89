/*
 * Serves as a main-screen tab that only routes taps. bindEvent hands the binding's click listener
 * to onClickCallback, which opens one of four screens chosen by the tapped view's id, and initView
 * does no setup.
 */
package com.prilania.tunerlite.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;

import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BasePresenter;
import com.prilania.tunerlite.databinding.FraMainFiveBinding;
import com.prilania.tunerlite.ui.mime.course.PlayCourseActivity;
import com.prilania.tunerlite.ui.mime.guitar.CreationMusicActivity;
import com.prilania.tunerlite.ui.mime.guitar.GuitarActivity;
import com.prilania.tunerlite.ui.mime.main.MineActivity;
import com.xcdjl.wyyytyq.R;

public class FiveMainFragment extends BaseFragment<FraMainFiveBinding, BasePresenter> {

    public static FiveMainFragment newInstance() {
        return new FiveMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {

    }

    @Override
    public void onClickCallback(View v) {
        Intent intent;
        switch (v.getId()) {
            // Ids outside these four cases fall through the switch with no effect. Only the chord
            // banner builds its own Intent, because it must carry the toMusicList flag set to
            // true.
            case R.id.iv_head:
                skipAct(MineActivity.class);
                break;
            case R.id.tv_jc:
                skipAct(PlayCourseActivity.class);
                break;
            case R.id.iv_banner_chord:
                intent = new Intent(mContext, CreationMusicActivity.class);
                intent.putExtra("toMusicList", true);
                startActivity(intent);
                break;
            case R.id.iv_banner_guitar:
                skipAct(GuitarActivity.class);
                break;
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_five;
    }
}
