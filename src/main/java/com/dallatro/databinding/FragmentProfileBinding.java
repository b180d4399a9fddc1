/*
 * Gives typed, final access to five views of fragment_profile: two Buttons, a CircleImageView from
 * the de.hdodenhof library, and two TextViews, profilecredits and profilename. Callers either
 * inflate the layout or bind an existing root. Overloads lacking a DataBindingComponent fetch the
 * default and forward, so each path ends in DataBindingUtil with this layout id, and a subclass
 * supplies the views once through the constructor.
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
import android.widget.TextView;

import com.dallatro.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for fragment_profile.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
    @NonNull
    public final Button btnbuycredits;
    @NonNull
    public final Button btnsettings;
    @NonNull
    public final CircleImageView profileImage;
    @NonNull
    public final TextView profilecredits;
    @NonNull
    public final TextView profilename;
    /**
     * Parameters follow field name order; a subclass must pass the two Buttons and the two
     * TextViews in that order, because swapping a same-typed pair would still compile and bind the
     * wrong view.
     */
    protected FragmentProfileBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        Button btnbuycredits, Button btnsettings, CircleImageView profileImage,
        TextView profilecredits, TextView profilename) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnbuycredits = btnbuycredits;
        this.btnsettings = btnsettings;
        this.profileImage = profileImage;
        this.profilecredits = profilecredits;
        this.profilename = profilename;
    }
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the tree to root; false uses a non-null root only for layout
        // parameters.
        return DataBindingUtil.<FragmentProfileBinding>inflate(inflater, R.layout.fragment_profile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root keeps no container layout parameters and stays detached.
        return DataBindingUtil.<FragmentProfileBinding>inflate(inflater, R.layout.fragment_profile, null, false, bindingComponent);
    }
    public static FragmentProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated fragment_profile, since the layout id decides
        // the binding type that the cast expects.
        return (FragmentProfileBinding)bind(bindingComponent, view, R.layout.fragment_profile);
    }
}
