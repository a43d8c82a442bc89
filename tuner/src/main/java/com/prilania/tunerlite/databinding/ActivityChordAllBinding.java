/*
 * Typed view holder for the activity_chord_all layout. It exposes the included title bar binding,
 * the RecyclerView and a clickable LinearLayout as final fields, and holds one bindable click
 * listener. Callers get an instance from one of the static inflate overloads, which inflate the
 * layout, or from bind, which wraps a view that is already inflated. Each path goes through
 * ViewDataBinding, which returns the concrete subclass that fills these fields. The listener can
 * only be changed through the abstract setter, so the subclass decides whether a change refreshes
 * any view.
 */
package com.prilania.tunerlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xcdjl.wyyytyq.R;

public abstract class ActivityChordAllBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBarBinding includeTitleBar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout tvChordCollect;

  /**
   * getOnClickListener reads this value back. Subclasses write it in setOnClickListener.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields. The view
   * arguments must be views already found in the inflated tree, because the fields are final and
   * are never looked up again.
   */
  protected ActivityChordAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBarBinding includeTitleBar, RecyclerView rv, LinearLayout tvChordCollect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitleBar = includeTitleBar;
    this.rv = rv;
    this.tvChordCollect = tvChordCollect;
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
  public static ActivityChordAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChordAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChordAllBinding>inflateInternal(inflater, R.layout.activity_chord_all, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityChordAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChordAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChordAllBinding>inflateInternal(inflater, R.layout.activity_chord_all, null, false, component);
  }

  /**
   * Ties the wrapped view to the activity_chord_all layout id through the overload below, using
   * the default component.
   */
  public static ActivityChordAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChordAllBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChordAllBinding)bind(component, view, R.layout.activity_chord_all);
  }
}
