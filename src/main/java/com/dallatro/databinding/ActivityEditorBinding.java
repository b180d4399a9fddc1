/*
 * Gives typed, non-null access to six views of the activity_editor layout: two card buttons, a
 * close button, the ColorSeekBar, the DrawerView canvas and a plain View named pencilcolor. The
 * static factories either inflate that layout or bind a view already inflated from it. Overloads
 * without a component pass DataBindingUtil's default one, and a concrete subclass supplies the
 * views through the protected constructor.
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

import com.dallatro.R;
import com.dallatro.utils.DrawerView;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

public abstract class ActivityEditorBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardbtnclear;
    @NonNull
    public final CardView cardbtnsave;
    @NonNull
    public final Button closebtn;
    @NonNull
    public final ColorSeekBar colorseekbarbtn;
    @NonNull
    public final DrawerView draw;
    /**
     * Typed only as View, so anything beyond View methods needs a cast to the class the layout
     * declares.
     */
    @NonNull
    public final View pencilcolor;

    /**
     * The views are passed in alphabetical parameter order.
     */
    protected ActivityEditorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        CardView cardbtnclear, CardView cardbtnsave, Button closebtn,
        ColorSeekBar colorseekbarbtn, DrawerView draw, View pencilcolor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardbtnclear = cardbtnclear;
        this.cardbtnsave = cardbtnsave;
        this.closebtn = closebtn;
        this.colorseekbarbtn = colorseekbarbtn;
        this.draw = draw;
        this.pencilcolor = pencilcolor;
    }
    @NonNull
    public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityEditorBinding>inflate(inflater, R.layout.activity_editor, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With no parent, the root view gets no layout parameters from a container.
        return DataBindingUtil.<ActivityEditorBinding>inflate(inflater, R.layout.activity_editor, null, false, component);
    }
    public static ActivityEditorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditorBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout id picks the concrete binding class, so the view must come from
        // activity_editor.
        return (ActivityEditorBinding)bind(component, view, R.layout.activity_editor);
    }
}
