/*
 * Binds the activity_subscriber_identify_intercept layout to typed fields under a ConstraintLayout
 * root. inflate creates the view tree and passes it to bind. bind resolves thirteen required child
 * views by id, in the same order as the fields, before building the holder. Lookup stops at the
 * first id not found and bind throws with that id's resource name, so a returned binding never
 * holds a null field.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.pay.SubscribePayCenterView;
import com.meldelor.coin.client.widgets.scan.CoinSubHeaderImgView;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

/**
 * Each public field is final and set once by the private constructor. A binding's view references
 * cannot change after bind returns.
 */
public final class ActivitySubscriberIdentifyInterceptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoinSubHeaderImgView coinSubHeaderImgView;

  @NonNull
  public final ImageView ivBlurBg;

  @NonNull
  public final ImageView ivSubCrown;

  @NonNull
  public final WPTShapeLinearLayout llInterceptRootView;

  @NonNull
  public final LinearLayout llSubAndAdRootView;

  @NonNull
  public final SubscribePayCenterView subscribePayCenterView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGoogleAd;

  @NonNull
  public final TextView tvInterceptSubTitle;

  @NonNull
  public final TextView tvInterceptTitle;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final WPTShapeTextView tvToSubscribe;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View viewStatusBar;

  /**
   * Five parameters share the TextView type and two share ImageView, so swapping their positions
   * still compiles. Keep the argument order in bind identical to this list.
   */
  private ActivitySubscriberIdentifyInterceptBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoinSubHeaderImgView coinSubHeaderImgView, @NonNull ImageView ivBlurBg,
      @NonNull ImageView ivSubCrown, @NonNull WPTShapeLinearLayout llInterceptRootView,
      @NonNull LinearLayout llSubAndAdRootView, @NonNull SubscribePayCenterView subscribePayCenterView,
      @NonNull TextView tvCancel, @NonNull TextView tvGoogleAd,
      @NonNull TextView tvInterceptSubTitle, @NonNull TextView tvInterceptTitle,
      @NonNull TextView tvRestore, @NonNull WPTShapeTextView tvToSubscribe,
      @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.coinSubHeaderImgView = coinSubHeaderImgView;
    this.ivBlurBg = ivBlurBg;
    this.ivSubCrown = ivSubCrown;
    this.llInterceptRootView = llInterceptRootView;
    this.llSubAndAdRootView = llSubAndAdRootView;
    this.subscribePayCenterView = subscribePayCenterView;
    this.tvCancel = tvCancel;
    this.tvGoogleAd = tvGoogleAd;
    this.tvInterceptSubTitle = tvInterceptSubTitle;
    this.tvInterceptTitle = tvInterceptTitle;
    this.tvRestore = tvRestore;
    this.tvToSubscribe = tvToSubscribe;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriberIdentifyInterceptBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflated root gets no parent-specific layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriberIdentifyInterceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that adding to the parent stays under the explicit check
    // below. Passing the parent still sizes the root's layout parameters for it.
    View root = inflater.inflate(R.layout.activity_subscriber_identify_intercept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriberIdentifyInterceptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break skips the return at the end of this block and lands on the throw, carrying the id
    // assigned last.
    missingId: {
      id = R.id.coinSubHeaderImgView;
      // findChildViewById searches only the descendants of rootView. A match of the wrong class
      // fails with a ClassCastException at this assignment rather than at the null check.
      CoinSubHeaderImgView coinSubHeaderImgView = ViewBindings.findChildViewById(rootView, id);
      if (coinSubHeaderImgView == null) {
        break missingId;
      }

      id = R.id.ivBlurBg;
      ImageView ivBlurBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurBg == null) {
        break missingId;
      }

      id = R.id.ivSubCrown;
      ImageView ivSubCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivSubCrown == null) {
        break missingId;
      }

      id = R.id.llInterceptRootView;
      WPTShapeLinearLayout llInterceptRootView = ViewBindings.findChildViewById(rootView, id);
      if (llInterceptRootView == null) {
        break missingId;
      }

      id = R.id.llSubAndAdRootView;
      LinearLayout llSubAndAdRootView = ViewBindings.findChildViewById(rootView, id);
      if (llSubAndAdRootView == null) {
        break missingId;
      }

      id = R.id.subscribePayCenterView;
      SubscribePayCenterView subscribePayCenterView = ViewBindings.findChildViewById(rootView, id);
      if (subscribePayCenterView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvGoogleAd;
      TextView tvGoogleAd = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleAd == null) {
        break missingId;
      }

      id = R.id.tvInterceptSubTitle;
      TextView tvInterceptSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInterceptSubTitle == null) {
        break missingId;
      }

      id = R.id.tvInterceptTitle;
      TextView tvInterceptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInterceptTitle == null) {
        break missingId;
      }

      id = R.id.tvRestore;
      TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tvToSubscribe;
      WPTShapeTextView tvToSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvToSubscribe == null) {
        break missingId;
      }

      id = R.id.viewStatusBar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // All thirteen locals are non-null at this point. The cast requires the inflated root to be
      // a ConstraintLayout.
      return new ActivitySubscriberIdentifyInterceptBinding((ConstraintLayout) rootView,
          coinSubHeaderImgView, ivBlurBg, ivSubCrown, llInterceptRootView, llSubAndAdRootView,
          subscribePayCenterView, tvCancel, tvGoogleAd, tvInterceptSubTitle, tvInterceptTitle,
          tvRestore, tvToSubscribe, viewStatusBar);
    }
    // Example: if the first five lookups succeed and subscribePayCenterView is absent, id still
    // holds R.id.subscribePayCenterView. The message names that entry, and the views after it are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
