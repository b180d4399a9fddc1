/*
 * Concrete binding for activity_settings. mapBindings fills a twelve-slot array from the id table,
 * the private constructor casts the slots into the parent's fields, and a single dirty flag,
 * guarded by this object's lock, records whether a rebind is pending. No variable or observed
 * field is applied, so executeBindings only clears that flag.
 */
package com.dallatro.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatro.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven ids take slots 1 to 11, and slot 0 holds the root LinearLayout, hence the size of
        // 12. profile_image maps to slot 10, which becomes profileImage.
        sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(R.id.cardbtnlogout, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The first parameter, cardbtnemail, comes from slot 6 because R.id.cardbtnemail is mapped to
     * 6 above. username comes from slot 4 and userlname from slot 5, so the two TextViews depend
     * on those mappings staying paired.
     */
    private ActivitySettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[6]
            , (android.support.v7.widget.CardView) bindings[9]
            , (android.support.v7.widget.CardView) bindings[11]
            , (android.support.v7.widget.CardView) bindings[3]
            , (android.support.v7.widget.CardView) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The root LinearLayout at slot 0 has no public field in the parent, so it is kept here.
        // Its plain tag is cleared, and then setRootTag links root to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock serialises this write with executeBindings' read-and-reset.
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
        // Returns true for any variableId and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags here is what makes hasPendingBindings return false afterwards.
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
