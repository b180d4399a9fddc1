/*
 * Holds the single view field of activity_notification, a Button, and the static inflate and bind
 * factories for that layout. Factories without a component substitute
 * DataBindingUtil.getDefaultComponent(). The others call DataBindingUtil.inflate or
 * ViewDataBinding.bind with R.layout.activity_notification, which yield the concrete subclass that
 * sets the field in its constructor.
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

import com.dallatro.R;

/**
 * Typed view references for activity_notification. NotificationActivity finds the request list
 * itself (id idrecynotify), so only the back button is a field.
 */
public abstract class ActivityNotificationBinding extends ViewDataBinding {
    @NonNull
    public final Button idbackbtn;
    /**
     * _localFieldCount passes unchanged to ViewDataBinding, which sizes its storage for field
     * listeners from it.
     */
    protected ActivityNotificationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        Button idbackbtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idbackbtn = idbackbtn;
    }
    @NonNull
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root and attachToRoot behave as they do for LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityNotificationBinding>inflate(inflater, R.layout.activity_notification, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and not attached, so the caller places the returned root view.
        return DataBindingUtil.<ActivityNotificationBinding>inflate(inflater, R.layout.activity_notification, null, false, bindingComponent);
    }
    public static ActivityNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNotificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // view should be this layout's root; the binding found for it is cast to this type.
        return (ActivityNotificationBinding)bind(bindingComponent, view, R.layout.activity_notification);
    }
}
