/*
 * Exposes the five views of the activity_send_text layout as final fields and provides inflate and
 * bind factories for the binding. Every factory passes R.layout.activity_send_text to
 * DataBindingUtil.inflate or ViewDataBinding.bind. Overloads that lack a component argument fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the full overload, so each pair ends in a
 * single library call. The concrete subclass supplies the views through the protected constructor,
 * where coordinateLayout receives the layout's root.
 */
package com.dallatro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dallatro.R;

public abstract class ActivitySendTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnsendtext;
    @NonNull
    public final CoordinatorLayout coordinateLayout;
    @NonNull
    public final EditText gettxt;
    @NonNull
    public final RelativeLayout sampleactionbar;
    @NonNull
    public final ImageView sendbtnback;

    /**
     * Stores each view exactly as given. btnsendtext and sendbtnback are both ImageViews, so
     * swapping those two at the call site would compile but would bind the wrong view.
     */
    protected ActivitySendTextBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                      ImageView btnsendtext, CoordinatorLayout coordinateLayout, EditText gettxt,
                                      RelativeLayout sampleactionbar, ImageView sendbtnback) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnsendtext = btnsendtext;
        this.coordinateLayout = coordinateLayout;
        this.gettxt = gettxt;
        this.sampleactionbar = sampleactionbar;
        this.sendbtnback = sendbtnback;
    }

    /**
     * Uses the default component, no parent and no attachment.
     */
    @NonNull
    public static ActivitySendTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent with attachToRoot false yields a detached root, reachable through getRoot(),
     * which the caller has to place.
     */
    @NonNull
    public static ActivitySendTextBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable android.databinding.DataBindingComponent component) {
        return (ActivitySendTextBinding) android.databinding.DataBindingUtil.<ActivitySendTextBinding>inflate(inflater, R.layout.activity_send_text, null, false, component);
    }

    @NonNull
    public static ActivitySendTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        // Only adds the default component; the parent and attach choice pass through unchanged.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySendTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        // If attachToRoot is true and root is non-null, the inflated layout is added to root.
        // Otherwise root only supplies layout parameters.
        return (ActivitySendTextBinding) android.databinding.DataBindingUtil.<ActivitySendTextBinding>inflate(inflater, R.layout.activity_send_text, root, attachToRoot, component);
    }

    public static ActivitySendTextBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the activity_send_text layout id, so the binding returned is resolved for that
     * layout.
     */
    public static ActivitySendTextBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        return (ActivitySendTextBinding)bind(component, view, R.layout.activity_send_text);
    }
}
