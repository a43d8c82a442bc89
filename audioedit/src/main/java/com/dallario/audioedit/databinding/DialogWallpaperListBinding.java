/*
 * Declares the typed view handles and the bindable click listener for the wallpaper-list dialog
 * layout, and gives static entry points to build or attach one. Every inflate overload ends in
 * inflateInternal with the dialog_wallpaper_list layout, and each bind overload ends in the base
 * class bind for the same layout; the short overloads fill in the default binding component.
 * Subclasses supply setOnClickListener.
 */
package com.dallario.audioedit.databinding;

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

public abstract class DialogWallpaperListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tv;

  /**
   * Holds the listener handed in through setOnClickListener; getOnClickListener reads it back.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The subclass passes the views it has already located, so both final fields are set before any
   * binding pass.
   */
  protected DialogWallpaperListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tv = tv;
  }

  /**
   * Left to the subclass, which decides whether setting the listener marks anything dirty.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static DialogWallpaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the process-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWallpaperListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogWallpaperListBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWallpaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding created for it, typed by the explicit generic
    // argument.
    return ViewDataBinding.<DialogWallpaperListBinding>inflateInternal(inflater, R.layout.dialog_wallpaper_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogWallpaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWallpaperListBinding>inflateInternal(inflater, R.layout.dialog_wallpaper_list, null, false, component);
  }

  @Deprecated
  public static DialogWallpaperListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from dialog_wallpaper_list.
    return (DialogWallpaperListBinding)bind(component, view, R.layout.dialog_wallpaper_list);
  }
}
