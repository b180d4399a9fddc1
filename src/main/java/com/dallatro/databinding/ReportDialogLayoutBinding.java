/*
 * Typed view holder for the report_dialog_layout layout: a root LinearLayout, a title TextView and
 * an EditText. It holds them as final fields. The static inflate overloads inflate that layout
 * through DataBindingUtil and return its binding. The bind overloads wrap a view that is already
 * inflated. Any overload that takes no DataBindingComponent passes DataBindingUtil's default
 * component to the fuller overload.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatro.R;

public abstract class ReportDialogLayoutBinding extends ViewDataBinding {
    /**
     * Only a subclass can call this, and it passes in views it has already resolved from the
     * layout. The superclass constructor runs first, then the view references are stored once in
     * final fields.
     */
    protected ReportDialogLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout customDialogReportUser, TextView dialogTitle, EditText reportUserDialog) {
        super(bindingComponent, root, localFieldCount);
        this.customDialogReportUser = customDialogReportUser;
        this.dialogTitle = dialogTitle;
        this.reportUserDialog = reportUserDialog;
    }
    @NonNull
    public final LinearLayout customDialogReportUser;
    @NonNull
    public final TextView dialogTitle;
    @NonNull
    public final EditText reportUserDialog;
    @NonNull
    public static ReportDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReportDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated layout is added to root. With it false, root only
        // supplies layout parameters for the inflated view.
        return DataBindingUtil.<ReportDialogLayoutBinding>inflate(inflater, R.layout.report_dialog_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ReportDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReportDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing no parent means the layout parameters on the layout's root element are not
        // resolved against any container, so the caller must set them when it adds the view.
        return DataBindingUtil.<ReportDialogLayoutBinding>inflate(inflater, R.layout.report_dialog_layout, null, false, bindingComponent);
    }
    public static ReportDialogLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ReportDialogLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id is passed so the base class checks that the view came from this layout
        // before it builds the binding. The cast narrows the general ViewDataBinding result.
        return (ReportDialogLayoutBinding)bind(bindingComponent, view, R.layout.report_dialog_layout);
    }
}
