/*
 * Builds the filter screen's binding from its inflated tree. mapBindings places the root
 * RelativeLayout at slot 0 and eleven id'd views at slots 1 to 11, and the private constructor
 * casts those slots into the base fields. A single dirty-flag word, read and written under
 * synchronized(this), connects three methods: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero. setVariable and
 * onFieldChange do nothing beyond returning fixed values.
 */
package com.dallatro.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatro.R;

public class ActivityFilterBindingImpl extends ActivityFilterBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to its slot; loaderview_filter, the last one, gets 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sendbtnback, 1);
        sViewsWithIds.put(R.id.btnrecieve, 2);
        sViewsWithIds.put(R.id.relpublic, 3);
        sViewsWithIds.put(R.id.publictext, 4);
        sViewsWithIds.put(R.id.btnmale, 5);
        sViewsWithIds.put(R.id.maletxt, 6);
        sViewsWithIds.put(R.id.btnfemale, 7);
        sViewsWithIds.put(R.id.femaletxt, 8);
        sViewsWithIds.put(R.id.hashtag, 9);
        sViewsWithIds.put(R.id.cardbtnsubmit, 10);
        sViewsWithIds.put(R.id.loaderview_filter, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityFilterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: eleven ids plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityFilterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's alphabetical parameters, so slot 7 (btnfemale) comes
        // first and slot 1 (sendbtnback) comes last; each cast must match the layout's view type
        // or a ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.suke.widget.SwitchButton) bindings[2]
            , (android.support.v7.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view after the tag was cleared on the line above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a field change does not mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
