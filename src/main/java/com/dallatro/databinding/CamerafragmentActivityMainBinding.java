/*
 * Exposes the two Buttons of camerafragment_activity_main, btncamera and btngallery, as final
 * fields on a typed binding. The binding is obtained by inflating the layout or by binding a view
 * already inflated from it. Overloads without a DataBindingComponent fetch the default and
 * forward, so each path reaches DataBindingUtil with one layout id, and
 * CamerafragmentActivityMainBindingImpl fills the fields through the constructor.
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
import android.widget.Button;

import com.dallatro.R;

public abstract class CamerafragmentActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final Button btncamera;
    @NonNull
    public final Button btngallery;

    /**
     * Views arrive in field order, camera before gallery, whatever slots mapBindings gave them;
     * the fields are set once here and are final afterwards.
     */
    protected CamerafragmentActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        Button btncamera, Button btngallery) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btncamera = btncamera;
        this.btngallery = btngallery;
    }
    @NonNull
    public static CamerafragmentActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CamerafragmentActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the tree to root; false lets a non-null root only supply layout
        // parameters.
        return DataBindingUtil.<CamerafragmentActivityMainBinding>inflate(inflater, R.layout.camerafragment_activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CamerafragmentActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CamerafragmentActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent leaves the root detached and without container layout parameters.
        return DataBindingUtil.<CamerafragmentActivityMainBinding>inflate(inflater, R.layout.camerafragment_activity_main, null, false, bindingComponent);
    }
    public static CamerafragmentActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CamerafragmentActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Works only on the root view of an inflated camerafragment_activity_main, because the
        // layout id picks the binding type that is cast here.
        return (CamerafragmentActivityMainBinding)bind(bindingComponent, view, R.layout.camerafragment_activity_main);
    }
}
