/*
 * Exposes the send-explore layout's single button as a typed field. Every inflate overload ends in
 * DataBindingUtil.inflate with fragment_send_explore, and the bind overloads wrap a view that has
 * already been inflated. Overloads without a DataBindingComponent pass DataBindingUtil's default
 * component.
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

/**
 * Binding for fragment_send_explore.
 */
public abstract class FragmentSendExploreBinding extends ViewDataBinding {
    @NonNull
    public final Button btnsendexplore;
    /**
     * The concrete subclass calls this with the button already looked up, so btnsendexplore is set
     * once here and is final.
     */
    protected FragmentSendExploreBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        Button btnsendexplore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnsendexplore = btnsendexplore;
    }
    @NonNull
    public static FragmentSendExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSendExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentSendExploreBinding>inflate(inflater, R.layout.fragment_send_explore, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSendExploreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSendExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false gives a root that has no parent, so the caller has
        // to add it to a container.
        return DataBindingUtil.<FragmentSendExploreBinding>inflate(inflater, R.layout.fragment_send_explore, null, false, bindingComponent);
    }
    public static FragmentSendExploreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSendExploreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when the view was inflated from fragment_send_explore, the layout id
        // passed here.
        return (FragmentSendExploreBinding)bind(bindingComponent, view, R.layout.fragment_send_explore);
    }
}
