/*
 * Offers a typed binding for alertdialog_recharge, obtained either by inflating the layout or by
 * binding a view already inflated from it. The overloads without a DataBindingComponent fetch the
 * default and forward, so every path calls DataBindingUtil with this layout id.
 * AlertdialogRechargeBindingImpl does the view lookup and holds the TextView privately.
 */
package com.dallatro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallatro.R;

/**
 * Binding for alertdialog_recharge, the friend request confirmation of MakeFriendActivity. The
 * layout is a single TextView, so there are no view fields.
 */
public abstract class AlertdialogRechargeBinding extends ViewDataBinding {
    /**
     * The local field count passes straight through; AlertdialogRechargeBindingImpl gives 0, so no
     * observable field is watched.
     */
    protected AlertdialogRechargeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static AlertdialogRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AlertdialogRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the tree to root; false makes a non-null root serve only for
        // layout parameters.
        return DataBindingUtil.<AlertdialogRechargeBinding>inflate(inflater, R.layout.alertdialog_recharge, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AlertdialogRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AlertdialogRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the returned TextView carries no container layout parameters.
        return DataBindingUtil.<AlertdialogRechargeBinding>inflate(inflater, R.layout.alertdialog_recharge, null, false, bindingComponent);
    }
    public static AlertdialogRechargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AlertdialogRechargeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated alertdialog_recharge, since the layout id
        // decides which binding type comes back for the cast.
        return (AlertdialogRechargeBinding)bind(bindingComponent, view, R.layout.alertdialog_recharge);
    }
}
