/*
 * Typed view holder for the activity_chord_course layout. It exposes the included title bar
 * binding and two TextViews as final fields, and holds one bindable click listener. Instances come
 * from the static inflate overloads, which inflate the layout, or from bind, which wraps a view
 * that is already inflated. Both paths go through ViewDataBinding, which supplies the concrete
 * subclass that fills the fields. The listener is changed only through the abstract setter, so
 * that subclass controls whether setting it refreshes anything.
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

import com.xcdjl.wyyytyq.R;

public abstract class ActivityChordCourseBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBarBinding includeTitleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * getOnClickListener returns this value, and the subclass setter writes it.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The three views are stored once in final fields. _localFieldCount goes to ViewDataBinding as
   * the number of observed fields.
   */
  protected ActivityChordCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBarBinding includeTitleBar, TextView tv1, TextView tv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitleBar = includeTitleBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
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
  public static ActivityChordCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChordCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChordCourseBinding>inflateInternal(inflater, R.layout.activity_chord_course, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are not resolved
   * against a container.
   */
  @NonNull
  public static ActivityChordCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChordCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChordCourseBinding>inflateInternal(inflater, R.layout.activity_chord_course, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_chord_course, using the default component.
   */
  public static ActivityChordCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChordCourseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChordCourseBinding)bind(component, view, R.layout.activity_chord_course);
  }
}
