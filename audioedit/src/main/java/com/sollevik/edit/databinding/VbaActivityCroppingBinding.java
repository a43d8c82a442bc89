/*
 * Holds a typed reference to each view of the layout vba_activity_cropping, plus a click-listener
 * variable, and offers static factories that inflate or bind that layout. Callers go through
 * inflate or bind, which hand the layout id to the data-binding library; the library builds the
 * concrete binding, whose construction runs the protected constructor here with every view already
 * located. View fields are final and non-null, so they are fixed once construction ends. The
 * listener is read through getOnClickListener and written through the abstract setter a subclass
 * supplies.
 */
package com.sollevik.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meetsl.scardview.SCardView;
import com.sollevik.edit.R;
import com.sollevik.edit.widget.view.wave.MarkerCropView;
import com.sollevik.edit.widget.view.wave.WaveformCropView;
import com.brarefen.common.widget.view.StatusBarView;

/**
 * Abstract because setOnClickListener has no body here, and the constructor is protected, so
 * instances come from the static inflate and bind methods rather than from new.
 */
public abstract class VbaActivityCroppingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conAddTo;

  @NonNull
  public final TextView conAddTo2;

  @NonNull
  public final TextView conAddTo3;

  @NonNull
  public final ConstraintLayout conSeType;

  @NonNull
  public final SCardView constraintLayout;

  @NonNull
  public final MarkerCropView endmarker;

  @NonNull
  public final EditText endtext;

  /**
   * Guidelines are ConstraintLayout helpers that only position other views and draw nothing, yet
   * both are exposed like any other view.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView ivAudition;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEndAdd;

  @NonNull
  public final ImageView ivEndReduce;

  @NonNull
  public final ImageView ivFadeInAdd;

  @NonNull
  public final ImageView ivFadeInReduce;

  @NonNull
  public final ImageView ivFadeOutAdd;

  @NonNull
  public final ImageView ivFadeOutReduce;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayBig;

  @NonNull
  public final ImageView ivStartAdd;

  @NonNull
  public final ImageView ivStartReduce;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout lvSeekBar;

  /**
   * Six start and six end radio buttons are held individually, next to the RadioGroup fields
   * rgStart and rgEnd, so a caller can check or read a single option directly.
   */
  @NonNull
  public final RadioButton rbEnd01;

  @NonNull
  public final RadioButton rbEnd02;

  @NonNull
  public final RadioButton rbEnd03;

  @NonNull
  public final RadioButton rbEnd04;

  @NonNull
  public final RadioButton rbEnd05;

  @NonNull
  public final RadioButton rbEnd06;

  @NonNull
  public final RadioButton rbStart01;

  @NonNull
  public final RadioButton rbStart02;

  @NonNull
  public final RadioButton rbStart03;

  @NonNull
  public final RadioButton rbStart04;

  @NonNull
  public final RadioButton rbStart05;

  @NonNull
  public final RadioButton rbStart06;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RadioGroup rgEnd;

  @NonNull
  public final RadioGroup rgStart;

  /**
   * Three SeekBars, seekBar, seekSpeed and seekVolume, are plain references; this class sets no
   * range, progress or listener on them.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SeekBar seekSpeed;

  @NonNull
  public final SeekBar seekVolume;

  @NonNull
  public final MarkerCropView startmarker;

  @NonNull
  public final EditText starttext;

  @NonNull
  public final StatusBarView statusBarView2;

  @NonNull
  public final Switch switch01;

  @NonNull
  public final Switch switch02;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView tvBt01;

  @NonNull
  public final TextView tvBt02;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFadeIn;

  @NonNull
  public final TextView tvFadeOut;

  @NonNull
  public final TextView tvName02;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveName;

  @NonNull
  public final TextView tvSeType;

  @NonNull
  public final TextView tvSetEnd;

  @NonNull
  public final TextView tvSetStart;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedValue;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvVolumeValue;

  @NonNull
  public final View vLine;

  @NonNull
  public final View view;

  @NonNull
  public final WaveformCropView waveform;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Stores each passed view in the field of the same name without copying or checking it; since
   * many parameters share a type, such as the TextViews, swapping two arguments would still
   * compile yet bind the wrong views.
   */
  protected VbaActivityCroppingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conAddTo, TextView conAddTo2, TextView conAddTo3,
      ConstraintLayout conSeType, SCardView constraintLayout, MarkerCropView endmarker,
      EditText endtext, Guideline guideline4, Guideline guideline5, ImageView ivAudition,
      ImageView ivBack, ImageView ivEndAdd, ImageView ivEndReduce, ImageView ivFadeInAdd,
      ImageView ivFadeInReduce, ImageView ivFadeOutAdd, ImageView ivFadeOutReduce, ImageView ivPlay,
      ImageView ivPlayBig, ImageView ivStartAdd, ImageView ivStartReduce, LinearLayout linearLayout2,
      LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5,
      LinearLayout lvSeekBar, RadioButton rbEnd01, RadioButton rbEnd02, RadioButton rbEnd03,
      RadioButton rbEnd04, RadioButton rbEnd05, RadioButton rbEnd06, RadioButton rbStart01,
      RadioButton rbStart02, RadioButton rbStart03, RadioButton rbStart04, RadioButton rbStart05,
      RadioButton rbStart06, RecyclerView recycler, RelativeLayout relativeLayout, RadioGroup rgEnd,
      RadioGroup rgStart, SeekBar seekBar, SeekBar seekSpeed, SeekBar seekVolume,
      MarkerCropView startmarker, EditText starttext, StatusBarView statusBarView2, Switch switch01,
      Switch switch02, TextView textView21, TextView textView22, TextView textView23,
      TextView textView24, TextView tvBt01, TextView tvBt02, TextView tvCurrent,
      TextView tvDuration, TextView tvFadeIn, TextView tvFadeOut, TextView tvName02, TextView tvSave,
      TextView tvSaveName, TextView tvSeType, TextView tvSetEnd, TextView tvSetStart,
      TextView tvSpeed, TextView tvSpeedValue, TextView tvStartTime, TextView tvVolume,
      TextView tvVolumeValue, View vLine, View view, WaveformCropView waveform) {
    // Java requires the superclass call first; it receives the binding component, the root view
    // and the count of locally observed fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.conAddTo = conAddTo;
    this.conAddTo2 = conAddTo2;
    this.conAddTo3 = conAddTo3;
    this.conSeType = conSeType;
    this.constraintLayout = constraintLayout;
    this.endmarker = endmarker;
    this.endtext = endtext;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.ivAudition = ivAudition;
    this.ivBack = ivBack;
    this.ivEndAdd = ivEndAdd;
    this.ivEndReduce = ivEndReduce;
    this.ivFadeInAdd = ivFadeInAdd;
    this.ivFadeInReduce = ivFadeInReduce;
    this.ivFadeOutAdd = ivFadeOutAdd;
    this.ivFadeOutReduce = ivFadeOutReduce;
    this.ivPlay = ivPlay;
    this.ivPlayBig = ivPlayBig;
    this.ivStartAdd = ivStartAdd;
    this.ivStartReduce = ivStartReduce;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.lvSeekBar = lvSeekBar;
    this.rbEnd01 = rbEnd01;
    this.rbEnd02 = rbEnd02;
    this.rbEnd03 = rbEnd03;
    this.rbEnd04 = rbEnd04;
    this.rbEnd05 = rbEnd05;
    this.rbEnd06 = rbEnd06;
    this.rbStart01 = rbStart01;
    this.rbStart02 = rbStart02;
    this.rbStart03 = rbStart03;
    this.rbStart04 = rbStart04;
    this.rbStart05 = rbStart05;
    this.rbStart06 = rbStart06;
    this.recycler = recycler;
    this.relativeLayout = relativeLayout;
    this.rgEnd = rgEnd;
    this.rgStart = rgStart;
    this.seekBar = seekBar;
    this.seekSpeed = seekSpeed;
    this.seekVolume = seekVolume;
    this.startmarker = startmarker;
    this.starttext = starttext;
    this.statusBarView2 = statusBarView2;
    this.switch01 = switch01;
    this.switch02 = switch02;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.tvBt01 = tvBt01;
    this.tvBt02 = tvBt02;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
    this.tvFadeIn = tvFadeIn;
    this.tvFadeOut = tvFadeOut;
    this.tvName02 = tvName02;
    this.tvSave = tvSave;
    this.tvSaveName = tvSaveName;
    this.tvSeType = tvSeType;
    this.tvSetEnd = tvSetEnd;
    this.tvSetStart = tvSetStart;
    this.tvSpeed = tvSpeed;
    this.tvSpeedValue = tvSpeedValue;
    this.tvStartTime = tvStartTime;
    this.tvVolume = tvVolume;
    this.tvVolumeValue = tvVolumeValue;
    this.vLine = vLine;
    this.view = view;
    this.waveform = waveform;
  }

  /**
   * Abstract, so the concrete binding decides how the listener is stored and passed on to the
   * views that use it.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * Returns null until a listener has been assigned, since the field has no initializer and the
   * constructor leaves it alone.
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated tree is added to root,
   * with false root only supplies layout parameters, and a null root gives none.
   */
  @NonNull
  public static VbaActivityCroppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the returned root view stays detached until the
   * caller adds it, for example as an activity's content view.
   */
  @NonNull
  public static VbaActivityCroppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component; it passes the fixed layout id to
   * inflateInternal, which inflates and returns the binding typed by the explicit type argument.
   */
  @NonNull
  @Deprecated
  public static VbaActivityCroppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VbaActivityCroppingBinding>inflateInternal(inflater, R.layout.vba_activity_cropping, root, attachToRoot, component);
  }

  /**
   * Same as the overload above with root null and attachToRoot false; the single-argument inflate
   * ends here.
   */
  @NonNull
  @Deprecated
  public static VbaActivityCroppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VbaActivityCroppingBinding>inflateInternal(inflater, R.layout.vba_activity_cropping, null, false, component);
  }

  /**
   * Wraps a view already inflated elsewhere, using the default component; the view is expected to
   * be the root of vba_activity_cropping.
   */
  public static VbaActivityCroppingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component; bind(view) forwards here with the default one.
   */
  @Deprecated
  public static VbaActivityCroppingBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a general ViewDataBinding for the given layout id, so the result
    // is cast to this type.
    return (VbaActivityCroppingBinding)bind(component, view, R.layout.vba_activity_cropping);
  }
}
