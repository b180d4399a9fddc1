/*
 * Gives a typed reference to the unknownname TextView of friend_list_cell and holds one bindable
 * FriendListModelDatum. The setter for that datum is left to the subclass, while the getter here
 * returns the stored field. Static factories inflate friend_list_cell or wrap an existing view.
 * Overloads without a DataBindingComponent use DataBindingUtil's default and delegate.
 */
package com.dallatro.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallatro.R;
import com.dallatro.models.friendlist.FriendListModelDatum;

public abstract class FriendListCellBinding extends ViewDataBinding {
    @NonNull
    public final TextView unknownname;
    @Bindable
    protected FriendListModelDatum mFriendListModelDatum;
    protected FriendListCellBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        TextView unknownname) {
        super(_bindingComponent, _root, _localFieldCount);
        this.unknownname = unknownname;
    }
    /**
     * FriendListCellBindingImpl implements this by storing the value, setting its dirty bit and
     * scheduling a rebind.
     */
    public abstract void setFriendListModelDatum(@Nullable FriendListModelDatum friendListModelDatum);
    /**
     * Returns null both before any datum is set and after null is set.
     */
    @Nullable
    public FriendListModelDatum getFriendListModelDatum() {
        return mFriendListModelDatum;
    }
    @NonNull
    public static FriendListCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FriendListCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil returns this type for friend_list_cell; otherwise it
        // throws ClassCastException.
        return (FriendListCellBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.dallatro.R.layout.friend_list_cell, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FriendListCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FriendListCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false gives a detached tree that the caller must attach.
        return (FriendListCellBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.dallatro.R.layout.friend_list_cell, null, false, bindingComponent);
    }
    public static FriendListCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FriendListCellBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view tree already inflated from friend_list_cell instead of inflating a new one.
        return (FriendListCellBinding)bind(bindingComponent, view, com.dallatro.R.layout.friend_list_cell);
    }
}
