/*
 * Concrete main-screen binding: a static table maps twenty view ids to slots 1 to 20, mapBindings
 * fills a 21-slot array from the root, and the private constructor passes those views to the
 * parent while slot 0 becomes the RelativeLayout root. mDirtyFlags is guarded by this object's
 * lock; invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings takes and clears it.
 */
package com.dallatro.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatro.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 20 come from ids, slot 0 holds the root RelativeLayout, which is why 21 slots
        // are requested in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sliding_layout, 1);
        sViewsWithIds.put(R.id.rootLayout, 2);
        sViewsWithIds.put(R.id.sendexplorefragment, 3);
        sViewsWithIds.put(R.id.cardbottom, 4);
        sViewsWithIds.put(R.id.profilefragment, 5);
        sViewsWithIds.put(R.id.chatfragment, 6);
        sViewsWithIds.put(R.id.slideUp, 7);
        sViewsWithIds.put(R.id.closebtn, 8);
        sViewsWithIds.put(R.id.illustration, 9);
        sViewsWithIds.put(R.id.textContainer, 10);
        sViewsWithIds.put(R.id.textLeft, 11);
        sViewsWithIds.put(R.id.creditCounter, 12);
        sViewsWithIds.put(R.id.textRight, 13);
        sViewsWithIds.put(R.id.amount, 14);
        sViewsWithIds.put(R.id.counterContainer, 15);
        sViewsWithIds.put(R.id.subtract, 16);
        sViewsWithIds.put(R.id.counter, 17);
        sViewsWithIds.put(R.id.add, 18);
        sViewsWithIds.put(R.id.reveal, 19);
        sViewsWithIds.put(R.id.btnPay, 20);
    }
    /**
     * Starts with all bits set and is overwritten by invalidateAll during construction, so pending
     * work is reported from the start.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no fields are observed, matching onFieldChange always returning false.
        // Argument order follows the parent constructor, not slot order: slot 18 goes first
        // because add is the first parameter.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.support.v7.widget.CardView) bindings[20]
            , (android.support.v7.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.FrameLayout) bindings[2]
            , (android.support.design.widget.FloatingActionButton) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag is cleared once the root view is held in mboundView0.
        this.mboundView0.setTag(null);
        // Links this binding to the root so later lookups on that view return this instance.
        setRootTag(root);
        // Called only after every field is assigned, because it schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sharing the monitor with hasPendingBindings and executeBindings makes this write visible
        // to both.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, the starting -1 included, means a rebind is still due.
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
        // With no observed fields registered there is no change to accept.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step means a flag set by a concurrent
            // invalidateAll is either taken now or kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
