/*
 * Gives typed access to the twenty-five views of the activity_make_friend layout: the friend's
 * picture and name, the action cards shown on that screen, and a SlidingUpPanelLayout whose panel
 * holds counter, amount and pay views. Callers obtain an instance from the static inflate or bind
 * factories; each passes R.layout.activity_make_friend with a binding component to the
 * data-binding runtime and casts what comes back to this type. A concrete subclass finds every
 * view and hands it to the protected constructor, which stores it in a final public field. No
 * variable is declared, so after construction the binding's state is only these fixed references.
 */
package com.dallatro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallatro.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityMakeFriendBinding extends ViewDataBinding {
  @NonNull
  public final TextView add;

  @NonNull
  public final TextView amount;

  @NonNull
  public final CardView btnPay;

  @NonNull
  public final ImageView btnmfaback;

  @NonNull
  public final ImageView closebtn;

  @NonNull
  public final TextView counter;

  @NonNull
  public final LinearLayout counterContainer;

  @NonNull
  public final TextView creditCounter;

  @NonNull
  public final TextView deleteRequest;

  @NonNull
  public final CardView idmkfdeleteRequest;

  @NonNull
  public final CardView idmkfreportcard;

  @NonNull
  public final CardView idmkfsetnamecard;

  @NonNull
  public final CardView idmkfsharecard;

  @NonNull
  public final CardView idmkfshowidcard;

  @NonNull
  public final ImageView illustration;

  /**
   * Typed as CircleImageView rather than ImageView, so callers get that class's own methods
   * without a cast.
   */
  @NonNull
  public final CircleImageView imgmkfuserimage;

  @NonNull
  public final CardView mkfcardview;

  @NonNull
  public final TextView reveal;

  @NonNull
  public final RelativeLayout slideUp;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final TextView subtract;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final TextView txtmkfusername;

  protected ActivityMakeFriendBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView add, TextView amount, CardView btnPay, ImageView btnmfaback,
      ImageView closebtn, TextView counter, LinearLayout counterContainer, TextView creditCounter,
      TextView deleteRequest, CardView idmkfdeleteRequest, CardView idmkfreportcard,
      CardView idmkfsetnamecard, CardView idmkfsharecard, CardView idmkfshowidcard,
      ImageView illustration, CircleImageView imgmkfuserimage, CardView mkfcardview, TextView reveal,
      RelativeLayout slideUp, SlidingUpPanelLayout slidingLayout, TextView subtract,
      LinearLayout textContainer, TextView textLeft, TextView textRight, TextView txtmkfusername) {
    // The base binding is set up with the root view and observed-field count first; the view
    // assignments that follow depend on nothing else.
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.amount = amount;
    this.btnPay = btnPay;
    this.btnmfaback = btnmfaback;
    this.closebtn = closebtn;
    this.counter = counter;
    this.counterContainer = counterContainer;
    this.creditCounter = creditCounter;
    this.deleteRequest = deleteRequest;
    this.idmkfdeleteRequest = idmkfdeleteRequest;
    this.idmkfreportcard = idmkfreportcard;
    this.idmkfsetnamecard = idmkfsetnamecard;
    this.idmkfsharecard = idmkfsharecard;
    this.idmkfshowidcard = idmkfshowidcard;
    this.illustration = illustration;
    this.imgmkfuserimage = imgmkfuserimage;
    this.mkfcardview = mkfcardview;
    this.reveal = reveal;
    this.slideUp = slideUp;
    this.slidingLayout = slidingLayout;
    this.subtract = subtract;
    this.textContainer = textContainer;
    this.textLeft = textLeft;
    this.textRight = textRight;
    this.txtmkfusername = txtmkfusername;
  }

  @NonNull
  public static ActivityMakeFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers without a custom one reach the same four-argument
    // path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMakeFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The layout id tells the runtime which binding to build, and the cast relies on
    // activity_make_friend mapping to a subclass of this type. With attachToRoot true the view is
    // added to root; with false, root only supplies layout params.
    return (ActivityMakeFriendBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_make_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMakeFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMakeFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the tree comes back detached and without
    // parent layout params.
    return (ActivityMakeFriendBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_make_friend, null, false, component);
  }

  public static ActivityMakeFriendBinding bind(@NonNull View view) {
    // Falls back to the default component when none is given.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMakeFriendBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view that is already inflated instead of creating one; that view must come from
    // activity_make_friend for the cast to hold.
    return (ActivityMakeFriendBinding)bind(component, view, R.layout.activity_make_friend);
  }
}
