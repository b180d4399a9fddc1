/*
 * Binds fragment_chat. The public constructor has mapBindings walk the tree into twelve slots
 * using the id table, and the private constructor casts each slot to its view type and passes the
 * result to FragmentChatBinding, keeping only the root FrameLayout here. A dirty-flag long guarded
 * by the instance lock links invalidateAll, hasPendingBindings and executeBindings. With no
 * variables or expressions, a rebind evaluates nothing and only clears the flags.
 */
package com.dallatro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallatro.R;

public class FragmentChatBindingImpl extends FragmentChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root FrameLayout; the ids take slots 1 to 11 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnfilter, 1);
        sViewsWithIds.put(R.id.friendslist, 2);
        sViewsWithIds.put(R.id.idnotifybtn, 3);
        sViewsWithIds.put(R.id.notifycount, 4);
        sViewsWithIds.put(R.id.cehckimagepost, 5);
        sViewsWithIds.put(R.id.imagecount, 6);
        sViewsWithIds.put(R.id.cehcktextpost, 7);
        sViewsWithIds.put(R.id.txtcount, 8);
        sViewsWithIds.put(R.id.recyunknownfrnd, 9);
        sViewsWithIds.put(R.id.friendsRecycler, 10);
        sViewsWithIds.put(R.id.loaderchatfrag, 11);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one root slot plus the eleven table entries; a slot whose id is absent from the
        // inflated tree keeps the array's default null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts pair superclass field order with table slots: cehckimagepost is the second
        // argument but slot 5, and friendsRecycler is the fourth but slot 10. A view of another
        // type under one of these ids throws ClassCastException.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (CardView) bindings[5]
            , (CardView) bindings[7]
            , (RecyclerView) bindings[10]
            , (Button) bindings[2]
            , (CardView) bindings[3]
            , (TextView) bindings[6]
            , (ProgressBar) bindings[11]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clear the root tag that mapBindings consumed, then record this binding on the root so
        // that the root view leads back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Bit 0 replaces the all-ones value the initializer set after super(), and a rebind is
        // requested.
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
            // The reset shares the lock with invalidateAll; the taken flags feed no expression.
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
