/*
 * Holds typed references to five views of the activity_text_recieve layout: three Buttons, a
 * TextView and a SwipePlaceHolderView. The concrete subclass sets them once through the protected
 * constructor. Static inflate and bind methods obtain that subclass through DataBindingUtil, and
 * the shorter forms fill in the default component.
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
import com.mindorks.placeholderview.SwipePlaceHolderView;

public abstract class ActivityTextRecieveBinding extends ViewDataBinding {
    @NonNull
    public final Button acceptbtn;
    @NonNull
    public final Button textbackbtn;
    @NonNull
    public final TextView nopist;
    @NonNull
    public final Button rejectbtn;
    /**
     * SwipePlaceHolderView comes from the com.mindorks.placeholderview library; this class only
     * holds the reference.
     */
    @NonNull
    public final SwipePlaceHolderView swipeView;

    /**
     * The parameter order matches the field declarations, not alphabetical order. Three of them
     * are Buttons, so a call with their order mixed up still compiles and puts each view under the
     * wrong field.
     */
    protected ActivityTextRecieveBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        Button acceptbtn, Button textbackbtn, TextView nopist,
        Button rejectbtn, SwipePlaceHolderView swipeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptbtn = acceptbtn;
        this.textbackbtn = textbackbtn;
        this.nopist = nopist;
        this.rejectbtn = rejectbtn;
        this.swipeView = swipeView;
    }
    @NonNull
    public static ActivityTextRecieveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This is the full form the others lead to. attachToRoot true adds the root to the parent;
     * false uses the parent only for layout params.
     */
    @NonNull
    public static ActivityTextRecieveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityTextRecieveBinding>inflate(inflater, R.layout.activity_text_recieve, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTextRecieveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a null parent, the root's XML layout params are dropped.
     */
    @NonNull
    public static ActivityTextRecieveBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityTextRecieveBinding>inflate(inflater, R.layout.activity_text_recieve, null, false, component);
    }
    public static ActivityTextRecieveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast expects a view inflated from activity_text_recieve, so that the base class yields
     * this binding type.
     */
    public static ActivityTextRecieveBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityTextRecieveBinding)bind(component, view, R.layout.activity_text_recieve);
    }
}
