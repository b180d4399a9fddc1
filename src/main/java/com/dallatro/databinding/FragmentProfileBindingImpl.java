/*
 * Binds the profile layout's views to typed fields. The static table gives each of five view ids a
 * slot from 1 to 5 in the array that mapBindings fills from the root view. Slot 0 holds the root
 * FrameLayout. The public constructor runs mapBindings and passes the array to the private
 * constructor, which hands the typed views to FragmentProfileBinding and marks the binding dirty.
 * invalidateAll, hasPendingBindings and executeBindings read and write the flag mDirtyFlags under
 * this object's lock.
 */
package com.dallatro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallatro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each index here is the slot where that view ends up, so the casts in the private
        // constructor must use the same numbers; for example profile_image goes to slot 3 and is
        // cast to CircleImageView.
        sViewsWithIds.put(R.id.btnbuycredits, 1);
        sViewsWithIds.put(R.id.btnsettings, 2);
        sViewsWithIds.put(R.id.profile_image, 3);
        sViewsWithIds.put(R.id.profilecredits, 4);
        sViewsWithIds.put(R.id.profilename, 5);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length: slot 0 for the root plus the five ids in the table, so an index
        // above 5 would fall outside it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means no object is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (CircleImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag the layout put on the root view, and setRootTag then stores this binding
        // on the root instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0 so the first rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag. It is set under the lock, and requestRebind is called
                // after the lock is released.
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
        // Reads and clears the flags in one locked step, so an invalidateAll on another thread is
        // not lost; no view is updated afterwards because the layout has no expressions.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
