/*
 * Concrete binding for activity_send that finds its views by id and keeps one dirty-flag word to
 * track pending rebinds. The public constructor has mapBindings walk the root's hierarchy and fill
 * a 27-slot array from the static id-to-slot table. The private constructor then casts each slot
 * to the view type the parent class expects. setVariable, onFieldChange and executeBindings apply
 * nothing to the views. mDirtyFlags only records whether a rebind is pending, and it is read and
 * written under this object's lock.
 */
package com.dallatro.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatro.R;

public class ActivitySendBindingImpl extends ActivitySendBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // numbering starts at 1, and 26 ids plus the root give the array size of 27.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loader_view, 1);
        sViewsWithIds.put(R.id.sampleactionbar, 2);
        sViewsWithIds.put(R.id.sendbtnback, 3);
        sViewsWithIds.put(R.id.card1, 4);
        sViewsWithIds.put(R.id.relsingle, 5);
        sViewsWithIds.put(R.id.txtsinggle, 6);
        sViewsWithIds.put(R.id.view456, 7);
        sViewsWithIds.put(R.id.relbraodcast, 8);
        sViewsWithIds.put(R.id.txtbroadcast, 9);
        sViewsWithIds.put(R.id.card2, 10);
        sViewsWithIds.put(R.id.btnmale, 11);
        sViewsWithIds.put(R.id.maletxt, 12);
        sViewsWithIds.put(R.id.view, 13);
        sViewsWithIds.put(R.id.btnfemale, 14);
        sViewsWithIds.put(R.id.femaletxt, 15);
        sViewsWithIds.put(R.id.view123, 16);
        sViewsWithIds.put(R.id.relpublic, 17);
        sViewsWithIds.put(R.id.publictext, 18);
        sViewsWithIds.put(R.id.card3, 19);
        sViewsWithIds.put(R.id.hashtag, 20);
        sViewsWithIds.put(R.id.card4, 21);
        sViewsWithIds.put(R.id.txtmiles, 22);
        sViewsWithIds.put(R.id.materialSeekBar, 23);
        sViewsWithIds.put(R.id.cardnop, 24);
        sViewsWithIds.put(R.id.numbeerpicker, 25);
        sViewsWithIds.put(R.id.btnsendimagetext, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings places each found view at its mapped slot; for example, the view with id
     * R.id.btnfemale lands at index 14.
     */
    public ActivitySendBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are passed in the parent constructor's parameter order, not slot order: btnfemale
     * comes from bindings[14], btnmale from bindings[11] and loaderView from bindings[1]. Each
     * cast has to match the widget class in the layout, or construction throws ClassCastException.
     * The local field count of 0 is consistent with onFieldChange never having a field to report.
     */
    private ActivitySendBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[26]
            , (android.support.v7.widget.CardView) bindings[4]
            , (android.support.v7.widget.CardView) bindings[10]
            , (android.support.v7.widget.CardView) bindings[19]
            , (android.support.v7.widget.CardView) bindings[21]
            , (android.support.v7.widget.CardView) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[20]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.SeekBar) bindings[23]
            , (com.travijuu.numberpicker.library.NumberPicker) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[7]
            );
        // Slot 0 is the layout's root RelativeLayout, which has no public field in the parent, so
        // it is kept here. Its plain tag is cleared, and then setRootTag links root to this
        // binding.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run right after super() returns, which leaves mDirtyFlags at all
        // ones. invalidateAll narrows it to 0x1 and requests a rebind, so hasPendingBindings
        // reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with executeBindings' read-and-reset.
        // requestRebind is called after the lock is released.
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
        // Copying and zeroing under the lock makes the reset atomic. That reset is what turns
        // hasPendingBindings back to false, and an invalidateAll that lands after it sets the flag
        // again rather than being lost.
        long dirtyFlags = 0;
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
