/*
 * Connects the views of an image-changing screen to the typed fields of
 * ActivityImageChangingBinding. A static table gives each view id an array slot. The public
 * constructor has mapBindings fill that array from the inflated root, and the private constructor
 * casts the slots and passes them to the base class. Nothing is bound to data, so the dirty flag
 * only records whether a pass is pending: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it, each under the instance lock.
 */
package com.dallatro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import de.hdodenhof.circleimageview.CircleImageView;

import com.dallatro.R;

public class ActivityImageChangingBindingImpl extends ActivityImageChangingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so the ids take 1 to 6; each slot must be unique and
        // below the size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imagebtnback, 1);
        sViewsWithIds.put(R.id.newprofileimage, 2);
        sViewsWithIds.put(R.id.btnimagegallery, 3);
        sViewsWithIds.put(R.id.btnimagecamera, 4);
        sViewsWithIds.put(R.id.cardbtnsaveimage, 5);
        sViewsWithIds.put(R.id.loader_view, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityImageChangingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the array size, the root plus six ids; a new id in the table needs this raised,
        // or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityImageChangingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order rather than slot order, for
        // example slot 3 (btnimagegallery) goes second as a Button; the 0 says no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (Button) bindings[3]
            , (CardView) bindings[5]
            , (Button) bindings[1]
            , (ProgressBar) bindings[6]
            , (CircleImageView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
