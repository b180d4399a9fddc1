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

public abstract class ActivityImageChangingBinding extends ViewDataBinding {

    protected ActivityImageChangingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ActivityImageChangingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImageChangingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityImageChangingBinding>inflate(inflater, R.layout.activity_image_changing, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityImageChangingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImageChangingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityImageChangingBinding>inflate(inflater, R.layout.activity_image_changing, null, false, component);
    }
    public static ActivityImageChangingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityImageChangingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityImageChangingBinding)bind(component, view, R.layout.activity_image_changing);
    }
}
