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
 * Binding for activity_static_page. The layout holds only its root, so there are no view fields.
 */
public abstract class ActivityStaticPageBinding extends ViewDataBinding {
    protected ActivityStaticPageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ActivityStaticPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStaticPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityStaticPageBinding>inflate(inflater, R.layout.activity_static_page, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityStaticPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStaticPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityStaticPageBinding>inflate(inflater, R.layout.activity_static_page, null, false, bindingComponent);
    }
    public static ActivityStaticPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityStaticPageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityStaticPageBinding)bind(bindingComponent, view, R.layout.activity_static_page);
    }
}
