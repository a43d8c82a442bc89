/*
 * Lists the stored chord sheets and lets the user pick, edit or delete one. getData reads all
 * MusicChordEntity rows on an RxJava io thread and hands them to the adapter on the main thread;
 * it runs on every resume and after each delete, so edits made in CreationMusicActivity appear on
 * return. Tapping a row returns that entity as "data", while the row's right icon opens the edit
 * and delete menu. Deleting the sheet whose "id" the caller passed is reported back as "deleteId",
 * which GuitarActivity uses to clear its panel.
 */
package com.prilania.tunerlite.ui.mime.guitar;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.brarefen.basecore.LoginHelper;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.utils.ToastUtils2;
import com.brarefen.modulepay.utils.PayUtils;
import com.prilania.tunerlite.common.dialog.ConfirmDeleteDialog;
import com.prilania.tunerlite.common.dialog.MusicOptionsDialog;
import com.prilania.tunerlite.dao.DatabaseManager;
import com.prilania.tunerlite.databinding.ActivityGuitarMusicListBinding;
import com.prilania.tunerlite.entitys.MusicChordEntity;
import com.prilania.tunerlite.ui.mime.chord.helper.ChordLearnPresenter;
import com.prilania.tunerlite.ui.mime.guitar.adapter.GuitarMusicAdapter;
import com.xcdjl.wyyytyq.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class GuitarMusicActivity extends BaseActivity<ActivityGuitarMusicListBinding, BasePresenter> {

    ChordLearnPresenter coursePresenter;
    /**
     * Created in initView with no items; bindEvent and getData both use it, so initView must have
     * run before either.
     */
    private GuitarMusicAdapter adapter;


    /**
     * Asks for confirmation, then deletes the sheet and reloads the list. The deleted id is
     * returned to the caller only when it is the "id" the caller passed, the sheet it has open.
     */
    private void delete(MusicChordEntity musicChordEntity) {
        new ConfirmDeleteDialog(this, () -> {
            // The delete runs on the calling thread inside the dialog callback, unlike the
            // io-thread read in getData.
            DatabaseManager.getInstance(getApplicationContext()).getMusicChordEntityDao().delete(musicChordEntity);
            getData();
            ToastUtils2.show("删除成功");
            // The result is only set, not finished; if the user then picks another sheet,
            // finishWithSelection replaces it with a "data" result.
            if (getIntent().getIntExtra("id", -1) == musicChordEntity.getId()) {
                Intent intent = new Intent();
                intent.putExtra("deleteId", musicChordEntity.getId());
                setResult(RESULT_OK, intent);
            }
        }).show();
    }

    private void getData() {
        // The emitter calls only onNext, never onComplete, so each call yields one list; an
        // exception from the query goes to onError and is only printed.
        Observable.create(new ObservableOnSubscribe<List<MusicChordEntity>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<List<MusicChordEntity>> emitter) throws Throwable {
                    emitter.onNext(DatabaseManager.getInstance(getApplicationContext()).getMusicChordEntityDao().getAll());
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<List<MusicChordEntity>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull List<MusicChordEntity> musicChordEntities) {
                // Every load passes the full table to the adapter's addAllAndClear.
                adapter.addAllAndClear(musicChordEntities);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void finishWithSelection(MusicChordEntity musicChordEntity) {
        Intent it = new Intent();
        // The entity travels as a Serializable "data" extra, which GuitarActivity casts back to
        // MusicChordEntity.
        it.putExtra("data", musicChordEntity);
        setResult(RESULT_OK, it);
        finish();
    }

    private void showMoreDialog(MusicChordEntity entity) {
        new MusicOptionsDialog(this, new MusicOptionsDialog.MusicOptionsListener() {
            @Override
            public void onEdit() {
                // The editor is started plainly, not for a result; the list refreshes through
                // onResume once it closes.
                Intent it = new Intent(mContext, CreationMusicActivity.class);
                it.putExtra("musicId", entity.getId());
                startActivity(it);
            }

            @Override
            public void onDelete() {
                delete(entity);
            }
        }).show();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<MusicChordEntity>() {
            @Override
            public void onItemClick(View itemView, int position, MusicChordEntity musicChordEntity) {
                // The default of true means a launch without "isSelect" also allows picking a row.
                if (getIntent().getBooleanExtra("isSelect", true)) {
                    // When PayUtils.isVip() is true, the row is returned only if PayUtils.checkVip
                    // also passes; otherwise it is returned once LoginHelper reports a successful
                    // login.
                    if (PayUtils.isVip()) {
                        if (PayUtils.checkVip(mContext)) {
                            finishWithSelection(musicChordEntity);
                        }
                    } else {
                        LoginHelper.getInstance().login(GuitarMusicActivity.this, new LoginHelper.LoginCallback() {
                            @Override
                            public void onSuccess() {
                                finishWithSelection(musicChordEntity);
                            }
                        });
                    }
                }
            }
        });
        adapter.setButtonClickListener(new BaseRecylerAdapter.OnButtonClickListener<MusicChordEntity>() {
            @Override
            public void onButtonClick(View view, int position, MusicChordEntity musicChordEntity) {
                // Only the row's iv_right view opens the options menu; clicks on other button ids
                // are ignored.
                if (view.getId() == R.id.iv_right) {
                    showMoreDialog(musicChordEntity);
                }
            }
        });
    }

    @Override
    public void initView() {
        binding.includeTitleBar.ivLeftBack.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        // The bottom offset is 0 dp, so rows sit flush against each other.
        int space = SizeUtils.dp2px(0);
        binding.rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = space;
            }
        });
        // Starts with null data; getData, run from onResume, fills it.
        adapter = new GuitarMusicAdapter(this, null, R.layout.layout_chord_music_item);
        binding.rv.setAdapter(adapter);

        coursePresenter = new ChordLearnPresenter();
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_left_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_guitar_music_list);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, which covers both the first display and the return from the
        // editor.
        getData();
    }
}
