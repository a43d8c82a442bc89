/*
 * Typed view holder for the activity_chord layout. It exposes the included title bar binding, a
 * dot LinearLayout, a type TextView and a ViewPager2 as final fields, and holds one bindable click
 * listener. Instances come from the static inflate overloads, which inflate the layout, or from
 * bind, which wraps an already inflated view. Each path goes through ViewDataBinding, which
 * returns the concrete subclass that fills the fields. The listener is changed only through the
 * abstract setter, so the subclass decides whether setting it triggers any refresh.
 */
package com.prilania.tunerlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.xcdjl.wyyytyq.R;

public abstract class ActivityChordBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBarBinding includeTitleBar;

  @NonNull
  public final LinearLayout llDot;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * getOnClickListener returns this value, and the subclass setter writes it.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The four view arguments are stored once in final fields. _localFieldCount goes to
   * ViewDataBinding as the number of observed fields.
   */
  protected ActivityChordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBarBinding includeTitleBar, LinearLayout llDot, TextView tvType,
      ViewPager2 viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitleBar = includeTitleBar;
    this.llDot = llDot;
    this.tvType = tvType;
    this.viewPage = viewPage;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityChordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChordBinding>inflateInternal(inflater, R.layout.activity_chord, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are not resolved
   * against a container.
   */
  @NonNull
  public static ActivityChordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChordBinding>inflateInternal(inflater, R.layout.activity_chord, null, false, component);
  }

  /**
   * Wraps a view inflated from activity_chord elsewhere, using the default component.
   */
  public static ActivityChordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChordBinding)bind(component, view, R.layout.activity_chord);
  }
}
