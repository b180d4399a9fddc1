/*
 * Declares the six view fields of activity_password_changing, three EditTexts, a CardView, a
 * ProgressBar and a Button, and static factories that build the binding. Overloads lacking a
 * component supply DataBindingUtil.getDefaultComponent() and delegate. The rest pass
 * R.layout.activity_password_changing to DataBindingUtil.inflate or ViewDataBinding.bind, which
 * return the concrete subclass that assigns each field once.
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
 * Typed view references for activity_password_changing, the form of PasswordChangingActivity.
 */
public abstract class ActivityPasswordChangingBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardbtnsavepasswrd;
    @NonNull
    public final EditText cnfrmnewpaswrd;
    @NonNull
    public final EditText currentpasswrd;
    @NonNull
    public final ProgressBar loaderView;
    @NonNull
    public final EditText newpasswrd;
    @NonNull
    public final Button passbtnback;
    /**
     * Parameters follow alphabetical field order and map one to one onto same-named fields;
     * because three are EditTexts, a caller passing them out of order compiles yet fills the wrong
     * fields.
     */
    protected ActivityPasswordChangingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        CardView cardbtnsavepasswrd,
        EditText cnfrmnewpaswrd,
        EditText currentpasswrd,
        ProgressBar loaderView,
        EditText newpasswrd,
        Button passbtnback) {
        // _localFieldCount is handed to ViewDataBinding unchanged before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardbtnsavepasswrd = cardbtnsavepasswrd;
        this.cnfrmnewpaswrd = cnfrmnewpaswrd;
        this.currentpasswrd = currentpasswrd;
        this.loaderView = loaderView;
        this.newpasswrd = newpasswrd;
        this.passbtnback = passbtnback;
    }
    @NonNull
    public static ActivityPasswordChangingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root gives the view its layout parameters; attachToRoot true also adds the
        // view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPasswordChangingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPasswordChangingBinding>inflate(inflater, R.layout.activity_password_changing, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPasswordChangingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPasswordChangingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Returns a detached root view with no parent layout parameters.
        return DataBindingUtil.<ActivityPasswordChangingBinding>inflate(inflater, R.layout.activity_password_changing, null, false, bindingComponent);
    }
    public static ActivityPasswordChangingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPasswordChangingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // view should be the root of this layout; the binding found for it is cast to this type.
        return (ActivityPasswordChangingBinding)bind(bindingComponent, view, R.layout.activity_password_changing);
    }
}
