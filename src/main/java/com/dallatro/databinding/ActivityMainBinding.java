/*
 * Gives typed access to the twenty views of the activity_main layout, including a
 * SlidingUpPanelLayout, a FloatingActionButton and the counter texts inside the sliding panel.
 * Instances come from the static inflate and bind factories, which pass the layout id and a
 * binding component to the data-binding runtime and cast the result back to this type. The
 * concrete subclass finds each view and passes it to the protected constructor, which stores it in
 * a final public field. This binding declares no variable, so after construction its state is only
 * the fixed view references.
 */
package com.dallatro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallatro.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView add;

  @NonNull
  public final TextView amount;

  @NonNull
  public final CardView btnPay;

  @NonNull
  public final CardView cardbottom;

  @NonNull
  public final ImageView chatfragment;

  @NonNull
  public final ImageView closebtn;

  @NonNull
  public final TextView counter;

  @NonNull
  public final LinearLayout counterContainer;

  @NonNull
  public final TextView creditCounter;

  @NonNull
  public final ImageView illustration;

  @NonNull
  public final ImageView profilefragment;

  @NonNull
  public final TextView reveal;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FloatingActionButton sendexplorefragment;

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

  protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView add, TextView amount, CardView btnPay, CardView cardbottom,
      ImageView chatfragment, ImageView closebtn, TextView counter, LinearLayout counterContainer,
      TextView creditCounter, ImageView illustration, ImageView profilefragment, TextView reveal,
      FrameLayout rootLayout, FloatingActionButton sendexplorefragment, RelativeLayout slideUp,
      SlidingUpPanelLayout slidingLayout, TextView subtract, LinearLayout textContainer,
      TextView textLeft, TextView textRight) {
    // The base binding receives the root view and observed-field count first, before any view
    // field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.amount = amount;
    this.btnPay = btnPay;
    this.cardbottom = cardbottom;
    this.chatfragment = chatfragment;
    this.closebtn = closebtn;
    this.counter = counter;
    this.counterContainer = counterContainer;
    this.creditCounter = creditCounter;
    this.illustration = illustration;
    this.profilefragment = profilefragment;
    this.reveal = reveal;
    this.rootLayout = rootLayout;
    this.sendexplorefragment = sendexplorefragment;
    this.slideUp = slideUp;
    this.slidingLayout = slidingLayout;
    this.subtract = subtract;
    this.textContainer = textContainer;
    this.textLeft = textLeft;
    this.textRight = textRight;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, so callers with no custom component share the
    // four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The layout id selects the binding the runtime creates; the cast relies on activity_main
    // mapping to a subclass of this type. When attachToRoot is true the new view is added to root,
    // otherwise root only supplies layout params.
    return (ActivityMainBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the tree is returned detached and without
    // parent layout params.
    return (ActivityMainBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Uses the default component when the caller has none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view that is already inflated; it must come from activity_main for the cast to hold.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
