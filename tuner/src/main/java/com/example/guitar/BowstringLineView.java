/*
 * Keeps touch state for one string image, a finger-down flag and a highlight flag, and shakes the
 * image sideways when the finger leaves. A container calls onFingerDown when a pointer enters,
 * onFingerUp when it leaves or lifts, and onFingerCancle when the gesture is cancelled. The guard
 * on isFingerDown makes each of these act only on a real change of state.
 */
package com.example.guitar;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class BowstringLineView extends AppCompatImageView {

    public BowstringLineView(@NonNull Context context) {
        this(context, null);
    }

    public boolean isFingerDown() {
        return isFingerDown;
    }

    public boolean isHigh() {
        return isHigh;
    }

    public void onFingerCancle() {
        if (isFingerDown) {
            isHigh = false;
            isFingerDown = false;
        }
    }

    public void onFingerDown() {
        if (!isFingerDown) {
            isFingerDown = true;
        }
    }

    public void onFingerUp() {
        onFingerUp(true);
    }

    /**
     * Runs the shake only for a finger that was down, so repeated ups do nothing. The keyframes 0,
     * 3, 0, -3, 0 px take 20 ms per run and repeat 10 more times, about 220 ms in all, and each
     * run ends at translation 0.
     */
    public void onFingerUp(boolean hasAnim) {
        if (isFingerDown) {
            isFingerDown = false;
            if (hasAnim) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", 0f, 3f, 0f, -3f, 0f);
                animator.setRepeatMode(ValueAnimator.REVERSE);
                animator.setRepeatCount(10);
                animator.setInterpolator(new LinearInterpolator());
                animator.setDuration(20);
                animator.start();
            }
        }
    }

    /**
     * Sets the flag directly, with no guard and no shake.
     */
    public void setFingerDown(boolean fingerDown) {
        isFingerDown = fingerDown;
    }

    public void setHigh(boolean high) {
        isHigh = high;
    }

    public BowstringLineView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BowstringLineView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean isHigh = false;
    private boolean isFingerDown = false;


    private int mWidth;
    private int mHeight;





}
