/*
 * Finds the thirteen identified views of fragment_settings in one pass, hands them to
 * FragmentSettingsBinding, and tracks pending work with a single dirty bit. The layout binds no
 * variables, so setVariable, onFieldChange and executeBindings change no view. executeBindings
 * only clears the flags.
 */
package com.dallatro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallatro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run 1 to 13 with the root in slot 0. The 14 passed to mapBindings below must stay
        // one more than the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sampleactionbar, 1);
        sViewsWithIds.put(R.id.settingsbtnback, 2);
        sViewsWithIds.put(R.id.cardbtnname, 3);
        sViewsWithIds.put(R.id.username, 4);
        sViewsWithIds.put(R.id.userlname, 5);
        sViewsWithIds.put(R.id.cardbtnemail, 6);
        sViewsWithIds.put(R.id.useremail, 7);
        sViewsWithIds.put(R.id.cardbtnpassword, 8);
        sViewsWithIds.put(R.id.cardbtnimage, 9);
        sViewsWithIds.put(R.id.profile_image, 10);
        sViewsWithIds.put(R.id.cardbtntermsandcondtion, 11);
        sViewsWithIds.put(R.id.cardbtnprivacy, 12);
        sViewsWithIds.put(R.id.cardbtnlogout, 13);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are pulled by slot, not in sequence, to match the superclass's parameter
        // order. For example, cardbtnemail comes from slot 6, cardbtnimage from 9 and username
        // from 4. Adding a view means updating both the id map and this list.
        super(bindingComponent, root, 0
            , (CardView) bindings[6]
            , (CardView) bindings[9]
            , (CardView) bindings[13]
            , (CardView) bindings[3]
            , (CardView) bindings[8]
            , (CardView) bindings[12]
            , (CardView) bindings[11]
            , (CircleImageView) bindings[10]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the single flag and schedules the first executeBindings pass through
        // requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag; hasPendingBindings stays true until executeBindings
                // zeroes it.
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
        // The dirty field starts with every bit set, and the constructor's invalidateAll narrows
        // it to 0x1L.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock keeps a flag that another thread sets afterwards for the
            // next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
