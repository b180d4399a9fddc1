/*
 * Shows one FriendListModelDatum. Its image string goes to the CircleImageView through
 * DatabindingCustomAdapter.loadImage, and its name goes to unknownname through
 * TextViewBindingAdapter.setText. Setting the datum marks flag 0x1L and invalidateAll marks 0x2L.
 * Either flag makes executeBindings re-read both properties and write both views. A null datum
 * leaves both values null, and null is what the views receive.
 */
package com.dallatro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallatro.adapter.DatabindingCustomAdapter;
import com.dallatro.models.friendlist.FriendListModelDatum;

import de.hdodenhof.circleimageview.CircleImageView;

public class FriendListCellBindingImpl extends FriendListCellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id, so the three views are located through the layout's binding
        // markers. Slot 0 is the root, 1 the image and 2 the text, hence the size 3 below.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final CircleImageView mboundView1;

    public FriendListCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 must stay one more than the highest slot, which is the TextView in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FriendListCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.unknownname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-invalidation flag, kept apart from the datum's 0x1L; both fall
                // under the 0x3L mask that executeBindings tests. The field starts with every bit
                // set, and this call narrows it.
                mDirtyFlags = 0x2L;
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
        // 6 is the same property id the setter passes to notifyPropertyChanged. A non-null value
        // of another type with this id throws ClassCastException. Any other id returns false and
        // stores nothing.
        if (6 == variableId) {
            setFriendListModelDatum((FriendListModelDatum) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFriendListModelDatum(@Nullable FriendListModelDatum FriendListModelDatum) {
        this.mFriendListModelDatum = FriendListModelDatum;
        synchronized(this) {
            // OR-ing keeps a pending invalidate bit, so invalidateAll followed by this setter
            // leaves the flags at 0x3L.
            mDirtyFlags |= 0x1L;
        }
        // Registered property listeners hear of the change before requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String friendListModelDatumName = null;
        java.lang.String friendListModelDatumImage = null;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter call during this pass sets fresh
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so both views get values from the same datum even
        // if the setter runs again mid-pass.
        com.dallatro.models.friendlist.FriendListModelDatum friendListModelDatum = mFriendListModelDatum;
        // Example: after setFriendListModelDatum alone the flags are 0x1L, and 0x1L & 0x3L is 1,
        // so both properties are read. With flags at 0, both blocks are skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // When the datum is null, both strings keep their null defaults.
                if (friendListModelDatum != null) {
                    // read friendListModelDatum.image
                    friendListModelDatumImage = friendListModelDatum.getImage();
                    // read friendListModelDatum.name
                    friendListModelDatumName = friendListModelDatum.getName();
                }
        }
        // The same mask as above, so views are written only in a pass that re-read the values.
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing null here when the datum is null hands the null on to loadImage and setText
            // unchanged.
            DatabindingCustomAdapter.loadImage(this.mboundView1, friendListModelDatumImage);
            TextViewBindingAdapter.setText(this.unknownname, friendListModelDatumName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): friendListModelDatum
        flag 1 (0x2L): null
    flag mapping end*/
}
