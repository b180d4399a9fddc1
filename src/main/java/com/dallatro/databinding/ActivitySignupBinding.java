/*
 * Holds typed references to seventeen views of the activity_signup layout. The concrete subclass
 * supplies them once through the protected constructor. Static inflate and bind factories return
 * that subclass through DataBindingUtil. The fields are final and marked non-null, so they stay
 * fixed for the binding's lifetime.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallatro.R;

import com.hbb20.CountryCodePicker;

/**
 * Typed view references for activity_signup, the registration form of SignupActivity.
 */
public abstract class ActivitySignupBinding extends ViewDataBinding {
    /**
     * This is a CountryCodePicker from the com.hbb20 library, filled from slot 5 of the subclass's
     * array.
     */
    @NonNull
    public final CountryCodePicker ccp;
    @NonNull
    public final TextView chkTermsAndConditionPolicy;
    @NonNull
    public final TextView chkTermsAndConditionTerms;
    @NonNull
    public final EditText edttxtbirthdate;
    @NonNull
    public final EditText email;
    @NonNull
    public final TextView femaletxt;
    @NonNull
    public final EditText firstname;
    @NonNull
    public final EditText lastname;
    @NonNull
    public final ProgressBar loaderview;
    @NonNull
    public final TextView maletxt;
    @NonNull
    public final TextView numberright;
    @NonNull
    public final EditText password;
    @NonNull
    public final EditText phoneno;
    @NonNull
    public final RelativeLayout relfemalebtn;
    @NonNull
    public final RelativeLayout relmalebtn;
    @NonNull
    public final CardView signupcdsignupbtn;
    @NonNull
    public final Button singupbtnback;
    /**
     * The view parameters are in alphabetical order of the field names, not layout order, and the
     * subclass must pass each slot to its matching position. Swapping two arguments of the same
     * type, such as firstname and lastname, would still compile but would put each view under the
     * other's field.
     */
    protected ActivitySignupBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        CountryCodePicker ccp,
        TextView chkTermsAndConditionPolicy,
        TextView chkTermsAndConditionTerms,
        EditText edttxtbirthdate,
        EditText email,
        TextView femaletxt,
        EditText firstname,
        EditText lastname,
        ProgressBar loaderview,
        TextView maletxt,
        TextView numberright,
        EditText password,
        EditText phoneno,
        RelativeLayout relfemalebtn,
        RelativeLayout relmalebtn,
        CardView signupcdsignupbtn,
        Button singupbtnback) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ccp = ccp;
        this.chkTermsAndConditionPolicy = chkTermsAndConditionPolicy;
        this.chkTermsAndConditionTerms = chkTermsAndConditionTerms;
        this.edttxtbirthdate = edttxtbirthdate;
        this.email = email;
        this.femaletxt = femaletxt;
        this.firstname = firstname;
        this.lastname = lastname;
        this.loaderview = loaderview;
        this.maletxt = maletxt;
        this.numberright = numberright;
        this.password = password;
        this.phoneno = phoneno;
        this.relfemalebtn = relfemalebtn;
        this.relmalebtn = relmalebtn;
        this.signupcdsignupbtn = signupcdsignupbtn;
        this.singupbtnback = singupbtnback;
    }
    /**
     * This short form uses DataBindingUtil's default component, which may be null.
     */
    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates activity_signup and lets DataBindingUtil pick the binding class for it.
     * attachToRoot true adds the root to the given parent; false uses the parent only for layout
     * params.
     */
    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySignupBinding>inflate(inflater, R.layout.activity_signup, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a null parent, the root's XML layout attributes have no container to apply to and are
     * dropped.
     */
    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySignupBinding>inflate(inflater, R.layout.activity_signup, null, false, bindingComponent);
    }
    public static ActivitySignupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view already inflated from activity_signup; the cast relies on the base class
     * returning that layout's binding.
     */
    public static ActivitySignupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySignupBinding)bind(bindingComponent, view, R.layout.activity_signup);
    }
}
