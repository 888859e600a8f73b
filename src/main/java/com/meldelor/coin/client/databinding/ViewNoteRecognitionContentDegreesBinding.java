/*
 * Binds the view_note_recognition_content_degrees layout, a ConstraintLayout holding two framed
 * coin images with delete buttons, obverse and reverse background images, a guideline, a focus
 * view, an animation view, a hint text and a framed rectangle. Either inflate overload builds the
 * root and optionally adds it to a parent, then calls bind. bind treats the root as clNoteRootView
 * and looks up every other child by id in declaration order. The first absent id aborts binding
 * with an exception, so a returned binding never holds a null field.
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
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ViewNoteRecognitionContentDegreesBinding implements ViewBinding {
  /**
   * Root of the layout, or whatever view bind received, after a cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child: bind stores the root itself here, so this field and getRoot() return the same
   * view.
   */
  @NonNull
  public final ConstraintLayout clNoteRootView;

  @NonNull
  public final WPTShapeFrameLayout flImgOne;

  @NonNull
  public final WPTShapeFrameLayout flImgTwo;

  /**
   * Plain View type, so any view class under imgSpacing satisfies bind.
   */
  @NonNull
  public final View imgSpacing;

  @NonNull
  public final RoundedImageView ivCoinOne;

  @NonNull
  public final RoundedImageView ivCoinTwo;

  @NonNull
  public final FancyImageView ivDeleteOne;

  @NonNull
  public final FancyImageView ivDeleteTwo;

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

  /**
   * Backed by R.id.tv_rect_hint, the one snake_case id here. A layout edit must keep that exact id
   * or bind throws.
   */
  @NonNull
  public final TextView tvRectHint;

  @NonNull
  public final WPTShapeFrameLayout viewRecongizeRect;

  /**
   * Only bind calls this constructor, after checking every argument for null.
   */
  private ViewNoteRecognitionContentDegreesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoteRootView, @NonNull WPTShapeFrameLayout flImgOne,
      @NonNull WPTShapeFrameLayout flImgTwo, @NonNull View imgSpacing,
      @NonNull RoundedImageView ivCoinOne, @NonNull RoundedImageView ivCoinTwo,
      @NonNull FancyImageView ivDeleteOne, @NonNull FancyImageView ivDeleteTwo,
      @NonNull ImageView ivObverseBg, @NonNull ImageView ivReverseBg,
      @NonNull Guideline levelMiddleLine, @NonNull NoteFocusView noteFocusView,
      @NonNull TurnLottieView turnLottieView, @NonNull TextView tvRectHint,
      @NonNull WPTShapeFrameLayout viewRecongizeRect) {
    this.rootView = rootView;
    this.clNoteRootView = clNoteRootView;
    this.flImgOne = flImgOne;
    this.flImgTwo = flImgTwo;
    this.imgSpacing = imgSpacing;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoteRecognitionContentDegreesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, yielding a detached root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoteRecognitionContentDegreesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params. With attach set to false,
    // the root is not yet added.
    View root = inflater.inflate(R.layout.view_note_recognition_content_degrees, parent, false);
    if (attachToParent) {
      // Executed only when attachToParent is true, so callers choosing that must pass a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoteRecognitionContentDegreesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException at this line, before any
      // child lookup runs.
      ConstraintLayout clNoteRootView = (ConstraintLayout) rootView;

      // Each step stores the id before the lookup, so a break leaves id pointing at the view that
      // was not found. With flImgOne present but flImgTwo absent, the message names flImgTwo.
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

      id = R.id.imgSpacing;
      View imgSpacing = ViewBindings.findChildViewById(rootView, id);
      if (imgSpacing == null) {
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
      FancyImageView ivDeleteOne = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteOne == null) {
        break missingId;
      }

      id = R.id.ivDeleteTwo;
      FancyImageView ivDeleteTwo = ViewBindings.findChildViewById(rootView, id);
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

      // The root is passed twice, once cast for the root field and once as clNoteRootView, so both
      // fields hold the same instance.
      return new ViewNoteRecognitionContentDegreesBinding((ConstraintLayout) rootView,
          clNoteRootView, flImgOne, flImgTwo, imgSpacing, ivCoinOne, ivCoinTwo, ivDeleteOne,
          ivDeleteTwo, ivObverseBg, ivReverseBg, levelMiddleLine, noteFocusView, turnLottieView,
          tvRectHint, viewRecongizeRect);
    }
    // getResourceName gives the id as package:type/entry text, so the message names the first
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
