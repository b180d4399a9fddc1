/*
 * Provides public final, non-null references to six views of activity_image_changing: three
 * Buttons, a CardView, a ProgressBar and a CircleImageView. A subclass fills them once through the
 * protected constructor. The static inflate overloads all reach DataBindingUtil.inflate with this
 * layout id. They add the default component or, in the short forms, a null parent and attachToRoot
 * false. The bind overloads work on an already inflated view.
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
import android.widget.ProgressBar;
import de.hdodenhof.circleimageview.CircleImageView;

import com.dallatro.R;

/**
 * Typed view references for activity_image_changing, the profile picture screen of ImageChangingActivity.
 */
public abstract class ActivityImageChangingBinding extends ViewDataBinding {
    @NonNull
    public final Button btnimagecamera;
    @NonNull
    public final Button btnimagegallery;
    @NonNull
    public final CardView cardbtnsaveimage;
    @NonNull
    public final Button imagebtnback;
    @NonNull
    public final ProgressBar loaderView;
    /**
     * CircleImageView comes from the de.hdodenhof.circleimageview package, not the framework.
     */
    @NonNull
    public final CircleImageView newprofileimage;
    /**
     * A subclass must pass the views in this parameter order, which matches the fields'
     * alphabetical order.
     */
    protected ActivityImageChangingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        Button btnimagecamera,
        Button btnimagegallery,
        CardView cardbtnsaveimage,
        Button imagebtnback,
        ProgressBar loaderView,
        CircleImageView newprofileimage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnimagecamera = btnimagecamera;
        this.btnimagegallery = btnimagegallery;
        this.cardbtnsaveimage = cardbtnsaveimage;
        this.imagebtnback = imagebtnback;
        this.loaderView = loaderView;
        this.newprofileimage = newprofileimage;
    }
    @NonNull
    public static ActivityImageChangingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToRoot false keeps the new view out of root, which then only supplies layout
     * parameters.
     */
    @NonNull
    public static ActivityImageChangingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityImageChangingBinding>inflate(inflater, R.layout.activity_image_changing, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityImageChangingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent is given, so the inflated view is returned detached.
     */
    @NonNull
    public static ActivityImageChangingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityImageChangingBinding>inflate(inflater, R.layout.activity_image_changing, null, false, component);
    }
    public static ActivityImageChangingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityImageChangingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The inherited bind is keyed by this layout id, and its result is cast to this type.
        return (ActivityImageChangingBinding)bind(component, view, R.layout.activity_image_changing);
    }
}
