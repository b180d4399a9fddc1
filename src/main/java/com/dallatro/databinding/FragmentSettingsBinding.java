/*
 * Gives typed, final references to the thirteen views of the fragment_settings layout: seven
 * CardViews, three TextViews, a CircleImageView, an ImageView and a RelativeLayout. It also offers
 * static factories that inflate the layout or wrap an existing view. Overloads without a
 * DataBindingComponent take DataBindingUtil's default and delegate. Every factory therefore ends
 * in DataBindingUtil.inflate or ViewDataBinding.bind with the fragment_settings layout id. The
 * fields are assigned only by the protected constructor.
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
import android.widget.TextView;

import com.dallatro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardbtnemail;
    @NonNull
    public final CardView cardbtnimage;
    @NonNull
    public final CardView cardbtnlogout;
    @NonNull
    public final CardView cardbtnname;
    @NonNull
    public final CardView cardbtnpassword;
    @NonNull
    public final CardView cardbtnprivacy;
    @NonNull
    public final CardView cardbtntermsandcondtion;
    /**
     * Typed as the circleimageview library's CircleImageView, so the view with id profile_image in
     * the layout must be that class or the subclass's cast fails.
     */
    @NonNull
    public final CircleImageView profileImage;
    @NonNull
    public final RelativeLayout sampleactionbar;
    @NonNull
    public final ImageView settingsbtnback;
    @NonNull
    public final TextView useremail;
    @NonNull
    public final TextView userlname;
    @NonNull
    public final TextView username;
    /**
     * The thirteen view parameters are positional, and seven share the CardView type. Swapping two
     * of them still compiles but wires the wrong view to a field, so callers must follow the
     * declared order.
     */
    protected FragmentSettingsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        CardView cardbtnemail, CardView cardbtnimage,
        CardView cardbtnlogout, CardView cardbtnname,
        CardView cardbtnpassword,
        CardView cardbtnprivacy,
        CardView cardbtntermsandcondtion, CircleImageView profileImage,
        RelativeLayout sampleactionbar, ImageView settingsbtnback, TextView useremail,
        TextView userlname, TextView username) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardbtnemail = cardbtnemail;
        this.cardbtnimage = cardbtnimage;
        this.cardbtnlogout = cardbtnlogout;
        this.cardbtnname = cardbtnname;
        this.cardbtnpassword = cardbtnpassword;
        this.cardbtnprivacy = cardbtnprivacy;
        this.cardbtntermsandcondtion = cardbtntermsandcondtion;
        this.profileImage = profileImage;
        this.sampleactionbar = sampleactionbar;
        this.settingsbtnback = settingsbtnback;
        this.useremail = useremail;
        this.userlname = userlname;
        this.username = username;
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil returns a binding of this type for fragment_settings;
        // anything else throws ClassCastException.
        return (FragmentSettingsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.dallatro.R.layout.fragment_settings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false yields a detached tree that the caller must attach
        // itself.
        return (FragmentSettingsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.dallatro.R.layout.fragment_settings, null, false, bindingComponent);
    }
    public static FragmentSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSettingsBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view tree already inflated from fragment_settings instead of inflating a new
        // one.
        return (FragmentSettingsBinding)bind(bindingComponent, view, com.dallatro.R.layout.fragment_settings);
    }
}
