/*
 * Inflates the pure-mode coin recognition layout and holds typed references to its root and seven
 * child views. Both inflate overloads hand the view to bind, and bind calls the private
 * constructor only after every lookup has succeeded. Otherwise it throws with the absent id.
 * Unlike the other bindings here, it looks up two children before it casts the root to
 * ConstraintLayout, and that order decides which error a faulty layout produces.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.util.yolov8.ScanImageView;
import com.meldelor.coin.client.widgets.camera.TurnLottieView;
import com.meldelor.coin.client.widgets.coin.CameraGesturePreView;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ViewCoinRecognitionContentPureModeBinding implements ViewBinding {
  /**
   * Exposed through getRoot and typed as ConstraintLayout, the same class the cast in bind
   * demands.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WPTShapeFrameLayout bottomMaskLayer;

  @NonNull
  public final CameraGesturePreView cameraGesturePreView;

  /**
   * Refers to the same object as rootView; it is filled by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout clCoinRootView;

  @NonNull
  public final WPTShapeFrameLayout flFrame;

  @NonNull
  public final ScanImageView ivScan;

  @NonNull
  public final TurnLottieView turnLottieView;

  @NonNull
  public final WPTShapeTextView tvFrameContentBottom;

  @NonNull
  public final WPTShapeTextView tvFrameContentTop;

  /**
   * Leaves the root detached and without parent-derived LayoutParams; the caller must attach it.
   */
  @NonNull
  public static ViewCoinRecognitionContentPureModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoinRecognitionContentPureModeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so the parent can shape LayoutParams without the
    // inflater adding the view itself.
    View root = inflater.inflate(R.layout.view_coin_recognition_content_pure_mode, parent, false);
    // A null parent with a true flag ends in a NullPointerException here.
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

  private ViewCoinRecognitionContentPureModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull WPTShapeFrameLayout bottomMaskLayer,
      @NonNull CameraGesturePreView cameraGesturePreView,
      @NonNull ConstraintLayout clCoinRootView, @NonNull WPTShapeFrameLayout flFrame,
      @NonNull ScanImageView ivScan, @NonNull TurnLottieView turnLottieView,
      @NonNull WPTShapeTextView tvFrameContentBottom, @NonNull WPTShapeTextView tvFrameContentTop) {
    this.rootView = rootView;
    this.bottomMaskLayer = bottomMaskLayer;
    this.cameraGesturePreView = cameraGesturePreView;
    this.clCoinRootView = clCoinRootView;
    this.flFrame = flFrame;
    this.ivScan = ivScan;
    this.turnLottieView = turnLottieView;
    this.tvFrameContentBottom = tvFrameContentBottom;
    this.tvFrameContentTop = tvFrameContentTop;
  }

  @NonNull
  public static ViewCoinRecognitionContentPureModeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing leaves the block with its id.
    int id;
    missingId: {
      // bottomMaskLayer is checked first, even before the root is cast.
      id = R.id.bottomMaskLayer;
      WPTShapeFrameLayout bottomMaskLayer = ViewBindings.findChildViewById(rootView, id);
      if (bottomMaskLayer == null) {
        break missingId;
      }

      id = R.id.cameraGesturePreView;
      CameraGesturePreView cameraGesturePreView = ViewBindings.findChildViewById(rootView, id);
      if (cameraGesturePreView == null) {
        break missingId;
      }

      // Because the cast comes after two lookups, a wrongly typed root whose layout also lacks
      // bottomMaskLayer or cameraGesturePreView reports the missing id, not a ClassCastException.
      ConstraintLayout clCoinRootView = (ConstraintLayout) rootView;

      id = R.id.flFrame;
      WPTShapeFrameLayout flFrame = ViewBindings.findChildViewById(rootView, id);
      if (flFrame == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ScanImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.turnLottieView;
      TurnLottieView turnLottieView = ViewBindings.findChildViewById(rootView, id);
      if (turnLottieView == null) {
        break missingId;
      }

      id = R.id.tvFrameContentBottom;
      WPTShapeTextView tvFrameContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameContentBottom == null) {
        break missingId;
      }

      id = R.id.tvFrameContentTop;
      WPTShapeTextView tvFrameContentTop = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameContentTop == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and clCoinRootView end up as one
      // object.
      return new ViewCoinRecognitionContentPureModeBinding((ConstraintLayout) rootView,
          bottomMaskLayer, cameraGesturePreView, clCoinRootView, flFrame, ivScan, turnLottieView,
          tvFrameContentBottom, tvFrameContentTop);
    }
    // If both bottomMaskLayer and flFrame are absent, only bottomMaskLayer is named, since the
    // block is left at the first failing check; restoring it exposes flFrame on the next call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
