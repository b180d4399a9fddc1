/*
 * Holds the three id'd views of activity_friends_list (a Button, a RecyclerView and a ProgressBar)
 * as public final, non-null fields set by the protected constructor. The inflate overloads reach
 * DataBindingUtil.inflate with this layout id. They default the component and, in the short forms,
 * use no parent and attachToRoot false. The bind overloads wrap an already inflated view.
 */
package com.dallatro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import com.dallatro.R;

public abstract class ActivityFriendsListBinding extends ViewDataBinding {
    @NonNull
    public final Button idflabackbtn;
    @NonNull
    public final RecyclerView idflarecy;
    @NonNull
    public final ProgressBar loaderfla;

    /**
     * The subclass call must match the parameter order idflabackbtn, idflarecy, loaderfla.
     */
    protected ActivityFriendsListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        Button idflabackbtn, RecyclerView idflarecy, ProgressBar loaderfla) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idflabackbtn = idflabackbtn;
        this.idflarecy = idflarecy;
        this.loaderfla = loaderfla;
    }
    @NonNull
    public static ActivityFriendsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * root may be null; when attachToRoot is false, it only supplies layout parameters.
     */
    @NonNull
    public static ActivityFriendsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityFriendsListBinding>inflate(inflater, R.layout.activity_friends_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFriendsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFriendsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityFriendsListBinding>inflate(inflater, R.layout.activity_friends_list, null, false, component);
    }
    /**
     * Takes a view already inflated from this layout and uses the default component.
     */
    public static ActivityFriendsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFriendsListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Looked up by layout id through the inherited bind, then cast to this type.
        return (ActivityFriendsListBinding)bind(component, view, R.layout.activity_friends_list);
    }
}
