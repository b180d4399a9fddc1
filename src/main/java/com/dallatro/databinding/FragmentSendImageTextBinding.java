/*
 * Gives typed, final references to the five views of the fragment_send_image_text layout, plus
 * static factories that either inflate that layout or wrap a view already inflated from it. Each
 * overload without a DataBindingComponent fetches DataBindingUtil's default component and
 * delegates to the overload that takes one. Every factory therefore ends in
 * DataBindingUtil.inflate or ViewDataBinding.bind with this layout id. The view fields are set
 * only by the protected constructor, so a subclass must have found every view before calling it.
 */
package com.dallatro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dallatro.R;

public abstract class FragmentSendImageTextBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout sampleactionbar;
    @NonNull
    public final ImageView sendbtnback;
    @NonNull
    public final CardView sendimage;
    @NonNull
    public final CardView sendtext;
    @NonNull
    public final View view23;
    /**
     * _localFieldCount goes to ViewDataBinding unchanged. Each view argument is stored in the
     * field of the same name, so callers must pass them in the declared order.
     */
    protected FragmentSendImageTextBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout sampleactionbar,
        ImageView sendbtnback, CardView sendimage,
        CardView sendtext, View view23) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sampleactionbar = sampleactionbar;
        this.sendbtnback = sendbtnback;
        this.sendimage = sendimage;
        this.sendtext = sendtext;
        this.view23 = view23;
    }
    @NonNull
    public static FragmentSendImageTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSendImageTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil returns a binding of this type for this layout id; any
        // other result throws ClassCastException.
        return (FragmentSendImageTextBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.dallatro.R.layout.fragment_send_image_text, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSendImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSendImageTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false inflates a detached tree, so the caller must add
        // getRoot() to a parent itself.
        return (FragmentSendImageTextBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.dallatro.R.layout.fragment_send_image_text, null, false, bindingComponent);
    }
    public static FragmentSendImageTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSendImageTextBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view tree the caller already inflated from fragment_send_image_text instead of
        // inflating a new one.
        return (FragmentSendImageTextBinding)bind(bindingComponent, view, com.dallatro.R.layout.fragment_send_image_text);
    }
}
