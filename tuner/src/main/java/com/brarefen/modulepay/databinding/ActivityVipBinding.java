/*
 * Exposes 26 views of the activity_vip layout as final, non-null fields, each given once to the
 * constructor by a subclass that has already looked the views up and cast them. The class is
 * abstract; a subclass supplies the views and the binding behaviour. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_vip. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the deprecated overloads that take a component do the
 * actual work.
 */
package com.brarefen.modulepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.modulepay.R;

public abstract class ActivityVipBinding extends ViewDataBinding {
    /**
     * Every field is final and assigned only in the constructor, so a binding's views never change
     * after creation.
     */
    @NonNull
    public final ConstraintLayout clVip1;
    @NonNull
    public final ConstraintLayout clVipTool;
    @NonNull
    public final ConstraintLayout clVipToolHead;
    @NonNull
    public final ConstraintLayout clVipTop;
    @NonNull
    public final ConstraintLayout clbottom;
    @NonNull
    public final ConstraintLayout clzhifu;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivTouxiang;
    /**
     * Declared as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View ivVipIconThree;
    @NonNull
    public final View ivVipIconTwo;
    @NonNull
    public final View ivVipToolHead;
    @NonNull
    public final ConstraintLayout linearLayout2;
    @NonNull
    public final LinearLayout ll01;
    @NonNull
    public final LinearLayout llPayTool;
    /**
     * The product list view; it needs an adapter and layout manager set elsewhere before it shows
     * anything.
     */
    @NonNull
    public final RecyclerView rvPayProduct;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final LinearLayout tvAliPay;
    @NonNull
    public final TextView tvHuitaocan;
    @NonNull
    public final TextView tvNickName;
    @NonNull
    public final TextView tvPayDetail;
    @NonNull
    public final TextView tvVipStatus;
    @NonNull
    public final TextView tvVipTips;
    @NonNull
    public final TextView tvVipToolIcon;
    @NonNull
    public final LinearLayout tvWxPay;

    /**
     * Each view argument must match the field of the same name; _localFieldCount tells
     * ViewDataBinding how many observable fields to track.
     */
    protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clVip1, ConstraintLayout clVipTool, ConstraintLayout clVipToolHead,
            ConstraintLayout clVipTop, ConstraintLayout clbottom, ConstraintLayout clzhifu,
            ConstraintLayout constraintLayout, ImageView ivBack, ImageView ivTouxiang,
            View ivVipIconThree, View ivVipIconTwo, View ivVipToolHead,
            ConstraintLayout linearLayout2, LinearLayout ll01, LinearLayout llPayTool,
            RecyclerView rvPayProduct, TextView textView, TextView tv1, LinearLayout tvAliPay,
            TextView tvHuitaocan, TextView tvNickName, TextView tvPayDetail, TextView tvVipStatus,
            TextView tvVipTips, TextView tvVipToolIcon, LinearLayout tvWxPay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clVip1 = clVip1;
        this.clVipTool = clVipTool;
        this.clVipToolHead = clVipToolHead;
        this.clVipTop = clVipTop;
        this.clbottom = clbottom;
        this.clzhifu = clzhifu;
        this.constraintLayout = constraintLayout;
        this.ivBack = ivBack;
        this.ivTouxiang = ivTouxiang;
        this.ivVipIconThree = ivVipIconThree;
        this.ivVipIconTwo = ivVipIconTwo;
        this.ivVipToolHead = ivVipToolHead;
        this.linearLayout2 = linearLayout2;
        this.ll01 = ll01;
        this.llPayTool = llPayTool;
        this.rvPayProduct = rvPayProduct;
        this.textView = textView;
        this.tv1 = tv1;
        this.tvAliPay = tvAliPay;
        this.tvHuitaocan = tvHuitaocan;
        this.tvNickName = tvNickName;
        this.tvPayDetail = tvPayDetail;
        this.tvVipStatus = tvVipStatus;
        this.tvVipTips = tvVipTips;
        this.tvVipToolIcon = tvVipToolIcon;
        this.tvWxPay = tvWxPay;
    }

    @Deprecated
    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot behaves as in LayoutInflater: when true the inflated layout is added to
        // root, when false root only supplies layout params.
        return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes through the component overload at 440, so the result has no parent and is not
        // attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component; root may be null, in which
        // case nothing is attached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root, the layout params declared on the layout's root element are not
        // resolved against any parent.
        return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, null, false, component);
    }

    public static ActivityVipBinding bind(@NonNull View view) {
        // Expects the root view of an inflated activity_vip layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVipBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind result is cast to ActivityVipBinding, relying on the layout id to pick
        // this binding type.
        return (ActivityVipBinding)bind(component, view, R.layout.activity_vip);
    }
}
