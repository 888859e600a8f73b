/*
 * Binds the views of the view_coin_recognition_content layout to typed final fields. Both inflate
 * methods end in bind, which looks up each required child by id and passes them to the private
 * constructor, or throws naming the first missing id. Fields are set once and never reassigned,
 * and clCoinRootView and the private rootView are the same object.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.coin.FramedModeView;
import com.meldelor.coin.client.widgets.coin.PureModeView;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ViewCoinRecognitionContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled by casting the root view in bind rather than by a lookup, so it is the object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout clCoinRootView;

  @NonNull
  public final WPTShapeFrameLayout flImgOne;

  @NonNull
  public final WPTShapeFrameLayout flImgTwo;

  @NonNull
  public final FramedModeView framedModeView;

  @NonNull
  public final RoundedImageView ivCoinOne;

  @NonNull
  public final RoundedImageView ivCoinTwo;

  @NonNull
  public final ImageView ivDeleteOne;

  @NonNull
  public final ImageView ivDeleteTwo;

  @NonNull
  public final ImageView ivObverseBg;

  @NonNull
  public final ImageView ivReverseBg;

  @NonNull
  public final Guideline levelMiddleLine;

  @NonNull
  public final PureModeView pureModeView;

  /**
   * Only bind calls this, after checking every argument for null; the ImageView and
   * RoundedImageView parameters sit in same-type runs, so their order must match the fields
   * exactly.
   */
  private ViewCoinRecognitionContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCoinRootView, @NonNull WPTShapeFrameLayout flImgOne,
      @NonNull WPTShapeFrameLayout flImgTwo, @NonNull FramedModeView framedModeView,
      @NonNull RoundedImageView ivCoinOne, @NonNull RoundedImageView ivCoinTwo,
      @NonNull ImageView ivDeleteOne, @NonNull ImageView ivDeleteTwo,
      @NonNull ImageView ivObverseBg, @NonNull ImageView ivReverseBg,
      @NonNull Guideline levelMiddleLine, @NonNull PureModeView pureModeView) {
    this.rootView = rootView;
    this.clCoinRootView = clCoinRootView;
    this.flImgOne = flImgOne;
    this.flImgTwo = flImgTwo;
    this.framedModeView = framedModeView;
    this.ivCoinOne = ivCoinOne;
    this.ivCoinTwo = ivCoinTwo;
    this.ivDeleteOne = ivDeleteOne;
    this.ivDeleteTwo = ivDeleteTwo;
    this.ivObverseBg = ivObverseBg;
    this.ivReverseBg = ivReverseBg;
    this.levelMiddleLine = levelMiddleLine;
    this.pureModeView = pureModeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoinRecognitionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoinRecognitionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root for bind, while parent still
    // supplies layout params; attachment happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_coin_recognition_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCoinRecognitionContentBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Here the cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-view check runs.
      ConstraintLayout clCoinRootView = (ConstraintLayout) rootView;

      id = R.id.flImgOne;
      // findChildViewById searches only the children of rootView; a null result breaks out with id
      // still set to R.id.flImgOne, so that id is the one named in the error.
      WPTShapeFrameLayout flImgOne = ViewBindings.findChildViewById(rootView, id);
      if (flImgOne == null) {
        break missingId;
      }

      id = R.id.flImgTwo;
      WPTShapeFrameLayout flImgTwo = ViewBindings.findChildViewById(rootView, id);
      if (flImgTwo == null) {
        break missingId;
      }

      id = R.id.framedModeView;
      FramedModeView framedModeView = ViewBindings.findChildViewById(rootView, id);
      if (framedModeView == null) {
        break missingId;
      }

      id = R.id.ivCoinOne;
      RoundedImageView ivCoinOne = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinOne == null) {
        break missingId;
      }

      id = R.id.ivCoinTwo;
      RoundedImageView ivCoinTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinTwo == null) {
        break missingId;
      }

      id = R.id.ivDeleteOne;
      ImageView ivDeleteOne = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteOne == null) {
        break missingId;
      }

      id = R.id.ivDeleteTwo;
      ImageView ivDeleteTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteTwo == null) {
        break missingId;
      }

      id = R.id.ivObverseBg;
      ImageView ivObverseBg = ViewBindings.findChildViewById(rootView, id);
      if (ivObverseBg == null) {
        break missingId;
      }

      id = R.id.ivReverseBg;
      ImageView ivReverseBg = ViewBindings.findChildViewById(rootView, id);
      if (ivReverseBg == null) {
        break missingId;
      }

      id = R.id.levelMiddleLine;
      Guideline levelMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (levelMiddleLine == null) {
        break missingId;
      }

      // Last lookup: getting past it means every required view was found.
      id = R.id.pureModeView;
      PureModeView pureModeView = ViewBindings.findChildViewById(rootView, id);
      if (pureModeView == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, giving the same object already held in
      // clCoinRootView.
      return new ViewCoinRecognitionContentBinding((ConstraintLayout) rootView, clCoinRootView,
          flImgOne, flImgTwo, framedModeView, ivCoinOne, ivCoinTwo, ivDeleteOne, ivDeleteTwo,
          ivObverseBg, ivReverseBg, levelMiddleLine, pureModeView);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:id/name
    // string, for example one ending in :id/ivDeleteTwo when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time with a readable id, rather than later as a null field
    // dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
