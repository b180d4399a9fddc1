/*
 * Gives typed, final references to five views of the freind_request_cell layout, plus static
 * factories that inflate that layout or wrap an existing view. Overloads without a
 * DataBindingComponent use DataBindingUtil's default and delegate to the ones that take it. Every
 * path therefore reaches DataBindingUtil.inflate or ViewDataBinding.bind with this layout id. The
 * protected constructor is the only writer of the view fields.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FreindRequestCellBinding extends ViewDataBinding {
    @NonNull
    public final CardView idfrndaccptbtn;
    @NonNull
    public final CardView idfrndrejectbtn;
    @NonNull
    public final CircleImageView idimvnotifyuser;
    @NonNull
    public final TextView idtxtvnotifriendname;
    /**
     * Typed LinearLayout, so the view with id relativeLayout2 in the layout must be a LinearLayout
     * or the subclass cast fails.
     */
    @NonNull
    public final LinearLayout relativeLayout2;
    /**
     * idfrndaccptbtn and idfrndrejectbtn are both CardView. Passing them in the wrong order still
     * compiles but swaps the two fields.
     */
    protected FreindRequestCellBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        CardView idfrndaccptbtn,
        CardView idfrndrejectbtn, CircleImageView idimvnotifyuser,
        TextView idtxtvnotifriendname, LinearLayout relativeLayout2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idfrndaccptbtn = idfrndaccptbtn;
        this.idfrndrejectbtn = idfrndrejectbtn;
        this.idimvnotifyuser = idimvnotifyuser;
        this.idtxtvnotifriendname = idtxtvnotifriendname;
        this.relativeLayout2 = relativeLayout2;
    }
    @NonNull
    public static FreindRequestCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FreindRequestCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil returns this type for freind_request_cell; another
        // result throws ClassCastException.
        return (FreindRequestCellBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.dallatro.R.layout.freind_request_cell, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FreindRequestCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FreindRequestCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false inflates a detached tree that the caller must
        // attach.
        return (FreindRequestCellBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.dallatro.R.layout.freind_request_cell, null, false, bindingComponent);
    }
    public static FreindRequestCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FreindRequestCellBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view tree already inflated from freind_request_cell instead of inflating a new
        // one.
        return (FreindRequestCellBinding)bind(bindingComponent, view, com.dallatro.R.layout.freind_request_cell);
    }
}
