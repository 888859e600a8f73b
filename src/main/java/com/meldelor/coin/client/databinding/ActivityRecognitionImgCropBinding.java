/*
 * Collects typed references to the crop screen's views under a ConstraintLayout root. These are
 * three ImageViews, a FrameLayout crop area, a BezierArcScaleView dial, the cancel, confirm, reset
 * and title texts, and a status bar view. Every instance comes from bind, called either directly
 * on an existing view or after an inflate overload builds activity_recognition_img_crop. bind
 * checks ten ids in a fixed order and stops at the first one that is absent, so a failure reports
 * only one missing id.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.meldelor.coin.lib.widgets.layout.BezierArcScaleView;

public final class ActivityRecognitionImgCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRestore;

  @NonNull
  public final ImageView ivRotundity;

  @NonNull
  public final ImageView ivSquare;

  @NonNull
  public final FrameLayout picCropView;

  @NonNull
  public final BezierArcScaleView rotationDial;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final WPTShapeTextView tvReset;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewStatusBar;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind passes only
   * views it has already found.
   */
  private ActivityRecognitionImgCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRestore, @NonNull ImageView ivRotundity, @NonNull ImageView ivSquare,
      @NonNull FrameLayout picCropView, @NonNull BezierArcScaleView rotationDial,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull WPTShapeTextView tvReset,
      @NonNull TextView tvTitle, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.ivRestore = ivRestore;
    this.ivRotundity = ivRotundity;
    this.ivSquare = ivSquare;
    this.picCropView = picCropView;
    this.rotationDial = rotationDial;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecognitionImgCropBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the root's
    // layout_width and layout_height from the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecognitionImgCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed whatever attachToParent says, so the inflated layout root comes back instead
    // of parent, and that root is what bind receives.
    View root = inflater.inflate(R.layout.activity_recognition_img_crop, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException, so
      // callers that pass true must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecognitionImgCropBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivRestore;
      // findChildViewById searches the root's descendants by id and returns null when no view
      // matches. That null is the signal that triggers the break.
      ImageView ivRestore = ViewBindings.findChildViewById(rootView, id);
      if (ivRestore == null) {
        break missingId;
      }

      id = R.id.ivRotundity;
      ImageView ivRotundity = ViewBindings.findChildViewById(rootView, id);
      if (ivRotundity == null) {
        break missingId;
      }

      id = R.id.ivSquare;
      ImageView ivSquare = ViewBindings.findChildViewById(rootView, id);
      if (ivSquare == null) {
        break missingId;
      }

      id = R.id.picCropView;
      FrameLayout picCropView = ViewBindings.findChildViewById(rootView, id);
      if (picCropView == null) {
        break missingId;
      }

      id = R.id.rotationDial;
      BezierArcScaleView rotationDial = ViewBindings.findChildViewById(rootView, id);
      if (rotationDial == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvReset;
      WPTShapeTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewStatusBar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. A view of another type passed
      // to bind would fail here with a ClassCastException, even after every lookup succeeded.
      return new ActivityRecognitionImgCropBinding((ConstraintLayout) rootView, ivRestore,
          ivRotundity, ivSquare, picCropView, rotationDial, tvCancel, tvConfirm, tvReset, tvTitle,
          viewStatusBar);
    }
    // Example: if tvReset is absent, the seven lookups before it have succeeded and id still
    // equals R.id.tvReset. getResourceName turns that id into its full package:id/tvReset name,
    // which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
