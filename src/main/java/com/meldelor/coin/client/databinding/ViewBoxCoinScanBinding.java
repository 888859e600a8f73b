/*
 * Gives typed access to the root and thirteen descendant views of the coin-scan box layout. Each
 * inflate overload produces a root view and passes it to bind. bind finds each descendant by ID in
 * a fixed order and throws a NullPointerException naming the first ID it cannot find. It builds
 * the binding only when every lookup succeeds. All fields are final and set once in the
 * constructor, so a binding's references never change after it is built.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.coin.ScanLineRoundImageView;

public final class ViewBoxCoinScanBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which is typed as ConstraintLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoteContent;

  @NonNull
  public final View coinLeftSpan;

  @NonNull
  public final View coinRightSpan;

  @NonNull
  public final View coinTopSpan;

  @NonNull
  public final FrameLayout flNoteTipsRoot;

  @NonNull
  public final ImageView ivCoinOne;

  @NonNull
  public final ImageView ivCoinTwo;

  @NonNull
  public final ImageView ivNoteOne;

  @NonNull
  public final ScanLineRoundImageView ivScanLine;

  @NonNull
  public final View lottieBottomTxtCenter;

  @NonNull
  public final View lottieBottomTxtHeight;

  @NonNull
  public final LottieAnimationView noteLottie;

  @NonNull
  public final View viewLottieSpan;

  private ViewBoxCoinScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoteContent, @NonNull View coinLeftSpan,
      @NonNull View coinRightSpan, @NonNull View coinTopSpan, @NonNull FrameLayout flNoteTipsRoot,
      @NonNull ImageView ivCoinOne, @NonNull ImageView ivCoinTwo, @NonNull ImageView ivNoteOne,
      @NonNull ScanLineRoundImageView ivScanLine, @NonNull View lottieBottomTxtCenter,
      @NonNull View lottieBottomTxtHeight, @NonNull LottieAnimationView noteLottie,
      @NonNull View viewLottieSpan) {
    this.rootView = rootView;
    this.clNoteContent = clNoteContent;
    this.coinLeftSpan = coinLeftSpan;
    this.coinRightSpan = coinRightSpan;
    this.coinTopSpan = coinTopSpan;
    this.flNoteTipsRoot = flNoteTipsRoot;
    this.ivCoinOne = ivCoinOne;
    this.ivCoinTwo = ivCoinTwo;
    this.ivNoteOne = ivNoteOne;
    this.ivScanLine = ivScanLine;
    this.lottieBottomTxtCenter = lottieBottomTxtCenter;
    this.lottieBottomTxtHeight = lottieBottomTxtHeight;
    this.noteLottie = noteLottie;
    this.viewLottieSpan = viewLottieSpan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBoxCoinScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view receives no layout parameters from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBoxCoinScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. A given parent only supplies
    // layout parameters, and the addView below does the attaching when attachToParent is true.
    View root = inflater.inflate(R.layout.view_box_coin_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all thirteen lookups succeed. findChildViewById searches under
   * rootView's children, so these lookups never match the root's own ID.
   */
  @NonNull
  public static ViewBoxCoinScanBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run in this declared order, which decides which ID the exception names when
      // several views are absent.
      id = R.id.clNoteContent;
      ConstraintLayout clNoteContent = ViewBindings.findChildViewById(rootView, id);
      if (clNoteContent == null) {
        break missingId;
      }

      id = R.id.coinLeftSpan;
      View coinLeftSpan = ViewBindings.findChildViewById(rootView, id);
      if (coinLeftSpan == null) {
        break missingId;
      }

      id = R.id.coinRightSpan;
      View coinRightSpan = ViewBindings.findChildViewById(rootView, id);
      if (coinRightSpan == null) {
        break missingId;
      }

      id = R.id.coinTopSpan;
      View coinTopSpan = ViewBindings.findChildViewById(rootView, id);
      if (coinTopSpan == null) {
        break missingId;
      }

      id = R.id.flNoteTipsRoot;
      FrameLayout flNoteTipsRoot = ViewBindings.findChildViewById(rootView, id);
      if (flNoteTipsRoot == null) {
        break missingId;
      }

      id = R.id.ivCoinOne;
      ImageView ivCoinOne = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinOne == null) {
        break missingId;
      }

      id = R.id.ivCoinTwo;
      ImageView ivCoinTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinTwo == null) {
        break missingId;
      }

      id = R.id.ivNoteOne;
      ImageView ivNoteOne = ViewBindings.findChildViewById(rootView, id);
      if (ivNoteOne == null) {
        break missingId;
      }

      id = R.id.ivScanLine;
      ScanLineRoundImageView ivScanLine = ViewBindings.findChildViewById(rootView, id);
      if (ivScanLine == null) {
        break missingId;
      }

      id = R.id.lottieBottomTxtCenter;
      View lottieBottomTxtCenter = ViewBindings.findChildViewById(rootView, id);
      if (lottieBottomTxtCenter == null) {
        break missingId;
      }

      id = R.id.lottieBottomTxtHeight;
      View lottieBottomTxtHeight = ViewBindings.findChildViewById(rootView, id);
      if (lottieBottomTxtHeight == null) {
        break missingId;
      }

      id = R.id.noteLottie;
      LottieAnimationView noteLottie = ViewBindings.findChildViewById(rootView, id);
      if (noteLottie == null) {
        break missingId;
      }

      id = R.id.viewLottieSpan;
      View viewLottieSpan = ViewBindings.findChildViewById(rootView, id);
      if (viewLottieSpan == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root of another type throws
      // ClassCastException here rather than the missing-view exception.
      return new ViewBoxCoinScanBinding((ConstraintLayout) rootView, clNoteContent, coinLeftSpan,
          coinRightSpan, coinTopSpan, flNoteTipsRoot, ivCoinOne, ivCoinTwo, ivNoteOne, ivScanLine,
          lottieBottomTxtCenter, lottieBottomTxtHeight, noteLottie, viewLottieSpan);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing ivScanLine
    // makes the message end with the name of R.id.ivScanLine. It throws
    // Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
