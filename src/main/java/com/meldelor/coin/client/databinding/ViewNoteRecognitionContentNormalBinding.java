/*
 * Wraps the note-recognition content layout in an object holding typed references to its root
 * ConstraintLayout and thirteen child views, so callers look each view up only once. Either
 * inflate overload builds the root view and hands it to bind. bind checks each required child id
 * in a fixed order and builds an instance only when every one is found. If a child is absent, the
 * lookup stops at that id and a NullPointerException naming the resource is thrown, so a layout
 * edit that drops or renames one of these ids fails on the first inflate.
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

public final class ViewNoteRecognitionContentNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final TextView tvRectHint;

  @NonNull
  public final WPTShapeFrameLayout viewRecongizeRect;

  private ViewNoteRecognitionContentNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoteRootView, @NonNull WPTShapeFrameLayout flImgOne,
      @NonNull WPTShapeFrameLayout flImgTwo, @NonNull RoundedImageView ivCoinOne,
      @NonNull RoundedImageView ivCoinTwo, @NonNull FancyImageView ivDeleteOne,
      @NonNull FancyImageView ivDeleteTwo, @NonNull ImageView ivObverseBg,
      @NonNull ImageView ivReverseBg, @NonNull Guideline levelMiddleLine,
      @NonNull NoteFocusView noteFocusView, @NonNull TurnLottieView turnLottieView,
      @NonNull TextView tvRectHint, @NonNull WPTShapeFrameLayout viewRecongizeRect) {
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoteRecognitionContentNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoteRecognitionContentNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's own root and not
    // parent; parent still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.view_note_recognition_content_normal, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoteRecognitionContentNormalBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout; any other view type fails this cast with a
    // ClassCastException before any child lookup runs.
    ConstraintLayout clNoteRootView = (ConstraintLayout) rootView;

    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id set to the
    // first required view that was not found. When several views are absent, the order of these
    // checks decides which name the error reports.
    missingId: {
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

      // Reached only when all thirteen lookups succeeded; rootView is passed twice, once as the
      // private root and once as clNoteRootView.
      return new ViewNoteRecognitionContentNormalBinding((ConstraintLayout) rootView,
          clNoteRootView, flImgOne, flImgTwo, ivCoinOne, ivCoinTwo, ivDeleteOne, ivDeleteTwo,
          ivObverseBg, ivReverseBg, levelMiddleLine, noteFocusView, turnLottieView, tvRectHint,
          viewRecongizeRect);
    }
    // Converts the failing numeric id into its full resource name in package:type/entry form, so
    // the message names the view, for example flImgTwo, and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
