/*
 * Holds typed references to the views of the letter photography layout, so screen code can reach
 * them without repeated lookups. Both inflate overloads build the view tree from
 * R.layout.activity_letter_photography and pass its root to bind. bind looks up eleven required
 * child views in a fixed order. It then either returns a binding wrapping them all or throws an
 * exception naming the first absent id. Once built, a binding does not change: every field is
 * final and is set only by the private constructor.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.TakeCaptureButton;
import com.meldelor.coin.client.widgets.note.NoteFocusView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Instances come only from bind, so any binding that exists has every view field non-null.
 */
public final class ActivityLetterPhotographyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewView cameraPreviewView;

  @NonNull
  public final ConstraintLayout clBottomRoot;

  @NonNull
  public final ConstraintLayout clCameraPreviewView;

  @NonNull
  public final RoundedImageView ivAlbum;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RoundedImageView ivFlashlight;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final NoteFocusView noteFocusView;

  @NonNull
  public final TakeCaptureButton takeImage;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewStatusBar;

  /**
   * Private so that the null checks in bind cannot be bypassed; the parameters arrive in the same
   * order in which bind resolves them.
   */
  private ActivityLetterPhotographyBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView cameraPreviewView, @NonNull ConstraintLayout clBottomRoot,
      @NonNull ConstraintLayout clCameraPreviewView, @NonNull RoundedImageView ivAlbum,
      @NonNull ImageView ivCancel, @NonNull RoundedImageView ivFlashlight,
      @NonNull ImageView ivFrame, @NonNull NoteFocusView noteFocusView,
      @NonNull TakeCaptureButton takeImage, @NonNull TextView tvTips, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.cameraPreviewView = cameraPreviewView;
    this.clBottomRoot = clBottomRoot;
    this.clCameraPreviewView = clCameraPreviewView;
    this.ivAlbum = ivAlbum;
    this.ivCancel = ivCancel;
    this.ivFlashlight = ivFlashlight;
    this.ivFrame = ivFrame;
    this.noteFocusView = noteFocusView;
    this.takeImage = takeImage;
    this.tvTips = tvTips;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLetterPhotographyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLetterPhotographyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent while putting off the attach. parent must be non-null whenever attachToParent is
    // true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_letter_photography, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLetterPhotographyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order matters only for errors: if both cameraPreviewView and tvTips were absent,
      // the exception would name cameraPreviewView, because the block exits at the first null.
      id = R.id.cameraPreviewView;
      PreviewView cameraPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewView == null) {
        break missingId;
      }

      id = R.id.clBottomRoot;
      ConstraintLayout clBottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (clBottomRoot == null) {
        break missingId;
      }

      id = R.id.clCameraPreviewView;
      ConstraintLayout clCameraPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (clCameraPreviewView == null) {
        break missingId;
      }

      id = R.id.ivAlbum;
      RoundedImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivFlashlight;
      RoundedImageView ivFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashlight == null) {
        break missingId;
      }

      id = R.id.ivFrame;
      ImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.noteFocusView;
      NoteFocusView noteFocusView = ViewBindings.findChildViewById(rootView, id);
      if (noteFocusView == null) {
        break missingId;
      }

      id = R.id.takeImage;
      TakeCaptureButton takeImage = ViewBindings.findChildViewById(rootView, id);
      if (takeImage == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.viewStatusBar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type fails here with
      // ClassCastException even when every child was found.
      return new ActivityLetterPhotographyBinding((ConstraintLayout) rootView, cameraPreviewView,
          clBottomRoot, clCameraPreviewView, ivAlbum, ivCancel, ivFlashlight, ivFrame, noteFocusView,
          takeImage, tvTips, viewStatusBar);
    }
    // Reached only through a break, so id still holds the resource id of the missing view, which
    // getResourceName turns into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
