/*
 * Binds the dialog_back_photograph_guide layout to five typed views under a LinearLayout root.
 * Among them are a Lottie animation view and the app's CoinSwitchCompat. inflate builds the layout
 * and passes the tree to bind, which finds each child by id and throws naming the first one it
 * cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.meldelor.coin.lib.widgets.layout.CoinSwitchCompat;

public final class DialogBackPhotographGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's CoinSwitchCompat, so the layout element with this id must be that widget.
   */
  @NonNull
  public final CoinSwitchCompat fancySwitch;

  @NonNull
  public final ImageView ivCancel;

  /**
   * A LottieAnimationView from the Lottie library, bound like any other child; no animation is
   * loaded or started here.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final WPTShapeTextView tvSubmit;

  @NonNull
  public final TextView tvTips;

  private DialogBackPhotographGuideBinding(@NonNull LinearLayout rootView,
      @NonNull CoinSwitchCompat fancySwitch, @NonNull ImageView ivCancel,
      @NonNull LottieAnimationView lottieView, @NonNull WPTShapeTextView tvSubmit,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.fancySwitch = fancySwitch;
    this.ivCancel = ivCancel;
    this.lottieView = lottieView;
    this.tvSubmit = tvSubmit;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackPhotographGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackPhotographGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView below does it when asked, and that path
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_back_photograph_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackPhotographGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any null lookup exits this block to the throw with id still naming that view. For example, a
    // layout lacking tvTips passes four checks and then reports tvTips.
    missingId: {
      id = R.id.fancySwitch;
      CoinSwitchCompat fancySwitch = ViewBindings.findChildViewById(rootView, id);
      if (fancySwitch == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      WPTShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, or bind ends here with a
      // ClassCastException.
      return new DialogBackPhotographGuideBinding((LinearLayout) rootView, fancySwitch, ivCancel,
          lottieView, tvSubmit, tvTips);
    }
    // Builds the readable resource name of the first missing id for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
