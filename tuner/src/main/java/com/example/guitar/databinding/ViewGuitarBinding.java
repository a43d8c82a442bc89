/*
 * Abstract binding for the view_guitar layout, exposing its views as final fields set once in the
 * constructor by a concrete subclass. The static inflate methods create the layout through
 * ViewDataBinding.inflateInternal, and bind attaches to a view that already exists. The
 * one-argument overloads fill in DataBindingUtil's default component and delegate to the versions
 * that take a component.
 */
package com.example.guitar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.guitar.BowstringLineView;
import com.example.guitar.R;

public abstract class ViewGuitarBinding extends ViewDataBinding {
  /**
   * bowstring1 to bowstring6 are the string views; the subclass wires each to the view with the
   * matching bowstring_N id.
   */
  @NonNull
  public final BowstringLineView bowstring1;

  @NonNull
  public final BowstringLineView bowstring2;

  @NonNull
  public final BowstringLineView bowstring3;

  @NonNull
  public final BowstringLineView bowstring4;

  @NonNull
  public final BowstringLineView bowstring5;

  @NonNull
  public final BowstringLineView bowstring6;

  @NonNull
  public final AppCompatImageView ivBgLeft;

  @NonNull
  public final AppCompatImageView ivBgRight;

  @NonNull
  public final AppCompatImageView ivBgTop;

  @NonNull
  public final LinearLayout layoutBowstring;

  @NonNull
  public final AppCompatImageView vGuitarBg;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; ViewGuitarBindingImpl
   * passes 0.
   */
  protected ViewGuitarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BowstringLineView bowstring1, BowstringLineView bowstring2, BowstringLineView bowstring3,
      BowstringLineView bowstring4, BowstringLineView bowstring5, BowstringLineView bowstring6,
      AppCompatImageView ivBgLeft, AppCompatImageView ivBgRight, AppCompatImageView ivBgTop,
      LinearLayout layoutBowstring, AppCompatImageView vGuitarBg, View vLine1, View vLine2,
      View vLine3, View vLine4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bowstring1 = bowstring1;
    this.bowstring2 = bowstring2;
    this.bowstring3 = bowstring3;
    this.bowstring4 = bowstring4;
    this.bowstring5 = bowstring5;
    this.bowstring6 = bowstring6;
    this.ivBgLeft = ivBgLeft;
    this.ivBgRight = ivBgRight;
    this.ivBgTop = ivBgTop;
    this.layoutBowstring = layoutBowstring;
    this.vGuitarBg = vGuitarBg;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
  }

  @NonNull
  public static ViewGuitarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGuitarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ViewGuitarBinding>inflateInternal(inflater, R.layout.view_guitar, null, false, bindingComponent);
  }

  @NonNull
  public static ViewGuitarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGuitarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewGuitarBinding>inflateInternal(inflater, R.layout.view_guitar, root, attachToRoot, bindingComponent);
  }

  public static ViewGuitarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGuitarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The base bind resolves the binding through the registered mappers for this layout id; the
    // cast assumes they return this type.
    return (ViewGuitarBinding)bind(bindingComponent, view, R.layout.view_guitar);
  }
}
