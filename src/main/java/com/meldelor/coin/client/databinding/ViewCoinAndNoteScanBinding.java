/*
 * Holds direct references to the eleven required child views of a ConstraintLayout-rooted layout,
 * which mixes plain views, image views, a FrameLayout, a ScanLineRoundImageView and a
 * LottieAnimationView. Callers get an instance through inflate, which builds the tree detached,
 * adds it to a parent if asked and then calls bind. They can also call bind on a tree they already
 * have. bind checks the children in a fixed order and throws on the first absent one, so a
 * returned binding always has every field set.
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

public final class ViewCoinAndNoteScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoteContent;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for the
   * other View-typed fields.
   */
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

  @NonNull
  public static ViewCoinAndNoteScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with false gives a detached root that the caller must place into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoinAndNoteScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout's root rather than the parent; that root
    // is what bind needs to search and cast.
    View root = inflater.inflate(R.layout.view_coin_and_note_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null.
   */
  private ViewCoinAndNoteScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoteContent, @NonNull View coinTopSpan,
      @NonNull FrameLayout flNoteTipsRoot, @NonNull ImageView ivCoinOne,
      @NonNull ImageView ivCoinTwo, @NonNull ImageView ivNoteOne,
      @NonNull ScanLineRoundImageView ivScanLine, @NonNull View lottieBottomTxtCenter,
      @NonNull View lottieBottomTxtHeight, @NonNull LottieAnimationView noteLottie,
      @NonNull View viewLottieSpan) {
    this.rootView = rootView;
    this.clNoteContent = clNoteContent;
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

  @NonNull
  public static ViewCoinAndNoteScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eleven lookups run from clNoteContent to viewLottieSpan, and each one overwrites id before
    // searching. For example, if ivScanLine is missing, the first six succeed, id equals
    // R.id.ivScanLine at the break, and that resource name is reported.
    missingId: {
      id = R.id.clNoteContent;
      ConstraintLayout clNoteContent = ViewBindings.findChildViewById(rootView, id);
      if (clNoteContent == null) {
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
      // findChildViewById is generic, so the result is assigned to ScanLineRoundImageView without
      // a written cast; a view of another class under this id would fail with ClassCastException
      // at this assignment.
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

      // The root is cast only after all children are found, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException here, not as a missing-view error.
      return new ViewCoinAndNoteScanBinding((ConstraintLayout) rootView, clNoteContent, coinTopSpan,
          flNoteTipsRoot, ivCoinOne, ivCoinTwo, ivNoteOne, ivScanLine, lottieBottomTxtCenter,
          lottieBottomTxtHeight, noteLottie, viewLottieSpan);
    }
    // Views found before the failure are discarded; only the failing id's resource name reaches
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
