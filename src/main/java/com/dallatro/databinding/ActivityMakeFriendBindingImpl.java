/*
 * Wires the make-friend screen's 25 id-tagged views, from a SlidingUpPanelLayout and CardViews to
 * counter TextViews, into ActivityMakeFriendBinding's fields. mapBindings walks the inflated tree
 * once and stores each view in the slot the static table gives its id, leaving slot 0 for the
 * RelativeLayout root. The private constructor then casts every slot and passes it on. There are
 * no variables or observable fields, so the dirty flag just records that the first pass has not
 * yet run.
 */
package com.dallatro.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatro.R;

public class ActivityMakeFriendBindingImpl extends ActivityMakeFriendBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 25 in this table; slot numbers must be unique and under 26.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sliding_layout, 1);
        sViewsWithIds.put(R.id.btnmfaback, 2);
        sViewsWithIds.put(R.id.mkfcardview, 3);
        sViewsWithIds.put(R.id.imgmkfuserimage, 4);
        sViewsWithIds.put(R.id.txtmkfusername, 5);
        sViewsWithIds.put(R.id.idmkfshowidcard, 6);
        sViewsWithIds.put(R.id.idmkfsetnamecard, 7);
        sViewsWithIds.put(R.id.idmkfreportcard, 8);
        sViewsWithIds.put(R.id.idmkfsharecard, 9);
        sViewsWithIds.put(R.id.idmkfdeleteRequest, 10);
        sViewsWithIds.put(R.id.deleteRequest, 11);
        sViewsWithIds.put(R.id.slideUp, 12);
        sViewsWithIds.put(R.id.closebtn, 13);
        sViewsWithIds.put(R.id.illustration, 14);
        sViewsWithIds.put(R.id.textContainer, 15);
        sViewsWithIds.put(R.id.textLeft, 16);
        sViewsWithIds.put(R.id.creditCounter, 17);
        sViewsWithIds.put(R.id.textRight, 18);
        sViewsWithIds.put(R.id.amount, 19);
        sViewsWithIds.put(R.id.counterContainer, 20);
        sViewsWithIds.put(R.id.subtract, 21);
        sViewsWithIds.put(R.id.counter, 22);
        sViewsWithIds.put(R.id.add, 23);
        sViewsWithIds.put(R.id.reveal, 24);
        sViewsWithIds.put(R.id.btnPay, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMakeFriendBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: the root plus the 25 ids above; adding an id without raising this would put
        // its slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityMakeFriendBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments run in alphabetical order of their ids' names (add, amount, btnPay,
        // btnmfaback, ...) rather than by slot, so each cast must match the widget declared for
        // that id; for example slot 25 (btnPay) is passed third as a CardView and slot 1
        // (sliding_layout) twentieth as a SlidingUpPanelLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.support.v7.widget.CardView) bindings[25]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.support.v7.widget.CardView) bindings[10]
            , (android.support.v7.widget.CardView) bindings[8]
            , (android.support.v7.widget.CardView) bindings[7]
            , (android.support.v7.widget.CardView) bindings[9]
            , (android.support.v7.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.support.v7.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag, and setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By now the field initializer has set every dirty bit; invalidateAll replaces them with
        // bit 0 and asks for the first pass.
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
        // Accepts every variable id, returning true without keeping the value.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and resetting inside one lock means an invalidateAll from another thread
            // cannot be lost between the read and the reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
