/*
 * Gives typed, non-null access to the eleven views of activity_filter that carry ids; a subclass
 * sets them once through the protected constructor. The static inflate overloads all reach
 * DataBindingUtil.inflate with this layout id. They fill in the default component or, in the short
 * forms, a null parent and attachToRoot false. The bind overloads attach to an already inflated
 * view.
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
import com.suke.widget.SwitchButton;

public abstract class ActivityFilterBinding extends ViewDataBinding {
    /**
     * btnfemale and btnmale are RelativeLayouts, not Buttons, so only View-level methods such as
     * click listeners apply to them.
     */
    @NonNull
    public final RelativeLayout btnfemale;
    @NonNull
    public final RelativeLayout btnmale;
    /**
     * SwitchButton comes from the com.suke.widget package, not the Android framework.
     */
    @NonNull
    public final SwitchButton btnrecieve;
    @NonNull
    public final CardView cardbtnsubmit;
    @NonNull
    public final TextView femaletxt;
    @NonNull
    public final EditText hashtag;
    /**
     * Named loaderviewFilter for the layout id loaderview_filter.
     */
    @NonNull
    public final ProgressBar loaderviewFilter;
    @NonNull
    public final TextView maletxt;
    @NonNull
    public final TextView publictext;
    @NonNull
    public final RelativeLayout relpublic;
    @NonNull
    public final Button sendbtnback;

    /**
     * Parameters run alphabetically by field name, and the subclass must pass its views in exactly
     * this order.
     */
    protected ActivityFilterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout btnfemale, RelativeLayout btnmale, SwitchButton btnrecieve,
        CardView cardbtnsubmit, TextView femaletxt, EditText hashtag,
        ProgressBar loaderviewFilter, TextView maletxt, TextView publictext,
        RelativeLayout relpublic, Button sendbtnback) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnfemale = btnfemale;
        this.btnmale = btnmale;
        this.btnrecieve = btnrecieve;
        this.cardbtnsubmit = cardbtnsubmit;
        this.femaletxt = femaletxt;
        this.hashtag = hashtag;
        this.loaderviewFilter = loaderviewFilter;
        this.maletxt = maletxt;
        this.publictext = publictext;
        this.relpublic = relpublic;
        this.sendbtnback = sendbtnback;
    }
    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, root lends only layout parameters, and the new view is not added to
     * it.
     */
    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityFilterBinding>inflate(inflater, R.layout.activity_filter, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityFilterBinding>inflate(inflater, R.layout.activity_filter, null, false, component);
    }
    public static ActivityFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The inherited bind looks up by this layout id, and the result is cast to this type.
        return (ActivityFilterBinding)bind(component, view, R.layout.activity_filter);
    }
}
