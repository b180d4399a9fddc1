/*
 * Gives typed, non-null access to the image and name views of the activity_chat_image_preview
 * layout. The static factories either inflate that layout or bind a view already inflated from it.
 * Overloads without a component pass DataBindingUtil's default one, and the concrete subclass
 * supplies the two views through the protected constructor.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatro.R;

public abstract class ActivityChatImagePreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView chatpreviewimage;
    @NonNull
    public final TextView previewfriendname;

    /**
     * The image comes before the name here, while the subclass takes them from slots 2 and 1 of
     * its bindings array.
     */
    protected ActivityChatImagePreviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView chatpreviewimage, TextView previewfriendname) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatpreviewimage = chatpreviewimage;
        this.previewfriendname = previewfriendname;
    }
    @NonNull
    public static ActivityChatImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChatImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityChatImagePreviewBinding>inflate(inflater, R.layout.activity_chat_image_preview, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityChatImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChatImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With no parent, the root view gets no layout parameters from a container.
        return DataBindingUtil.<ActivityChatImagePreviewBinding>inflate(inflater, R.layout.activity_chat_image_preview, null, false, component);
    }
    public static ActivityChatImagePreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChatImagePreviewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout id selects the concrete binding class, so the view must come from this
        // preview layout.
        return (ActivityChatImagePreviewBinding)bind(component, view, R.layout.activity_chat_image_preview);
    }
}
