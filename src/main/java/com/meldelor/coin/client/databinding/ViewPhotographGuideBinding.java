/*
 * Binds view_photograph_guide: the inflate overloads create the layout, and bind wraps its root
 * and seven descendants into one holder. Those seven are a top container, a CoinFocusView, a
 * cancel image, two Lottie animation views and two tip texts. Unlike the other child fields,
 * clGuideBg is taken from the root rather than searched for, so getRoot and clGuideBg return the
 * same object. Construction happens only after every lookup succeeds; otherwise a
 * NullPointerException names the first absent id.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.coin.CoinFocusView;

public final class ViewPhotographGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout clGuideBg;

  @NonNull
  public final ConstraintLayout clTopRootGuide;

  @NonNull
  public final CoinFocusView coinFocusView;

  @NonNull
  public final ImageView ivCancelGuide;

  @NonNull
  public final LottieAnimationView lvGuideLottieStep1;

  @NonNull
  public final LottieAnimationView lvGuideLottieStep2;

  @NonNull
  public final TextView tvGuideBottomTips;

  @NonNull
  public final TextView tvGuideTopTips;

  /**
   * Private, so only bind creates instances; nothing here checks for null.
   */
  private ViewPhotographGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGuideBg, @NonNull ConstraintLayout clTopRootGuide,
      @NonNull CoinFocusView coinFocusView, @NonNull ImageView ivCancelGuide,
      @NonNull LottieAnimationView lvGuideLottieStep1,
      @NonNull LottieAnimationView lvGuideLottieStep2, @NonNull TextView tvGuideBottomTips,
      @NonNull TextView tvGuideTopTips) {
    this.rootView = rootView;
    this.clGuideBg = clGuideBg;
    this.clTopRootGuide = clTopRootGuide;
    this.coinFocusView = coinFocusView;
    this.ivCancelGuide = ivCancelGuide;
    this.lvGuideLottieStep1 = lvGuideLottieStep1;
    this.lvGuideLottieStep2 = lvGuideLottieStep2;
    this.tvGuideBottomTips = tvGuideBottomTips;
    this.tvGuideTopTips = tvGuideTopTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotographGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotographGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root parent-derived LayoutParams
    // while keeping it detached, so bind always sees the new root.
    View root = inflater.inflate(R.layout.view_photograph_guide, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotographGuideBinding bind(@NonNull View rootView) {
    // The root layout itself serves as clGuideBg; the other children are looked up in turn.
    ConstraintLayout rootView_ = (ConstraintLayout) rootView;
    int id;
    // The cast above runs before any lookup, so a root that is not a ConstraintLayout throws a
    // ClassCastException before the id checks. findChildViewById skips the view it is given, so
    // the root is never returned by these lookups. On a break, id still holds the failed lookup;
    // e.g. if only lvGuideLottieStep2 is missing, the first four pass and the message names
    // lvGuideLottieStep2.
    missingId: {
      id = R.id.clTopRootGuide;
      ConstraintLayout clTopRootGuide = ViewBindings.findChildViewById(rootView, id);
      if (clTopRootGuide == null) {
        break missingId;
      }

      id = R.id.coinFocusView;
      CoinFocusView coinFocusView = ViewBindings.findChildViewById(rootView, id);
      if (coinFocusView == null) {
        break missingId;
      }

      id = R.id.ivCancelGuide;
      ImageView ivCancelGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelGuide == null) {
        break missingId;
      }

      id = R.id.lvGuideLottieStep1;
      LottieAnimationView lvGuideLottieStep1 = ViewBindings.findChildViewById(rootView, id);
      if (lvGuideLottieStep1 == null) {
        break missingId;
      }

      id = R.id.lvGuideLottieStep2;
      LottieAnimationView lvGuideLottieStep2 = ViewBindings.findChildViewById(rootView, id);
      if (lvGuideLottieStep2 == null) {
        break missingId;
      }

      id = R.id.tvGuideBottomTips;
      TextView tvGuideBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideBottomTips == null) {
        break missingId;
      }

      id = R.id.tvGuideTopTips;
      TextView tvGuideTopTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTopTips == null) {
        break missingId;
      }

      return new ViewPhotographGuideBinding((ConstraintLayout) rootView, rootView_, clTopRootGuide,
          coinFocusView, ivCancelGuide, lvGuideLottieStep1, lvGuideLottieStep2, tvGuideBottomTips,
          tvGuideTopTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
