/*
 * Binds the dialog_clock_activities_vip layout, exposing twelve views: a shaped button, code and
 * tip text views, two tip rows, two guidelines, an inner ConstraintLayout, a title and a Lottie
 * animation view. inflate creates the tree detached, optionally adds it to a parent, and then
 * calls bind. bind looks up eleven ids in order, throwing at the first one missing;
 * dialogContainer is not looked up at all but taken from the root, so it can never cause a
 * failure. As a result getRoot() and dialogContainer return the same object.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogClockActivitiesVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WPTShapeTextView dialogClockBtn;

  @NonNull
  public final TextView dialogClockCode;

  @NonNull
  public final ImageView dialogClockCodeBg;

  @NonNull
  public final TextView dialogClockTip;

  @NonNull
  public final LinearLayout dialogClockTip1;

  @NonNull
  public final LinearLayout dialogClockTip2;

  /**
   * Same object as rootView and getRoot(); since it is not found by id, it is set even if the
   * layout's root carries no matching id.
   */
  @NonNull
  public final ConstraintLayout dialogContainer;

  /**
   * Guidelines are zero-size ConstraintLayout helpers that other views are constrained to; they
   * are required here like any visible child.
   */
  @NonNull
  public final Guideline dialogGuideLeft;

  @NonNull
  public final Guideline dialogGuideRight;

  /**
   * Found by id among the root's descendants, so it is a different ConstraintLayout from rootView
   * and dialogContainer.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Lottie animation view; the binding only stores it, and starting or stopping the animation is
   * left to the caller.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  private DialogClockActivitiesVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull WPTShapeTextView dialogClockBtn, @NonNull TextView dialogClockCode,
      @NonNull ImageView dialogClockCodeBg, @NonNull TextView dialogClockTip,
      @NonNull LinearLayout dialogClockTip1, @NonNull LinearLayout dialogClockTip2,
      @NonNull ConstraintLayout dialogContainer, @NonNull Guideline dialogGuideLeft,
      @NonNull Guideline dialogGuideRight, @NonNull ConstraintLayout dialogRoot,
      @NonNull TextView dialogTitle, @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.dialogClockBtn = dialogClockBtn;
    this.dialogClockCode = dialogClockCode;
    this.dialogClockCodeBg = dialogClockCodeBg;
    this.dialogClockTip = dialogClockTip;
    this.dialogClockTip1 = dialogClockTip1;
    this.dialogClockTip2 = dialogClockTip2;
    this.dialogContainer = dialogContainer;
    this.dialogGuideLeft = dialogGuideLeft;
    this.dialogGuideRight = dialogGuideRight;
    this.dialogRoot = dialogRoot;
    this.dialogTitle = dialogTitle;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClockActivitiesVipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClockActivitiesVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, which bind casts twice; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_clock_activities_vip, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClockActivitiesVipBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching; a null result breaks out so the exception below
    // reports that id. For example, a layout lacking lottieView passes all earlier lookups and
    // fails on the last one.
    missingId: {
      id = R.id.dialogClockBtn;
      WPTShapeTextView dialogClockBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogClockBtn == null) {
        break missingId;
      }

      id = R.id.dialogClockCode;
      TextView dialogClockCode = ViewBindings.findChildViewById(rootView, id);
      if (dialogClockCode == null) {
        break missingId;
      }

      id = R.id.dialogClockCodeBg;
      ImageView dialogClockCodeBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogClockCodeBg == null) {
        break missingId;
      }

      id = R.id.dialogClockTip;
      TextView dialogClockTip = ViewBindings.findChildViewById(rootView, id);
      if (dialogClockTip == null) {
        break missingId;
      }

      id = R.id.dialogClockTip1;
      LinearLayout dialogClockTip1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogClockTip1 == null) {
        break missingId;
      }

      id = R.id.dialogClockTip2;
      LinearLayout dialogClockTip2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogClockTip2 == null) {
        break missingId;
      }

      // The root view itself is the dialog container.
      ConstraintLayout dialogContainer = (ConstraintLayout) rootView;

      id = R.id.dialogGuideLeft;
      Guideline dialogGuideLeft = ViewBindings.findChildViewById(rootView, id);
      if (dialogGuideLeft == null) {
        break missingId;
      }

      id = R.id.dialogGuideRight;
      Guideline dialogGuideRight = ViewBindings.findChildViewById(rootView, id);
      if (dialogGuideRight == null) {
        break missingId;
      }

      id = R.id.dialogRoot;
      ConstraintLayout dialogRoot = ViewBindings.findChildViewById(rootView, id);
      if (dialogRoot == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here and was already cast for dialogContainer, so a
      // root of another type fails with ClassCastException before this point.
      return new DialogClockActivitiesVipBinding((ConstraintLayout) rootView, dialogClockBtn,
          dialogClockCode, dialogClockCodeBg, dialogClockTip, dialogClockTip1, dialogClockTip2,
          dialogContainer, dialogGuideLeft, dialogGuideRight, dialogRoot, dialogTitle, lottieView);
    }
    // id holds the last id tried, which is the missing one, so the message carries its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
