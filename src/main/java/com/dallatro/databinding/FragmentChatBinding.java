/*
 * Holds final references to the eleven id-bearing views of fragment_chat: two Buttons, three
 * CardViews, three TextViews, two RecyclerViews and a ProgressBar, so they are reached by field
 * rather than by lookup. The binding comes from inflating the layout or from binding an existing
 * root. Overloads without a DataBindingComponent fetch the default and forward, so all of them
 * land in DataBindingUtil with the same layout id. FragmentChatBindingImpl maps the views and
 * feeds them through the constructor once; the fields never change afterwards.
 */
package com.dallatro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallatro.R;

/**
 * Typed view references for fragment_chat, the chat tab of ChatFragment.
 */
public abstract class FragmentChatBinding extends ViewDataBinding {
    @NonNull
    public final Button btnfilter;
    @NonNull
    public final CardView cehckimagepost;
    @NonNull
    public final CardView cehcktextpost;
    @NonNull
    public final RecyclerView friendsRecycler;
    @NonNull
    public final Button friendslist;
    @NonNull
    public final CardView idnotifybtn;
    @NonNull
    public final TextView imagecount;
    @NonNull
    public final ProgressBar loaderchatfrag;
    @NonNull
    public final TextView notifycount;
    @NonNull
    public final RecyclerView recyunknownfrnd;
    @NonNull
    public final TextView txtcount;
    /**
     * Parameters come in field name order, not layout order; a subclass must match it, since
     * swapping two of a kind, such as the two RecyclerViews, would still compile and bind the
     * wrong view.
     */
    protected FragmentChatBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        Button btnfilter,
        CardView cehckimagepost,
        CardView cehcktextpost,
        RecyclerView friendsRecycler,
        Button friendslist,
        CardView idnotifybtn,
        TextView imagecount,
        ProgressBar loaderchatfrag,
        TextView notifycount,
        RecyclerView recyunknownfrnd,
        TextView txtcount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnfilter = btnfilter;
        this.cehckimagepost = cehckimagepost;
        this.cehcktextpost = cehcktextpost;
        this.friendsRecycler = friendsRecycler;
        this.friendslist = friendslist;
        this.idnotifybtn = idnotifybtn;
        this.imagecount = imagecount;
        this.loaderchatfrag = loaderchatfrag;
        this.notifycount = notifycount;
        this.recyunknownfrnd = recyunknownfrnd;
        this.txtcount = txtcount;
    }
    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the tree joins root; with false, a non-null root only provides
        // layout parameters.
        return DataBindingUtil.<FragmentChatBinding>inflate(inflater, R.layout.fragment_chat, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so no container layout parameters are applied and nothing is
        // attached.
        return DataBindingUtil.<FragmentChatBinding>inflate(inflater, R.layout.fragment_chat, null, false, bindingComponent);
    }
    public static FragmentChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentChatBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated fragment_chat for this cast to hold.
        return (FragmentChatBinding)bind(bindingComponent, view, R.layout.fragment_chat);
    }
}
