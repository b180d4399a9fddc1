/*
 * Declares the five view fields of the name-changing layout, two EditTexts, a CardView, a Button
 * and a ProgressBar, and static factories that create the binding. Factories without a
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent() on to their full overload.
 * inflate goes through DataBindingUtil.inflate and bind through ViewDataBinding.bind, both with
 * R.layout.activity_name_changing, and the concrete subclass they produce sets every field once in
 * its constructor.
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

/**
 * Typed view references for activity_name_changing, the first and last name form of
 * NameChangingActivity.
 */
public abstract class ActivityNameChangingBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardbtnsavename;
    @NonNull
    public final ProgressBar loaderView;
    @NonNull
    public final Button namebtnback;
    @NonNull
    public final EditText newlnameedt;
    @NonNull
    public final EditText newnameedt;
    /**
     * Parameters come in alphabetical order of field name and each value lands in the same-named
     * field, so swapping the two EditText arguments would still compile but swap the fields.
     */
    protected ActivityNameChangingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        CardView cardbtnsavename,
        ProgressBar loaderView,
        Button namebtnback,
        EditText newlnameedt,
        EditText newnameedt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardbtnsavename = cardbtnsavename;
        this.loaderView = loaderView;
        this.namebtnback = namebtnback;
        this.newlnameedt = newlnameedt;
        this.newnameedt = newnameedt;
    }
    @NonNull
    public static ActivityNameChangingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is non-null the view takes its layout parameters, and it is added to root only
        // if attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNameChangingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityNameChangingBinding>inflate(inflater, R.layout.activity_name_changing, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNameChangingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNameChangingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes no parent and false, so the view comes back detached and without parent layout
        // parameters.
        return DataBindingUtil.<ActivityNameChangingBinding>inflate(inflater, R.layout.activity_name_changing, null, false, bindingComponent);
    }
    public static ActivityNameChangingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNameChangingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on view being the root of this layout.
        return (ActivityNameChangingBinding)bind(bindingComponent, view, R.layout.activity_name_changing);
    }
}
