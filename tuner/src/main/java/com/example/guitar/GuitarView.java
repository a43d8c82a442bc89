/*
 * Shows six strings and turns multi-touch into strummed notes. A pointer landing on a string marks
 * it down, and when that pointer lifts or slides off, the string plays its note and shakes.
 * onTouchEvent sends each masked action to one handler, which hit-tests pointers against each
 * BowstringLineView and calls its down, up or cancel method. playSound picks the note from the
 * frets array and the shared SoundPlayManager.
 */
package com.example.guitar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.LogUtils;
import com.example.guitar.databinding.ViewGuitarBinding;

import java.util.ArrayList;
import java.util.List;

public class GuitarView extends ConstraintLayout {


    public GuitarView(@NonNull Context context) {
        this(context, null);
    }

    private void initView() {
        // The manager is a process-wide singleton, so every GuitarView shares one SoundPool and
        // one set of loaded notes.
        mSoundPlayManager=SoundPlayManager.getInstance(getContext().getApplicationContext());
        mBinding = ViewGuitarBinding.inflate(LayoutInflater.from(getContext()), this, false);
        initViews();
        addView(mBinding.getRoot());
        // Child positions are known only after layout, so the listener reads the string
        // container's left and top once and then removes itself; until then both offsets are 0.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bowstringOffsetX = mBinding.layoutBowstring.getLeft();
                bowstringOffsetY = mBinding.layoutBowstring.getTop();
                getViewTreeObserver().removeOnGlobalLayoutListener(this);

            }
        });
    }

    private void initViews() {
        // Slot i is also row i of soundIds, so slot 0 is bowstring6 and slot 5 is bowstring1.
        mBowstringLineViews = new BowstringLineView[MAX_BOWSTRINGSIZE];
        mBowstringLineViews[0] = mBinding.bowstring6;
        mBowstringLineViews[1] = mBinding.bowstring5;
        mBowstringLineViews[2] = mBinding.bowstring4;
        mBowstringLineViews[3] = mBinding.bowstring3;
        mBowstringLineViews[4] = mBinding.bowstring2;
        mBowstringLineViews[5] = mBinding.bowstring1;
    }

    private boolean isRangeOfView(View view, float x, float y) {
        Rect rect = new Rect();
        // getHitRect gives bounds in the string's parent, and adding the container offset moves
        // them into this view's touch coordinates. Example: hit rect (0,100)-(600,110) with
        // offsets (20,50) accepts a touch at (30,155).
        view.getHitRect(rect);
        rect.left = rect.left + bowstringOffsetX;
        rect.right = rect.right + bowstringOffsetX;
        rect.top = rect.top + bowstringOffsetY;
        rect.bottom = rect.bottom + bowstringOffsetY;
        return rect.contains((int) x, (int) y);
    }

    private void onFingersCancel() {
        LogUtils.d("====onFingersCancel");
        for (int i = 0; i < MAX_BOWSTRINGSIZE; i++) {
            mBowstringLineViews[i].onFingerCancle();
        }
    }

    private void onFingersDown(MotionEvent event) {
        // Only the pointer that just went down is tested; pointers already down are left alone.
        int pointerIndex = event.getActionIndex();
        float x = event.getX(pointerIndex);
        float y = event.getY(pointerIndex);
        for (int i = 0; i < MAX_BOWSTRINGSIZE; i++) {
            if (isRangeOfView(mBowstringLineViews[i], x, y)) {
                mBowstringLineViews[i].onFingerDown();
            }
        }
    }

    private void onFingersMove(MotionEvent event) {
        // A MOVE event carries every pointer, so each string is tested against each one; a string
        // under two pointers is added twice, which contains() tolerates.
        List<BowstringLineView> highLights = new ArrayList<>();
        for (int i = 0; i < MAX_BOWSTRINGSIZE; i++) {
            for (int j = 0; j < event.getPointerCount(); j++) {
                float x = event.getX(j);
                float y = event.getY(j);
                if (isRangeOfView(mBowstringLineViews[i], x, y)) {
                    highLights.add(mBowstringLineViews[i]);
                }
            }
        }
        for (int i = 0; i < MAX_BOWSTRINGSIZE; i++) {
            if (highLights.contains(mBowstringLineViews[i])) {
                mBowstringLineViews[i].onFingerDown();
            } else {
                // A string that was down and now has no pointer on it is plucked: it plays as the
                // finger slides off, then onFingerUp clears it and shakes it. Untouched strings
                // skip both steps.
                if (mBowstringLineViews[i].isFingerDown()) {
                    playSound(i);
                }
                mBowstringLineViews[i].onFingerUp();
            }
        }
    }


    private void onFingersUp(MotionEvent event) {
        // Only strings under the lifted pointer are released; a string already left by a slide was
        // released during MOVE and does not play again.
        int pointerIndex = event.getActionIndex();
        float x = event.getX(pointerIndex);
        float y = event.getY(pointerIndex);
        for (int i = 0; i < MAX_BOWSTRINGSIZE; i++) {
            if (isRangeOfView(mBowstringLineViews[i], x, y)) {
                if (mBowstringLineViews[i].isFingerDown()) {
                    playSound(i);
                }
                mBowstringLineViews[i].onFingerUp();
            }
        }
    }

    private void playSound(int index) {
        // With no fret array, or one not of length six, every string plays column 0. Otherwise a
        // negative fret keeps the string silent; for example frets {-1, 3, 2, 0, 1, 0} mutes slot
        // 0 and plays soundIds[1][3] for slot 1.
        if (frets != null&&frets.length==MAX_BOWSTRINGSIZE) {
            if(frets[index]>=0){
                mSoundPlayManager.playSound(mSoundPlayManager.soundIds[index][frets[index]]);
            }
        } else {
            mSoundPlayManager.playSound(mSoundPlayManager.soundIds[index][0]);
        }
    }

    public int[] getFrets() {
        return frets;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_CANCEL:
                onFingersCancel();
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                onFingersDown(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                onFingersUp(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onFingersMove(event);
                break;
        }
        // Returning true for every action keeps this view receiving the rest of each gesture.
        return true;
    }

    public void setFrets(int[] frets) {
        this.frets = frets;
    }

    public GuitarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuitarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public GuitarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private int[] frets;
    private ViewGuitarBinding mBinding;
    private SoundPlayManager mSoundPlayManager;
    private final static int MAX_BOWSTRINGSIZE = 6;
    private BowstringLineView[] mBowstringLineViews;
    private int bowstringOffsetY;
    private int bowstringOffsetX;
}
