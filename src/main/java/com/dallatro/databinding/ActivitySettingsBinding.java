/*
 * Gives typed access to the eleven views of the activity_settings layout and builds such bindings
 * through static inflate and bind factories. Every factory path ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with R.layout.activity_settings. Overloads without a component pick up
 * DataBindingUtil.getDefaultComponent(). The concrete subclass finds the views and hands them to
 * the protected constructor, which assigns each final field once.
 */
package com.dallatro.databinding;

import android.databinding.DataBindingComponent;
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

public abstract class ActivitySettingsBinding extends ViewDataBinding {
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
    /**
     * profileImage is a CircleImageView, so the view with id profile_image has to be that class
     * for the subclass's cast to succeed.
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
     * Parameters follow alphabetical field-name order, not the order of views in the layout. Five
     * of them are CardViews and three are TextViews, so a swapped argument would still compile but
     * would bind the wrong view.
     */
    protected ActivitySettingsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                      CardView cardbtnemail, CardView cardbtnimage, CardView cardbtnlogout,
                                      CardView cardbtnname, CardView cardbtnpassword, CircleImageView profileImage,
                                      RelativeLayout sampleactionbar, ImageView settingsbtnback, TextView useremail,
                                      TextView userlname, TextView username) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardbtnemail = cardbtnemail;
        this.cardbtnimage = cardbtnimage;
        this.cardbtnlogout = cardbtnlogout;
        this.cardbtnname = cardbtnname;
        this.cardbtnpassword = cardbtnpassword;
        this.profileImage = profileImage;
        this.sampleactionbar = sampleactionbar;
        this.settingsbtnback = settingsbtnback;
        this.useremail = useremail;
        this.userlname = userlname;
        this.username = username;
    }

    /**
     * Uses the default component, no parent and no attachment.
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent with attachToRoot false returns a detached root that the caller places itself,
     * for example with setContentView(binding.getRoot()).
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable android.databinding.DataBindingComponent component) {
        return (ActivitySettingsBinding) android.databinding.DataBindingUtil.<ActivitySettingsBinding>inflate(inflater, R.layout.activity_settings, null, false, component);
    }

    /**
     * Only supplies the default component; the parent and attach choice pass through unchanged.
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a non-null root and attachToRoot true, the inflated layout is added to root. Otherwise
     * root only supplies layout parameters.
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        return (ActivitySettingsBinding) android.databinding.DataBindingUtil.<ActivitySettingsBinding>inflate(inflater, R.layout.activity_settings, root, attachToRoot, component);
    }

    /**
     * Wraps an already inflated activity_settings view tree, using the default component.
     */
    public static ActivitySettingsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
    }
}
