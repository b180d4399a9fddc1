/*
 * Exposes four views of the activity_static_page layout as final typed fields fixed at
 * construction: a progress bar, a title text, a WebView and a back button. Its factory methods
 * inflate or bind that layout through DataBindingUtil.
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
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallatro.R;

/**
 * Typed view references for activity_static_page, the privacy and terms page of StaticPageActivity.
 */
public abstract class ActivityStaticPageBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar pageprogress;
    @NonNull
    public final TextView pagetitle;
    /**
     * No settings are applied to the WebView here; it arrives exactly as the inflater built it.
     */
    @NonNull
    public final WebView pagewebview;
    @NonNull
    public final Button staticbtnback;
    /**
     * The view parameters are in alphabetical field order, and the subclass maps slots onto them,
     * for example pageprogress from slot 3.
     */
    protected ActivityStaticPageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ProgressBar pageprogress,
        TextView pagetitle,
        WebView pagewebview,
        Button staticbtnback) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageprogress = pageprogress;
        this.pagetitle = pagetitle;
        this.pagewebview = pagewebview;
        this.staticbtnback = staticbtnback;
    }
    @NonNull
    public static ActivityStaticPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This is the full form that the other inflate overloads lead to. attachToRoot true adds the
     * root to the parent; false uses the parent only for layout params.
     */
    @NonNull
    public static ActivityStaticPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityStaticPageBinding>inflate(inflater, R.layout.activity_static_page, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityStaticPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With no parent and no attachment, the root's XML layout params are dropped.
     */
    @NonNull
    public static ActivityStaticPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityStaticPageBinding>inflate(inflater, R.layout.activity_static_page, null, false, bindingComponent);
    }
    public static ActivityStaticPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from activity_static_page; the cast expects the base class to
     * return this layout's binding.
     */
    public static ActivityStaticPageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityStaticPageBinding)bind(bindingComponent, view, R.layout.activity_static_page);
    }
}
