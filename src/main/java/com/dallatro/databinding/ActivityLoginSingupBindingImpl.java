/*
 * Concrete login binding: a static table maps view ids to slots, mapBindings fills a 16-slot array
 * from the root view, and the private constructor passes slots 2 to 15 to the parent's view fields
 * while keeping the two LinearLayouts from slots 0 and 1. mDirtyFlags is shared under this
 * object's lock: invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings reads and clears it.
 */
package com.dallatro.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatro.R;

public class ActivityLoginSingupBindingImpl extends ActivityLoginSingupBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a view id with its slot; ids fill slots 2 to 15, and slots 0 and 1 hold
        // the two LinearLayouts, giving the 16 slots requested in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.alertdialog, 2);
        sViewsWithIds.put(R.id.facebookloginbtn, 3);
        sViewsWithIds.put(R.id.loginliner, 4);
        sViewsWithIds.put(R.id.iconlogo, 5);
        sViewsWithIds.put(R.id.textView3, 6);
        sViewsWithIds.put(R.id.cardlogin, 7);
        sViewsWithIds.put(R.id.email, 8);
        sViewsWithIds.put(R.id.pass, 9);
        sViewsWithIds.put(R.id.relative2, 10);
        sViewsWithIds.put(R.id.lsbtnforgotpasswrd, 11);
        sViewsWithIds.put(R.id.ls_btn_signup, 12);
        sViewsWithIds.put(R.id.relativeLayout2, 13);
        sViewsWithIds.put(R.id.ls_cd_fb_login, 14);
        sViewsWithIds.put(R.id.ls_cd_login_btn, 15);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with one flag, so it
     * stays nonzero until executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityLoginSingupBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityLoginSingupBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, matching onFieldChange never reporting a change.
        // Each cast must fit the view found in that slot, e.g. slot 8 must be an EditText for
        // email.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.support.v7.widget.CardView) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (com.facebook.login.widget.LoginButton) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.Button) bindings[12]
            , (android.support.v7.widget.CardView) bindings[14]
            , (android.support.v7.widget.CardView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches this binding to the root so later lookups on that root return this same
        // instance.
        setRootTag(root);
        // Runs last, after every field is set, because it schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writing under the lock lets hasPendingBindings and executeBindings, which use the same
        // monitor, see the new flags.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the starting -1, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the generated id of the loginData variable
        if (3 == variableId) {
            // A null variable passes through the cast; an object that is not a LoginData throws
            // ClassCastException.
            setLoginData((com.dallatro.models.loginf.LoginData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginData(@Nullable com.dallatro.models.loginf.LoginData LoginData) {
        this.mLoginData = LoginData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is nothing to react to, so every change report is
        // declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside one locked block means a flag set by invalidateAll during
            // this call either lands before the copy or stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
