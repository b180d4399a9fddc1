/*
 * Gives typed access to the views of the activity_login_singup layout and to one bindable
 * LoginData value. Callers get an instance from the inflate or bind factories, which hand the
 * layout id to the data-binding runtime and cast the result back to this type. The concrete
 * subclass locates each view and passes all fourteen to the protected constructor. The view fields
 * never change after that; mLoginData is the only mutable state, written by the subclass's
 * setLoginData and read through getLoginData.
 */
package com.dallatro.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.login.widget.LoginButton;
import com.dallatro.R;
import com.dallatro.models.loginf.LoginData;

public abstract class ActivityLoginSingupBinding extends ViewDataBinding {
  /**
   * Every public view field is final and assigned once in the constructor, so a caller can keep
   * these references for the life of the binding without searching the layout again.
   */
  @NonNull
  public final View alertdialog;

  @NonNull
  public final CardView cardlogin;

  @NonNull
  public final EditText email;

  @NonNull
  public final LoginButton facebookloginbtn;

  @NonNull
  public final ImageView iconlogo;

  @NonNull
  public final RelativeLayout loginliner;

  @NonNull
  public final Button lsBtnSignup;

  @NonNull
  public final CardView lsCdFbLogin;

  @NonNull
  public final CardView lsCdLoginBtn;

  @NonNull
  public final TextView lsbtnforgotpasswrd;

  @NonNull
  public final EditText pass;

  @NonNull
  public final RelativeLayout relative2;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView textView3;

  /**
   * Stays null until setLoginData is called on the concrete binding, and getLoginData returns
   * whatever was last stored.
   */
  @Bindable
  protected LoginData mLoginData;

  protected ActivityLoginSingupBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View alertdialog, CardView cardlogin, EditText email,
      LoginButton facebookloginbtn, ImageView iconlogo, RelativeLayout loginliner,
      Button lsBtnSignup, CardView lsCdFbLogin, CardView lsCdLoginBtn, TextView lsbtnforgotpasswrd,
      EditText pass, RelativeLayout relative2, RelativeLayout relativeLayout2, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertdialog = alertdialog;
    this.cardlogin = cardlogin;
    this.email = email;
    this.facebookloginbtn = facebookloginbtn;
    this.iconlogo = iconlogo;
    this.loginliner = loginliner;
    this.lsBtnSignup = lsBtnSignup;
    this.lsCdFbLogin = lsCdFbLogin;
    this.lsCdLoginBtn = lsCdLoginBtn;
    this.lsbtnforgotpasswrd = lsbtnforgotpasswrd;
    this.pass = pass;
    this.relative2 = relative2;
    this.relativeLayout2 = relativeLayout2;
    this.textView3 = textView3;
  }

  /**
   * Abstract so the concrete binding decides how a new value is stored.
   */
  public abstract void setLoginData(@Nullable LoginData loginData);

  @Nullable
  public LoginData getLoginData() {
    return mLoginData;
  }

  /**
   * Uses the default binding component, so callers without a custom component get the same result
   * as the four-argument form.
   */
  @NonNull
  public static ActivityLoginSingupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginSingupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The layout id decides which binding the runtime builds, and the cast relies on that layout
    // mapping to a subclass of this type; with attachToRoot true the inflated view is also added
    // to root.
    return (ActivityLoginSingupBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_login_singup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginSingupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginSingupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and false, so the inflated tree stays detached and gets no layout
    // params from a parent.
    return (ActivityLoginSingupBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_login_singup, null, false, component);
  }

  public static ActivityLoginSingupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginSingupBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view that is already inflated instead of creating one; the view must come from
    // activity_login_singup for the cast to hold.
    return (ActivityLoginSingupBinding)bind(component, view, R.layout.activity_login_singup);
  }
}
