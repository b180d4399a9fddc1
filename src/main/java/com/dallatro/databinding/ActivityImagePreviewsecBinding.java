/*
 * Gives typed access to the four views of activity_image_previewsec, three buttons and an
 * ImageView, and offers static factories that inflate or bind that layout. Overloads without a
 * component fetch DataBindingUtil.getDefaultComponent() and delegate. Every path then ends in
 * DataBindingUtil.inflate or ViewDataBinding.bind with this layout id, which builds the concrete
 * subclass whose constructor fills the fields.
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
import android.widget.ImageView;

import com.dallatro.R;

public abstract class ActivityImagePreviewsecBinding extends ViewDataBinding {
    @NonNull
    public final Button backbtncamerasec;
    @NonNull
    public final Button btnsendimagesec;
    @NonNull
    public final Button editpicsec;
    @NonNull
    public final ImageView previewimage;

    /**
     * The views must arrive in this order because each is stored in the field of the same name;
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ActivityImagePreviewsecBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        Button backbtncamerasec, Button btnsendimagesec, Button editpicsec,
        ImageView previewimage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backbtncamerasec = backbtncamerasec;
        this.btnsendimagesec = btnsendimagesec;
        this.editpicsec = editpicsec;
        this.previewimage = previewimage;
    }
    @NonNull
    public static ActivityImagePreviewsecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout parameters for the inflated view, and attachToRoot
        // decides whether the view is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImagePreviewsecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityImagePreviewsecBinding>inflate(inflater, R.layout.activity_image_previewsec, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityImagePreviewsecBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImagePreviewsecBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and unattached, so the caller places the returned binding's root
        // view itself.
        return DataBindingUtil.<ActivityImagePreviewsecBinding>inflate(inflater, R.layout.activity_image_previewsec, null, false, component);
    }
    public static ActivityImagePreviewsecBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityImagePreviewsecBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // view should be the root of an activity_image_previewsec layout; whatever binding comes
        // back is cast to this type.
        return (ActivityImagePreviewsecBinding)bind(component, view, R.layout.activity_image_previewsec);
    }
}
