/*
 * Declares typed handles for the views of the vbv_activity_to_audio layout, a bindable
 * click-listener field, and static methods that inflate or bind that layout. The overloads without
 * a component pass DataBindingUtil's default component to the overloads that take one. Those
 * overloads call ViewDataBinding's inflateInternal or bind with the fixed layout resource. A
 * subclass supplies the views through the constructor and implements setOnClickListener.
 */
package com.sollevik.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.meetsl.scardview.SCardView;
import com.sollevik.edit.R;

public abstract class VbvActivityToAudioBinding extends ViewDataBinding {
  @NonNull
  public final TextView btExtractAudio;

  @NonNull
  public final ConstraintLayout con01;

  @NonNull
  public final ConstraintLayout con02;

  @NonNull
  public final ConstraintLayout con03;

  @NonNull
  public final ConstraintLayout con04;

  @NonNull
  public final ConstraintLayout conLayout;

  @NonNull
  public final SCardView constraintLayout5;

  @NonNull
  public final View include2;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout lvSeekBar;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tv04;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvExtractAudio;

  @NonNull
  public final View vLine;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Each view is stored in the field of the same name, in parameter order. _localFieldCount is
   * passed to ViewDataBinding as the number of observable fields the subclass will track.
   */
  protected VbvActivityToAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btExtractAudio, ConstraintLayout con01, ConstraintLayout con02,
      ConstraintLayout con03, ConstraintLayout con04, ConstraintLayout conLayout,
      SCardView constraintLayout5, View include2, ImageView ivPlay, LinearLayout lvSeekBar,
      PlayerView playerView, SeekBar seekBar, TextView textView17, TextView tv01, TextView tv02,
      TextView tv03, TextView tv04, TextView tvCurrent, TextView tvDuration,
      TextView tvExtractAudio, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btExtractAudio = btExtractAudio;
    this.con01 = con01;
    this.con02 = con02;
    this.con03 = con03;
    this.con04 = con04;
    this.conLayout = conLayout;
    this.constraintLayout5 = constraintLayout5;
    this.include2 = include2;
    this.ivPlay = ivPlay;
    this.lvSeekBar = lvSeekBar;
    this.playerView = playerView;
    this.seekBar = seekBar;
    this.textView17 = textView17;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tv04 = tv04;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
    this.tvExtractAudio = tvExtractAudio;
    this.vLine = vLine;
  }

  /**
   * The implementation must store the value in mOnClickListener and schedule a rebind.
   * getOnClickListener only returns the stored field.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns null until a listener has been set, or after null has been set.
    return mOnClickListener;
  }

  @NonNull
  public static VbvActivityToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root.
    // Otherwise root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbvActivityToAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static VbvActivityToAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbvActivityToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed here, so every factory path produces a binding for the same
    // layout.
    return ViewDataBinding.<VbvActivityToAudioBinding>inflateInternal(inflater, R.layout.vbv_activity_to_audio, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VbvActivityToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VbvActivityToAudioBinding>inflateInternal(inflater, R.layout.vbv_activity_to_audio, null, false, component);
  }

  @Deprecated
  public static VbvActivityToAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding, which is cast here to this type.
    return (VbvActivityToAudioBinding)bind(component, view, R.layout.vbv_activity_to_audio);
  }
}
