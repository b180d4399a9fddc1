/*
 * Holds typed references to the views of the activity_send layout and provides static factories
 * that create or attach such a binding. Every inflate overload ends in DataBindingUtil.inflate
 * with R.layout.activity_send, and every bind overload ends in ViewDataBinding.bind with that same
 * layout id. Overloads that take no DataBindingComponent use
 * DataBindingUtil.getDefaultComponent(), so they share whatever default component has been
 * installed. The concrete subclass finds each view and passes it to the protected constructor. The
 * constructor assigns every final field once, so a field keeps pointing at the same view for the
 * binding's whole life.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dallatro.R;
import com.travijuu.numberpicker.library.NumberPicker;

public abstract class ActivitySendBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout btnfemale;
    @NonNull
    public final RelativeLayout btnmale;
    @NonNull
    public final ImageView btnsendimagetext;
    @NonNull
    public final CardView card1;
    @NonNull
    public final CardView card2;
    @NonNull
    public final CardView card3;
    @NonNull
    public final CardView card4;
    @NonNull
    public final CardView cardnop;
    @NonNull
    public final TextView femaletxt;
    @NonNull
    public final EditText hashtag;
    @NonNull
    public final View loaderView;
    @NonNull
    public final TextView maletxt;
    @NonNull
    public final SeekBar materialSeekBar;
    @NonNull
    public final NumberPicker numbeerpicker;
    @NonNull
    public final TextView publictext;
    @NonNull
    public final RelativeLayout relbraodcast;
    @NonNull
    public final RelativeLayout relpublic;
    @NonNull
    public final RelativeLayout relsingle;
    @NonNull
    public final RelativeLayout sampleactionbar;
    @NonNull
    public final ImageView sendbtnback;
    @NonNull
    public final TextView txtbroadcast;
    @NonNull
    public final TextView txtmiles;
    @NonNull
    public final TextView txtsinggle;
    @NonNull
    public final View view;
    @NonNull
    public final View view123;
    @NonNull
    public final View view456;

    /**
     * Passes the component, root and observed-field count up to ViewDataBinding, then stores the
     * views. Parameters follow alphabetical field-name order, not the order of views in the
     * layout. Six parameters are RelativeLayouts, six are TextViews and five are CardViews, so a
     * swapped argument at the call site would still compile but would bind the wrong view.
     */
    protected ActivitySendBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                  RelativeLayout btnfemale, RelativeLayout btnmale, ImageView btnsendimagetext,
                                  CardView card1, CardView card2, CardView card3, CardView card4, CardView cardnop,
                                  TextView femaletxt, EditText hashtag, View loaderView, TextView maletxt,
                                  SeekBar materialSeekBar, NumberPicker numbeerpicker, TextView publictext,
                                  RelativeLayout relbraodcast, RelativeLayout relpublic, RelativeLayout relsingle,
                                  RelativeLayout sampleactionbar, ImageView sendbtnback, TextView txtbroadcast,
                                  TextView txtmiles, TextView txtsinggle, View view, View view123, View view456) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnfemale = btnfemale;
        this.btnmale = btnmale;
        this.btnsendimagetext = btnsendimagetext;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.card4 = card4;
        this.cardnop = cardnop;
        this.femaletxt = femaletxt;
        this.hashtag = hashtag;
        this.loaderView = loaderView;
        this.maletxt = maletxt;
        this.materialSeekBar = materialSeekBar;
        this.numbeerpicker = numbeerpicker;
        this.publictext = publictext;
        this.relbraodcast = relbraodcast;
        this.relpublic = relpublic;
        this.relsingle = relsingle;
        this.sampleactionbar = sampleactionbar;
        this.sendbtnback = sendbtnback;
        this.txtbroadcast = txtbroadcast;
        this.txtmiles = txtmiles;
        this.txtsinggle = txtsinggle;
        this.view = view;
        this.view123 = view123;
        this.view456 = view456;
    }

    /**
     * Inflates with no parent and no attachment, using the default component.
     */
    @NonNull
    public static ActivitySendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent with attachToRoot false returns a detached root. The caller has to place that
     * root itself, for example with setContentView(binding.getRoot()).
     */
    @NonNull
    public static ActivitySendBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable android.databinding.DataBindingComponent component) {
        return (ActivitySendBinding) android.databinding.DataBindingUtil.<ActivitySendBinding>inflate(inflater, R.layout.activity_send, null, false, component);
    }

    /**
     * Keeps the caller's parent and attach choice and only fills in the default component.
     */
    @NonNull
    public static ActivitySendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Follows LayoutInflater rules: with a non-null root and attachToRoot true, the inflated
     * layout is added to root. With attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static ActivitySendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        return (ActivitySendBinding) android.databinding.DataBindingUtil.<ActivitySendBinding>inflate(inflater, R.layout.activity_send, root, attachToRoot, component);
    }

    /**
     * Wraps an already inflated activity_send view tree, using the default component.
     */
    public static ActivitySendBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySendBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        return (ActivitySendBinding)bind(component, view, R.layout.activity_send);
    }
}
