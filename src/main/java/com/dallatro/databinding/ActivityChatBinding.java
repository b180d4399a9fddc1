/*
 * Gives typed, non-null access to seven views of the activity_chat layout. The binding is made
 * either by inflating that layout or by binding a view already inflated from it. Every overload
 * without a component passes DataBindingUtil's default one. The concrete subclass supplies the
 * views through the protected constructor.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatro.R;

public abstract class ActivityChatBinding extends ViewDataBinding {
    @NonNull
    public final Button camerabtn;
    @NonNull
    public final ImageView chatRoomMainImage;
    @NonNull
    public final EditText messagetext;
    @NonNull
    public final Button options;
    @NonNull
    public final Button sendbtnback;
    @NonNull
    public final Button sendchatmessage;
    @NonNull
    public final TextView textView2;

    /**
     * The views are passed in alphabetical order, not layout order; the subclass picks each from
     * its bindings array by slot index.
     */
    protected ActivityChatBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        Button camerabtn, ImageView chatRoomMainImage, EditText messagetext,
        Button options, Button sendbtnback, Button sendchatmessage,
        TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.camerabtn = camerabtn;
        this.chatRoomMainImage = chatRoomMainImage;
        this.messagetext = messagetext;
        this.options = options;
        this.sendbtnback = sendbtnback;
        this.sendchatmessage = sendchatmessage;
        this.textView2 = textView2;
    }
    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityChatBinding>inflate(inflater, R.layout.activity_chat, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With no parent, the root view gets no layout parameters from a container.
        return DataBindingUtil.<ActivityChatBinding>inflate(inflater, R.layout.activity_chat, null, false, component);
    }
    public static ActivityChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChatBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout id lets DataBindingUtil pick the concrete binding class, so the view must
        // come from activity_chat.
        return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
    }
}
