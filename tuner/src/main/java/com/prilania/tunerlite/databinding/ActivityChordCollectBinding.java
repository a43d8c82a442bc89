/*
 * Typed view holder for the activity_chord_collect layout. It exposes the included title bar
 * binding, a RecyclerView and an empty-state TextView as final fields, and holds one bindable
 * click listener. Callers obtain it from the static inflate overloads, which inflate the layout,
 * or from bind, which wraps an already inflated view. Both paths go through ViewDataBinding, which
 * returns the concrete subclass that fills these fields. The listener can be changed only through
 * the abstract setter, and the subclass decides what setting it does.
 */
package com.prilania.tunerlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xcdjl.wyyytyq.R;

public abstract class ActivityChordCollectBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBarBinding includeTitleBar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvEmpty;

  /**
   * getOnClickListener reads this value, and the subclass setter writes it.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The views passed here must come from the inflated tree, because the final fields are never
   * looked up again. _localFieldCount goes to ViewDataBinding as the number of observed fields.
   */
  protected ActivityChordCollectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutTitleBarBinding includeTitleBar, RecyclerView rv,
      TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitleBar = includeTitleBar;
    this.rv = rv;
    this.tvEmpty = tvEmpty;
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
  public static ActivityChordCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChordCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChordCollectBinding>inflateInternal(inflater, R.layout.activity_chord_collect, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are not resolved
   * against a container.
   */
  @NonNull
  public static ActivityChordCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChordCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChordCollectBinding>inflateInternal(inflater, R.layout.activity_chord_collect, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_chord_collect, using the default component.
   */
  public static ActivityChordCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChordCollectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChordCollectBinding)bind(component, view, R.layout.activity_chord_collect);
  }
}
