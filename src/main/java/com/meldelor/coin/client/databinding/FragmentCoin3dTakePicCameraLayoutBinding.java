/*
 * Binds the camera-capture screen layout to typed view fields so callers never look views up by id
 * themselves. Either inflate overload builds the view tree and passes its root to bind, which
 * fetches all the required child views in a fixed order. If every view is present, bind passes
 * them to the private constructor and the resulting object holds them for as long as the caller
 * keeps it. If any view is absent, bind throws, naming the first missing id, so a half-filled
 * binding is never returned.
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
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.TakeCaptureButton;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

/**
 * Each instance is immutable once built, and every field is set from a view that bind has already
 * found, so no field is ever null.
 */
public final class FragmentCoin3dTakePicCameraLayoutBinding implements ViewBinding {
  /**
   * Holds the same object as clRootView, because bind casts the layout root into both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewView cameraPreviewView;

  @NonNull
  public final ConstraintLayout clBottomRoot;

  @NonNull
  public final ConstraintLayout clCameraPreviewView;

  @NonNull
  public final ConstraintLayout clReTakeContain;

  @NonNull
  public final ConstraintLayout clReqCameraPermissions;

  /**
   * Not a child lookup: this is the layout root itself, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final ConstraintLayout clTakeContain;

  @NonNull
  public final ConstraintLayout clTopRoot;

  @NonNull
  public final FrameLayout coinContain;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivCropComplete;

  @NonNull
  public final ImageView ivFlashlight;

  @NonNull
  public final TextView ivTips;

  @NonNull
  public final TakeCaptureButton takeImage;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final WPTShapeTextView tvReqPermissionBtn;

  @NonNull
  public final TextView tvReqPermissionDescription;

  @NonNull
  public final TextView tvReqPermissionTitle;

  @NonNull
  public final TextView tvRetakePic;

  /**
   * Private so that bind is the only way to build an instance, and bind calls it only after all
   * nineteen child lookups succeed.
   */
  private FragmentCoin3dTakePicCameraLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView cameraPreviewView, @NonNull ConstraintLayout clBottomRoot,
      @NonNull ConstraintLayout clCameraPreviewView, @NonNull ConstraintLayout clReTakeContain,
      @NonNull ConstraintLayout clReqCameraPermissions, @NonNull ConstraintLayout clRootView,
      @NonNull ConstraintLayout clTakeContain, @NonNull ConstraintLayout clTopRoot,
      @NonNull FrameLayout coinContain, @NonNull ImageView ivCancel,
      @NonNull ImageView ivCropComplete, @NonNull ImageView ivFlashlight, @NonNull TextView ivTips,
      @NonNull TakeCaptureButton takeImage, @NonNull TextView tvAlbum,
      @NonNull WPTShapeTextView tvReqPermissionBtn, @NonNull TextView tvReqPermissionDescription,
      @NonNull TextView tvReqPermissionTitle, @NonNull TextView tvRetakePic) {
    this.rootView = rootView;
    this.cameraPreviewView = cameraPreviewView;
    this.clBottomRoot = clBottomRoot;
    this.clCameraPreviewView = clCameraPreviewView;
    this.clReTakeContain = clReTakeContain;
    this.clReqCameraPermissions = clReqCameraPermissions;
    this.clRootView = clRootView;
    this.clTakeContain = clTakeContain;
    this.clTopRoot = clTopRoot;
    this.coinContain = coinContain;
    this.ivCancel = ivCancel;
    this.ivCropComplete = ivCropComplete;
    this.ivFlashlight = ivFlashlight;
    this.ivTips = ivTips;
    this.takeImage = takeImage;
    this.tvAlbum = tvAlbum;
    this.tvReqPermissionBtn = tvReqPermissionBtn;
    this.tvReqPermissionDescription = tvReqPermissionDescription;
    this.tvReqPermissionTitle = tvReqPermissionTitle;
    this.tvRetakePic = tvRetakePic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoin3dTakePicCameraLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without LayoutParams, so its layout_ attributes take
    // effect only once someone adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoin3dTakePicCameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build LayoutParams suited to the
    // parent's type without adding the view yet. The add happens just below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_coin_3d_take_pic_camera_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated and bound views come from the same tree, so the fields point at what is on screen
    // once attached.
    return bind(root);
  }

  @NonNull
  public static FragmentCoin3dTakePicCameraLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order written, and the first null ends the block. For example, if both
    // ivCancel and tvAlbum are missing, only ivCancel's id is reported, because it is checked
    // first.
    missingId: {
      id = R.id.cameraPreviewView;
      // Returns null when no view with this id exists beneath rootView. The result is assigned to
      // the declared type, so a view of another class under this id would throw ClassCastException
      // here.
      PreviewView cameraPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewView == null) {
        break missingId;
      }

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

      id = R.id.clReTakeContain;
      ConstraintLayout clReTakeContain = ViewBindings.findChildViewById(rootView, id);
      if (clReTakeContain == null) {
        break missingId;
      }

      id = R.id.clReqCameraPermissions;
      ConstraintLayout clReqCameraPermissions = ViewBindings.findChildViewById(rootView, id);
      if (clReqCameraPermissions == null) {
        break missingId;
      }

      // A cast rather than a search, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after five lookups have already passed.
      ConstraintLayout clRootView = (ConstraintLayout) rootView;

      id = R.id.clTakeContain;
      ConstraintLayout clTakeContain = ViewBindings.findChildViewById(rootView, id);
      if (clTakeContain == null) {
        break missingId;
      }

      id = R.id.cl_top_root;
      ConstraintLayout clTopRoot = ViewBindings.findChildViewById(rootView, id);
      if (clTopRoot == null) {
        break missingId;
      }

      id = R.id.coinContain;
      FrameLayout coinContain = ViewBindings.findChildViewById(rootView, id);
      if (coinContain == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivCropComplete;
      ImageView ivCropComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivCropComplete == null) {
        break missingId;
      }

      id = R.id.iv_flashlight;
      ImageView ivFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashlight == null) {
        break missingId;
      }

      id = R.id.ivTips;
      TextView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.take_image;
      TakeCaptureButton takeImage = ViewBindings.findChildViewById(rootView, id);
      if (takeImage == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tvReqPermissionBtn;
      WPTShapeTextView tvReqPermissionBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvReqPermissionBtn == null) {
        break missingId;
      }

      id = R.id.tvReqPermissionDescription;
      TextView tvReqPermissionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvReqPermissionDescription == null) {
        break missingId;
      }

      id = R.id.tvReqPermissionTitle;
      TextView tvReqPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReqPermissionTitle == null) {
        break missingId;
      }

      id = R.id.tvRetakePic;
      TextView tvRetakePic = ViewBindings.findChildViewById(rootView, id);
      if (tvRetakePic == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root is passed twice, once as rootView
      // and once as clRootView.
      return new FragmentCoin3dTakePicCameraLayoutBinding((ConstraintLayout) rootView,
          cameraPreviewView, clBottomRoot, clCameraPreviewView, clReTakeContain,
          clReqCameraPermissions, clRootView, clTakeContain, clTopRoot, coinContain, ivCancel,
          ivCropComplete, ivFlashlight, ivTips, takeImage, tvAlbum, tvReqPermissionBtn,
          tvReqPermissionDescription, tvReqPermissionTitle, tvRetakePic);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, such as
    // com.meldelor.coin.client:id/ivCancel, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of inflate or bind are not forced to catch it; a layout that lacks a
    // required view fails at bind time rather than on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
