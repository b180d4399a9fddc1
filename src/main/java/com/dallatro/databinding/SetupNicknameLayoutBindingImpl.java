/*
 * Concrete binding for the nickname setup layout, with no variables or observed fields. A static
 * table gives slots 1 and 2 of a three-slot array to the two views that have ids, and slot 0 holds
 * the root. The constructor fills that array through mapBindings and hands the views to the
 * superclass. It then registers the binding on the root and marks it dirty. Because nothing is
 * bound, executeBindings only clears the dirty flags.
 */
package com.dallatro.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatro.R;

public class SetupNicknameLayoutBindingImpl extends SetupNicknameLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the view's index in the array that mapBindings returns, and it matches the
        // cast order in the private constructor.
        sViewsWithIds.put(R.id.nicknameDialogTitle, 1);
        sViewsWithIds.put(R.id.userNicknameET, 2);
    }

    public SetupNicknameLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is the root plus the two views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SetupNicknameLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        // The layout marker tag on the root is cleared here, and setRootTag then stores this
        // binding on the root so later lookups from that view return it.
        this.customDialogSetupNickname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout has no variables. It also replaces the
                // all-ones initial value.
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
        // This layout declares no variables, so the value is never stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so consuming and resetting the flags under the
        // lock is the whole rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
