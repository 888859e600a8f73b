/*
 * Wraps an inflated recognition-content layout in fourteen typed view references, one of which is
 * the root itself under a second name. Both inflate overloads inflate the layout and delegate to
 * bind. bind casts the root, looks up thirteen descendants by ID, and throws a
 * NullPointerException naming the first absent one. Otherwise it passes everything to the private
 * constructor. The root must be a ConstraintLayout, because bind casts it before any lookup.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.camera.TurnLottieView;
import com.meldelor.coin.client.widgets.note.NoteFocusView;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ViewBoxRecognitionContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the cast root instead of searching.
   */
  @NonNull
  public final ConstraintLayout clNoteRootView;

  @NonNull
  public final WPTShapeFrameLayout flImgOne;

  @NonNull
  public final WPTShapeFrameLayout flImgTwo;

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
  public final NoteFocusView noteFocusView;

  @NonNull
  public final TurnLottieView turnLottieView;

  @NonNull
  public final TextView tvRectHint;

  @NonNull
  public final WPTShapeFrameLayout viewRecongizeRect;

  /**
   * Only stores references; bind, its only caller, has already checked every argument for null.
   */
  private ViewBoxRecognitionContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoteRootView, @NonNull WPTShapeFrameLayout flImgOne,
      @NonNull WPTShapeFrameLayout flImgTwo, @NonNull RoundedImageView ivCoinOne,
      @NonNull RoundedImageView ivCoinTwo, @NonNull ImageView ivDeleteOne,
      @NonNull ImageView ivDeleteTwo, @NonNull ImageView ivObverseBg, @NonNull ImageView ivReverseBg,
      @NonNull Guideline levelMiddleLine, @NonNull NoteFocusView noteFocusView,
      @NonNull TurnLottieView turnLottieView, @NonNull TextView tvRectHint,
      @NonNull WPTShapeFrameLayout viewRecongizeRect) {
    this.rootView = rootView;
    this.clNoteRootView = clNoteRootView;
    this.flImgOne = flImgOne;
    this.flImgTwo = flImgTwo;
    this.ivCoinOne = ivCoinOne;
    this.ivCoinTwo = ivCoinTwo;
    this.ivDeleteOne = ivDeleteOne;
    this.ivDeleteTwo = ivDeleteTwo;
    this.ivObverseBg = ivObverseBg;
    this.ivReverseBg = ivReverseBg;
    this.levelMiddleLine = levelMiddleLine;
    this.noteFocusView = noteFocusView;
    this.turnLottieView = turnLottieView;
    this.tvRectHint = tvRectHint;
    this.viewRecongizeRect = viewRecongizeRect;
  }

  /**
   * Returns the ConstraintLayout root, which is the same instance as clNoteRootView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBoxRecognitionContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root receives no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBoxRecognitionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so parent can supply layout parameters without the inflater
    // attaching the view; the explicit addView below attaches only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_box_recognition_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBoxRecognitionContentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // findChildViewById searches only beneath rootView, so it cannot find the root's own ID.
      // This cast also throws ClassCastException for a non-ConstraintLayout root before any
      // lookup.
      ConstraintLayout clNoteRootView = (ConstraintLayout) rootView;

      id = R.id.flImgOne;
      WPTShapeFrameLayout flImgOne = ViewBindings.findChildViewById(rootView, id);
      if (flImgOne == null) {
        break missingId;
      }

      id = R.id.flImgTwo;
      WPTShapeFrameLayout flImgTwo = ViewBindings.findChildViewById(rootView, id);
      if (flImgTwo == null) {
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

      id = R.id.noteFocusView;
      NoteFocusView noteFocusView = ViewBindings.findChildViewById(rootView, id);
      if (noteFocusView == null) {
        break missingId;
      }

      id = R.id.turnLottieView;
      TurnLottieView turnLottieView = ViewBindings.findChildViewById(rootView, id);
      if (turnLottieView == null) {
        break missingId;
      }

      // The layout ID is tv_rect_hint while the field is tvRectHint, so searching the layout for
      // the field's name will not find this view.
      id = R.id.tv_rect_hint;
      TextView tvRectHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRectHint == null) {
        break missingId;
      }

      id = R.id.viewRecongizeRect;
      WPTShapeFrameLayout viewRecongizeRect = ViewBindings.findChildViewById(rootView, id);
      if (viewRecongizeRect == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null, which meets the constructor's
      // NonNull contract.
      return new ViewBoxRecognitionContentBinding((ConstraintLayout) rootView, clNoteRootView,
          flImgOne, flImgTwo, ivCoinOne, ivCoinTwo, ivDeleteOne, ivDeleteTwo, ivObverseBg,
          ivReverseBg, levelMiddleLine, noteFocusView, turnLottieView, tvRectHint,
          viewRecongizeRect);
    }
    // For example, if flImgOne and flImgTwo are found but ivCoinOne is absent, id holds
    // R.id.ivCoinOne when the block is left, so the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
