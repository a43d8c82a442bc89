/*
 * Declares the typed handles for the fra_main_one layout, thirteen views plus a bindable click
 * listener, and the static factories that inflate or attach that layout. The subclass supplies
 * every view to the constructor and implements setOnClickListener; getOnClickListener returns
 * whatever it stored. The shorter inflate and bind overloads add DataBindingUtil's default
 * component and forward to overloads that call inflateInternal or the base bind with fra_main_one,
 * so each path yields the same binding type for the same layout. Callers reach views through the
 * final fields and wire clicks by setting one listener.
 */
package com.dallario.audioedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.common.widget.view.StatusBarView;
import com.xcdjl.wyyytyq.R;

public abstract class FraMainOneBinding extends ViewDataBinding {
  @NonNull
  public final CardView con01;

  @NonNull
  public final CardView con02;

  @NonNull
  public final CardView con03;

  @NonNull
  public final CardView con04;

  @NonNull
  public final FrameLayout container5;

  /**
   * A layout guideline handle, exposed like the other views though nothing here reads it.
   */
  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView iv01;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tv1;

  /**
   * Bindable so a change can be announced by id through notifyPropertyChanged.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Parameter order is alphabetical by field name, which the subclass follows when it picks slots
   * from its bindings array.
   */
  protected FraMainOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView con01, CardView con02, CardView con03, CardView con04, FrameLayout container5,
      Guideline guideline8, ImageView imageView6, ImageView iv01, ImageView ivHead, RecyclerView rv,
      StatusBarView statusBarView, TextView textView, TextView tv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.con01 = con01;
    this.con02 = con02;
    this.con03 = con03;
    this.con04 = con04;
    this.container5 = container5;
    this.guideline8 = guideline8;
    this.imageView6 = imageView6;
    this.iv01 = iv01;
    this.ivHead = ivHead;
    this.rv = rv;
    this.statusBarView = statusBarView;
    this.textView = textView;
    this.tv1 = tv1;
  }

  /**
   * The subclass implementation marks the listener dirty and schedules a pass that pushes it to
   * six views.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FraMainOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FraMainOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FraMainOneBinding bind(@NonNull View view) {
    // Wraps an existing view rather than inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FraMainOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the fra_main_one layout resource.
    return ViewDataBinding.<FraMainOneBinding>inflateInternal(inflater, R.layout.fra_main_one, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FraMainOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FraMainOneBinding>inflateInternal(inflater, R.layout.fra_main_one, null, false, component);
  }

  @Deprecated
  public static FraMainOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from the fra_main_one layout.
    return (FraMainOneBinding)bind(component, view, R.layout.fra_main_one);
  }
}
