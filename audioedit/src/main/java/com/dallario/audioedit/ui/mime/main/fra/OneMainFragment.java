/*
 * Home tab of tool entries that each pick an audio file and open an editing screen for it. Most
 * entries go through start, which stores the tool key in funType, asks for storage permissions and
 * launches AudioListActivity through audioPicker. When the picker returns an AudioInfo,
 * audioPicker maps funType to a number and opens the matching screen with the path and duration in
 * a bundle. The video entry opens a single-video picker instead and sends the choice to
 * VideoToAudioActivity. funType survives recreation through onSaveInstanceState and onCreate.
 */
package com.dallario.audioedit.ui.mime.main.fra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.sollevik.edit.ui.mime.extract.VideoToAudioActivity;
import com.sollevik.edit.utils.GlideEngine;
import com.sollevik.edit.utils.VTBStringUtils;
import com.dallario.audioedit.databinding.FraMainOneBinding;
import com.dallario.audioedit.ui.mime.main.MainActivity;
import com.sollevik.edit.ui.mime.audioList.AudioListActivity;
import com.sollevik.edit.ui.mime.banzou.FadeInActivity;
import com.sollevik.edit.ui.mime.banzou.TransformationActivity;
import com.sollevik.edit.ui.mime.blend.BlendActivity;
import com.sollevik.edit.ui.mime.cropping.CroppingActivity;
import com.sollevik.edit.ui.mime.edit.AudioEditActivity;
import com.sollevik.edit.ui.mime.splicing.SplicingActivity;
import com.brarefen.basecore.AdPosition;
import com.brarefen.basecore.LoginHelper;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BaseView;
import com.brarefen.common.entity.AudioInfo;
import com.brarefen.common.utils.LogUtils;
import com.brarefen.common.utils.PermissionHelper;
import com.xcdjl.wyyytyq.R;

import java.util.ArrayList;


public class OneMainFragment extends BaseFragment<FraMainOneBinding, MainFragmentPresenter> implements BaseView {

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                ((MainActivity) requireActivity()).skipMy();
                break;
            case R.id.iv_01:
                start("type_audio_edit");
                break;
            case R.id.con_01:
                start("type_cropping");
                break;
            case R.id.con_02:
                start("type_blend");
                break;
            case R.id.con_03:
                // Runs the video picker only after the storage permissions are granted; a refusal
                // does nothing.
                PermissionHelper.requestPermission(mContext, true, true, "", "当前功能需要使用部分权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onResult(boolean success) {
                        if (success) {
                            EasyPhotos.createAlbum(mContext, false, false, new GlideEngine()).g(1)
                                    .j(true).e()
                                    .k(60 * 60).l(3).n(new SelectCallback() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                                    // Only the first selected item is passed on.
                                    VideoToAudioActivity.startActivity(mContext, resultPhotos.get(0).c, resultPhotos.get(0).i, true);
                                }

                            });
                        }
                    }
                }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            case R.id.con_04:
                start("type_splicing");
                break;
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }

    @Override
    public void initView() {
        // The presenter is created here, so it exists only after initView has run.
        createPresenter(new MainFragmentPresenter(this));

        LoginHelper.getInstance().showBanner(getActivity(), binding.container5);
    }

    /**
     * Remembers which tool started the picker so audioPicker can route its result. It is null until
     * start or the audio_to_text branch sets it, and is kept in the saved state so a fragment
     * recreated while the picker is open still has it.
     */
    private String funType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // funType is restored only when the fragment is recreated and stays null on first
        // creation.
        if (savedInstanceState != null) {
            funType = savedInstanceState.getString("funType");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("funType", funType);
    }

    private void start(String type) {
        // funType is set before the permission request, so a refusal leaves it set but launches
        // nothing.
        funType = type;
        PermissionHelper.requestPermission(mContext, true, true, "", "当前功能需要使用部分权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionHelper.PermissionCallback() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    Intent intent = new Intent(mContext, AudioListActivity.class);
                    // The picker receives the same tool key under "type".
                    intent.putExtra("type", type);
                    audioPicker.launch(intent);
                }
            }
        }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }


    /**
     * Registered as a field initializer so that registration happens while the fragment is being
     * constructed, before it is started, as the Activity Result API requires.
     */
    private ActivityResultLauncher audioPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // A cancelled pick or a result without data ends here silently.
            if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
                return;
            }
            // The picker must return a Serializable AudioInfo under "audio", otherwise nothing
            // happens.
            AudioInfo audioEntity = (AudioInfo) result.getData().getSerializableExtra("audio");
            if (null == audioEntity) return;
            LogUtils.debug("----------------", audioEntity.getPath());

            Bundle bundle = new Bundle();
            bundle.putString("path", audioEntity.getPath());
            bundle.putString("duration", audioEntity.getDuration());

            // type stays -1 for a key not listed, and no case in the second switch handles -1.
            int type = -1;
            // funType must not be null here, because switching on a null String throws. It is
            // always set before audioPicker is launched, and restored in onCreate after recreation.
            switch (funType) {
                case "type_cropping":
                    type = 1;
                    break;
                case "type_blend":
                    type = 2;
                    break;
                case "type_accompaniment":
                    type = 3;
                    break;
                case "type_audio_edit":
                    type = 4;
                    break;
                case "type_noise":
                    type = 5;
                    break;
                case "type_inverted":
                    type = 6;
                    break;
                case "type_transformation":
                    type = 7;
                    break;
                case "type_splicing":
                    type = 0;
                    break;
                case "type_effects":
                    type = 8;
                    break;
                case "type_speed":
                    type = 9;
                    break;
                case "type_volume":
                    type = 10;
                    break;
                case "type_cover":
                    type = 11;
                    break;
                case "type_stereo":
                    type = 12;
                    break;
                case "type_fadein":
                    type = 13;
                    break;
                case "type_human_voice":
                    type = 14;
                    break;
                case "type_audio_to_text":
                    type = 15;
                    break;
            }

            // For example, "type_cropping" becomes 1 and opens CroppingActivity with the path and
            // duration bundle.
            switch (type) {
                case 0:
                    skipAct(SplicingActivity.class, bundle);
                    break;
                case 1:
                    skipAct(CroppingActivity.class, bundle);
                    break;
                case 2:
                    skipAct(BlendActivity.class, bundle);
                    break;
                case 3:
                    bundle.putInt("type", 0);
                    break;
                case 4:
                    skipAct(AudioEditActivity.class, bundle);
                    break;
                case 5:
                    break;
                case 7:
                    skipAct(TransformationActivity.class, bundle);
                    break;
                case 8:
                    break;
                case 9:
                    break;
                case 10:
                    break;
                case 11:
                    break;
                case 12:
                    break;
                case 13:
                    skipAct(FadeInActivity.class, bundle);
                    break;
                case 14:
                    bundle.putInt("type", 1);
                    break;
            }


        }
    });

    /**
     * Handles three keys itself and sends every other key to start. "type_establish" also asks for
     * RECORD_AUDIO. "type_audio_to_text" sets funType only after permission is granted, unlike
     * start.
     */
    private void functionItemClick(String type) {
        switch (type) {
            case "type_establish"://建立
                PermissionHelper.requestPermission(mContext, true, true, "", "当前功能需要使用部分权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onResult(boolean success) {
                        if (success) {
                        }
                    }
                }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
                break;
            case "type_text_to_audio":
                break;
            case "type_blank":
                break;
            case "type_audio_to_text":
                PermissionHelper.requestPermission(mContext, true, true, "", "当前功能需要使用部分权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onResult(boolean success) {
                        if (success) {
                            funType = type;
                            Intent intent = new Intent(mContext, AudioListActivity.class);
                            // Limits the picker to 60000 ms, which is one minute. No "type" extra
                            // is passed, and the result matches no screen in audioPicker.
                            intent.putExtra("maxtime", 60000);
                            audioPicker.launch(intent);
                        }
                    }
                }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            default:
                start(type);
                break;
        }
    }


    @Override
    public void hideLoading() {
        // Lets the presenter, through BaseView, close this fragment's loading dialog.
        hideLoadingDialog();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Shows the ad for the ONE tab on every resume.
        LoginHelper.getInstance().showAd(getActivity(), AdPosition.TAB_ONE);
    }
}
