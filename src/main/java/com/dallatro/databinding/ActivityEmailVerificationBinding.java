/*
 * Exposes the four views of activity_email_verification as public final, non-null fields, set once
 * by the protected constructor that a subclass calls with the views it has looked up. The static
 * inflate overloads build the layout through DataBindingUtil.inflate. They default the component
 * and, in the two-argument forms, set the parent to null and attachToRoot to false. The bind
 * overloads wrap an already inflated view instead.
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

public abstract class ActivityEmailVerificationBinding extends ViewDataBinding {
    @NonNull
    public final Button btnresend;
    @NonNull
    public final CardView btnverifyemailcode;
    @NonNull
    public final EditText emailverifycode;
    @NonNull
    public final ProgressBar loaderview;

    /**
     * Parameters and fields are listed alphabetically by name, and a subclass must pass its views
     * in that order.
     */
    protected ActivityEmailVerificationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        Button btnresend, CardView btnverifyemailcode, EditText emailverifycode,
        ProgressBar loaderview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnresend = btnresend;
        this.btnverifyemailcode = btnverifyemailcode;
        this.emailverifycode = emailverifycode;
        this.loaderview = loaderview;
    }
    @NonNull
    public static ActivityEmailVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every inflate path ends either here or in the two-argument form below, and both pass
     * R.layout.activity_email_verification.
     */
    @NonNull
    public static ActivityEmailVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityEmailVerificationBinding>inflate(inflater, R.layout.activity_email_verification, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityEmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEmailVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityEmailVerificationBinding>inflate(inflater, R.layout.activity_email_verification, null, false, component);
    }
    /**
     * Takes a view already inflated from this layout and uses the default component.
     */
    public static ActivityEmailVerificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEmailVerificationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast relies on the inherited bind returning a binding of this type for this layout
        // id.
        return (ActivityEmailVerificationBinding)bind(component, view, R.layout.activity_email_verification);
    }
}
