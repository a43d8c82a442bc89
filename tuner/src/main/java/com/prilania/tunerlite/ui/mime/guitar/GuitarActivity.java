/*
 * Shows a chord panel for one chosen song: a row of short chord buttons above a guitar fretboard
 * view. The more icon opens a menu, and picking a song goes through GuitarMusicActivity via the
 * result launcher. The returned entity is stored by setMusicChordEntity, which asks
 * GuitarChordPresenter to load that song's chords; the presenter answers through onGuitarChord,
 * which rebuilds the buttons, and tapping a button sends that chord's frets to the fretboard. The
 * stored entity also supplies the id sent when picking again, and decides whether a deletion
 * reported back should clear the panel.
 */
package com.prilania.tunerlite.ui.mime.guitar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.example.guitar.chord.Chord;
import com.gyf.immersionbar.ImmersionBar;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.prilania.tunerlite.databinding.ActivityGuitarBinding;
import com.prilania.tunerlite.entitys.ChordEntity;
import com.prilania.tunerlite.entitys.MusicChordEntity;
import com.prilania.tunerlite.ui.mime.tuner.view.MoreMenuDialog;
import com.xcdjl.wyyytyq.R;

import java.text.MessageFormat;
import java.util.List;

public class GuitarActivity extends BaseActivity<ActivityGuitarBinding, BasePresenter> implements GuitarChordPresenter.GuitarChordView {

    /**
     * The song whose chords are shown, or null when none is chosen; it is sent as "id" when
     * picking a song and compared with a returned "deleteId".
     */
    private MusicChordEntity musicChordEntity;
    /**
     * Created in initView; setMusicChordEntity calls it, so a song can only be set after initView
     * has run.
     */
    private GuitarChordPresenter guitarChordPresenter;

    private void addChordView(List<ChordEntity> chords) {
        // Clears the old buttons first so a new song's chords replace the previous row instead of
        // being appended to it.
        binding.llChordNameGroup.removeAllViews();
        for (ChordEntity chord : chords) {
            // Spaces are dropped and the label is cut to two characters, e.g. "C maj" becomes
            // "Cmaj" and then "Cm"; the full Chord object rides along in the view's tag.
            String name = chord.getChord().getName()
                    .replaceAll(" ", "");
            if (name.length() > 2) {
                name = name.substring(0, 2);
            }
            View view = createChordSelectView(name);
            view.setTag(chord.getChord());
            // The listener reads the chord back from the tag rather than the loop variable, and
            // only its frets reach the fretboard view.
            view.setOnClickListener(v -> {
                binding.guitarView.setFrets(((Chord) v.getTag()).getFrets());
            });
            binding.llChordNameGroup.addView(view);
        }
    }

    @SuppressLint({"RestrictedApi", "WrongConstant"})
    private View createChordSelectView(String name) {
        // Inflated with no parent, so the params set below are what the LinearLayout uses: wrap
        // content, 2 dp on each side, 5 dp below, centered.
        TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_chord_select_press_btn, null, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = SizeUtils.dp2px(2);
        params.rightMargin = SizeUtils.dp2px(2);
        params.bottomMargin = SizeUtils.dp2px(5);
        params.gravity = Gravity.CENTER;
        textView.setLayoutParams(params);
        textView.setText(name);
        return textView;
    }

    /**
     * Registered as a field initializer so registration happens before the activity is started, as
     * the AndroidX result API requires.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getData() != null) {
                // A "data" extra means a song was picked and replaces the current one; otherwise a
                // "deleteId" equal to the shown song's id clears the panel, and the -1 default
                // matches no song unless one has id -1.
                if (result.getData().getSerializableExtra("data") != null) {
                    setMusicChordEntity((MusicChordEntity) result.getData().getSerializableExtra("data"));
                } else if (musicChordEntity != null) {
                    if (musicChordEntity.getId() == result.getData().getIntExtra("deleteId", -1)) {
                        setMusicChordEntity(null);
                    }
                }
            }
        }
    });

    private void rotationAnim(boolean show) {
        // With show true the icon turns from 90 to 0 degrees and both views appear at once; with
        // show false it turns from 0 to 90 and they are hidden only when the 200 ms animation
        // ends.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(binding.ivMore, "rotation", show ? 90f : 0f, show ? 0f : 90f);
        rotation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.ivMore.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
                binding.tvMore.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.playTogether(rotation);
        set.setDuration(200);
        set.start();
        if (show) {
            binding.ivMore.setVisibility(View.VISIBLE);
            binding.tvMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null entity blanks the title and clears the chord buttons and fretboard; a non-null one
     * sets the title from its name and starts a chord load whose answer arrives in onGuitarChord.
     */
    private void setMusicChordEntity(MusicChordEntity musicChordEntity) {
        this.musicChordEntity = musicChordEntity;
        if (this.musicChordEntity != null) {
            binding.tvMusicName.setText(MessageFormat.format("和弦面板「{0}]", this.musicChordEntity.getName()));
            guitarChordPresenter.loadMusicChords(this.musicChordEntity);
        } else {
            binding.tvMusicName.setText("和弦面板「{空}]");
            binding.llChordNameGroup.removeAllViews();
            binding.guitarView.setFrets(null);
        }
    }

    /**
     * The more icon and its label are hidden while the menu is open, and onDismiss shows them
     * again.
     */
    private void showMoreDialog() {
        new MoreMenuDialog(this, new MoreMenuDialog.MoreMenuListener() {
            @Override
            public void onCreateMusic() {
                skipAct(CreationMusicActivity.class);
            }

            @Override
            public void onSelectMusic() {
                // isSelect makes the list return a chosen song, and the current id lets the list
                // report when the song shown here is deleted.
                Intent it = new Intent(mContext, GuitarMusicActivity.class);
                it.putExtra("isSelect", true);
                if (musicChordEntity != null) {
                    it.putExtra("id", musicChordEntity.getId());
                }
                launcher.launch(it);
            }

            @Override
            public void onDismiss() {
                binding.ivMore.setVisibility(View.VISIBLE);
                binding.tvMore.setVisibility(View.VISIBLE);
            }
        }).showAt(binding.ivMore);
        binding.ivMore.setVisibility(View.INVISIBLE);
        binding.tvMore.setVisibility(View.INVISIBLE);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        binding.includeTitleBar.ivLeftBack.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
        guitarChordPresenter = new GuitarChordPresenter(this);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_left_back) {
            finish();
        } else if (id == R.id.iv_more) {
            showMoreDialog();
        }
    }

    /**
     * Empty body without calling super, so the system back action does nothing; the title-bar back
     * icon is the way out.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_guitar);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public void onGuitarChord(List<ChordEntity> chordEntities) {
        addChordView(chordEntities);
    }
}
