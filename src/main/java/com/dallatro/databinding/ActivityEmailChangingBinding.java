/*
 * Holds typed, non-null references to the four views of the activity_email_changing layout, plus
 * static factories that produce a binding for it. Each inflate overload ends in
 * DataBindingUtil.inflate with this layout id, filling in the default component, a null parent or
 * attachToRoot false where the caller leaves them out. The bind overloads work on a view that is
 * already inflated. A subclass passes the views to the protected constructor, which stores each
 * one in a final field.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.dallatro.R;

public abstract class ActivityEmailChangingBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardbtnsaveemail;
    @NonNull
    public final Button emailbtnback;
    @NonNull
    public final ProgressBar loaderView;
    @NonNull
    public final EditText newemail;

    /**
     * _localFieldCount is handed to ViewDataBinding unchanged; the subclass in this package passes
     * 0.
     */
    protected ActivityEmailChangingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        CardView cardbtnsaveemail, Button emailbtnback, ProgressBar loaderView,
        EditText newemail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardbtnsaveemail = cardbtnsaveemail;
        this.emailbtnback = emailbtnback;
        this.loaderView = loaderView;
        this.newemail = newemail;
    }
    @NonNull
    public static ActivityEmailChangingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, root only supplies layout parameters, and the inflated view is not
     * added to it.
     */
    @NonNull
    public static ActivityEmailChangingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityEmailChangingBinding>inflate(inflater, R.layout.activity_email_changing, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityEmailChangingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEmailChangingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityEmailChangingBinding>inflate(inflater, R.layout.activity_email_changing, null, false, component);
    }
    public static ActivityEmailChangingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEmailChangingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The inherited bind is keyed by this layout id, and its result is cast to this type.
        return (ActivityEmailChangingBinding)bind(component, view, R.layout.activity_email_changing);
    }
}
