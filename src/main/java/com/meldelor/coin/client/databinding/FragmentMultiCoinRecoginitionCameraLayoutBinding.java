/*
 * Binds the fragment_multi_coin_recoginition_camera_layout layout to typed fields: ten children
 * found by id, among them a CameraX PreviewView, plus the ConstraintLayout root, exposed both
 * through getRoot() and as clRootView. The inflate overloads inflate the layout and pass its root
 * to bind. bind checks the children in field order and throws a NullPointerException naming the
 * first missing id. A binding exists only if all ten were found.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.TakeCaptureButton;
import com.meldelor.coin.client.widgets.coin.MultiCoinRecognitionContentView;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentMultiCoinRecoginitionCameraLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewView cameraPreviewView;

  @NonNull
  public final ConstraintLayout clBottomRoot;

  @NonNull
  public final ConstraintLayout clCameraPreviewView;

  /**
   * Same object as rootView: bind assigns the root here instead of searching children, so
   * clRootView can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final ConstraintLayout clTopRoot;

  /**
   * Typed LinearLayout: the view under R.id.ivCancel must be a LinearLayout or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout ivCancel;

  @NonNull
  public final RoundedImageView ivFlashlight;

  @NonNull
  public final MultiCoinRecognitionContentView multiCoinContentView;

  @NonNull
  public final TakeCaptureButton takeImage;

  @NonNull
  public final WPTShapeLinearLayout tvGuide;

  @NonNull
  public final WPTShapeTextView tvZoomRatio;

  private FragmentMultiCoinRecoginitionCameraLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView cameraPreviewView, @NonNull ConstraintLayout clBottomRoot,
      @NonNull ConstraintLayout clCameraPreviewView, @NonNull ConstraintLayout clRootView,
      @NonNull ConstraintLayout clTopRoot, @NonNull LinearLayout ivCancel,
      @NonNull RoundedImageView ivFlashlight,
      @NonNull MultiCoinRecognitionContentView multiCoinContentView,
      @NonNull TakeCaptureButton takeImage, @NonNull WPTShapeLinearLayout tvGuide,
      @NonNull WPTShapeTextView tvZoomRatio) {
    this.rootView = rootView;
    this.cameraPreviewView = cameraPreviewView;
    this.clBottomRoot = clBottomRoot;
    this.clCameraPreviewView = clCameraPreviewView;
    this.clRootView = clRootView;
    this.clTopRoot = clTopRoot;
    this.ivCancel = ivCancel;
    this.ivFlashlight = ivFlashlight;
    this.multiCoinContentView = multiCoinContentView;
    this.takeImage = takeImage;
    this.tvGuide = tvGuide;
    this.tvZoomRatio = tvZoomRatio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiCoinRecoginitionCameraLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiCoinRecoginitionCameraLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root for bind. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_multi_coin_recoginition_camera_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiCoinRecoginitionCameraLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before its lookup, so the value left on a break names the missing view.
      // Example: if cameraPreviewView is found but cl_bottom_root is not, id is
      // R.id.cl_bottom_root, and that name goes into the exception.
      id = R.id.cameraPreviewView;
      PreviewView cameraPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewView == null) {
        break missingId;
      }

      // The id is cl_bottom_root in snake case while the field is clBottomRoot; search the layout
      // by the id, not the field name.
      id = R.id.cl_bottom_root;
      ConstraintLayout clBottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (clBottomRoot == null) {
        break missingId;
      }

      id = R.id.clCameraPreviewView;
      ConstraintLayout clCameraPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (clCameraPreviewView == null) {
        break missingId;
      }

      // Takes the root itself rather than a child, so this step cannot break out of the block. id
      // still holds R.id.clCameraPreviewView until the cl_top_root step resets it.
      ConstraintLayout clRootView = (ConstraintLayout) rootView;

      id = R.id.cl_top_root;
      ConstraintLayout clTopRoot = ViewBindings.findChildViewById(rootView, id);
      if (clTopRoot == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      LinearLayout ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivFlashlight;
      RoundedImageView ivFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashlight == null) {
        break missingId;
      }

      id = R.id.multiCoinContentView;
      MultiCoinRecognitionContentView multiCoinContentView = ViewBindings.findChildViewById(rootView, id);
      if (multiCoinContentView == null) {
        break missingId;
      }

      id = R.id.takeImage;
      TakeCaptureButton takeImage = ViewBindings.findChildViewById(rootView, id);
      if (takeImage == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      WPTShapeLinearLayout tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tvZoomRatio;
      WPTShapeTextView tvZoomRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvZoomRatio == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here even after all ten lookups succeed.
      return new FragmentMultiCoinRecoginitionCameraLayoutBinding((ConstraintLayout) rootView,
          cameraPreviewView, clBottomRoot, clCameraPreviewView, clRootView, clTopRoot, ivCancel,
          ivFlashlight, multiCoinContentView, takeImage, tvGuide, tvZoomRatio);
    }
    // Reached only by a break. getResourceName throws Resources.NotFoundException if the id is not
    // a known resource, so the message needs a valid id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
