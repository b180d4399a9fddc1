/*
 * Resolves the root ScrollView and seventeen id'd views into an 18-slot array in one tree walk. It
 * then casts them and passes them to the parent's alphabetical constructor. Rebinding rests on one
 * dirty bit under this object's lock; with no variables or observed fields bound, a pass just
 * clears it.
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
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dallatro.R;

import com.hbb20.CountryCodePicker;

public class ActivitySignupBindingImpl extends ActivitySignupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root ScrollView; the ids take slots 1 to 17 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.singupbtnback, 1);
        sViewsWithIds.put(R.id.firstname, 2);
        sViewsWithIds.put(R.id.lastname, 3);
        sViewsWithIds.put(R.id.email, 4);
        sViewsWithIds.put(R.id.ccp, 5);
        sViewsWithIds.put(R.id.phoneno, 6);
        sViewsWithIds.put(R.id.numberright, 7);
        sViewsWithIds.put(R.id.edttxtbirthdate, 8);
        sViewsWithIds.put(R.id.password, 9);
        sViewsWithIds.put(R.id.relmalebtn, 10);
        sViewsWithIds.put(R.id.maletxt, 11);
        sViewsWithIds.put(R.id.relfemalebtn, 12);
        sViewsWithIds.put(R.id.femaletxt, 13);
        sViewsWithIds.put(R.id.chk_termsAndConditionTerms, 14);
        sViewsWithIds.put(R.id.chk_termsAndConditionPolicy, 15);
        sViewsWithIds.put(R.id.signupcdsignupbtn, 16);
        sViewsWithIds.put(R.id.loaderview, 17);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public ActivitySignupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array length, one more than slot 17 (loaderview), the highest index used; a
        // smaller count would overflow the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivitySignupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's first parameter is ccp, so slot 5 goes first. chkTermsAndConditionPolicy
        // (slot 15) comes before the Terms view (slot 14) because the parameters are alphabetical.
        super(bindingComponent, root, 0
            , (CountryCodePicker) bindings[5]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (EditText) bindings[8]
            , (EditText) bindings[4]
            , (TextView) bindings[13]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (ProgressBar) bindings[17]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (EditText) bindings[9]
            , (EditText) bindings[6]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[10]
            , (CardView) bindings[16]
            , (Button) bindings[1]
            );
        // Slot 0 is cast to ScrollView, so the layout's root must be a ScrollView or construction
        // fails with ClassCastException.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer ran right after super() and set all 64 flag bits; this call
        // narrows them to 0x1 and schedules the first pass.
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
            // Only zero means idle: the all-ones start value and 0x1 both read as pending.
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
        // No observable objects are registered, since the local field count is 0, so no change can
        // arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the swap happens under the lock, an invalidateAll racing with this pass is
            // either consumed now or left for the next pass.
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
