/*
 * Binds the activity_batch_task_camera layout, whose children include a CameraX PreviewView, a
 * RecyclerView, a TakeCaptureButton, a BatchCoinRecognitionContentView and a group of
 * permission-request views. bind resolves seventeen children by id, takes the root itself as the
 * eighteenth field clRootView, and passes everything to a private constructor. The inflate
 * overloads inflate the layout and hand its root to bind, so a layout lacking any required id
 * fails at inflation time. Both getRoot() and clRootView return the same ConstraintLayout object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.TakeCaptureButton;
import com.meldelor.coin.client.widgets.coin.BatchCoinRecognitionContentView;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The references are final and fixed at construction; the class itself holds no view state beyond
 * them.
 */
public final class ActivityBatchTaskCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BatchCoinRecognitionContentView batchCoinRecognitionContentView;

  @NonNull
  public final PreviewView cameraPreviewView;

  @NonNull
  public final ConstraintLayout clBottomRoot;

  @NonNull
  public final ConstraintLayout clCameraPreviewView;

  @NonNull
  public final ConstraintLayout clReqCameraPermissions;

  /**
   * Not looked up by id: bind fills it with the root view, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final ConstraintLayout clTopRoot;

  @NonNull
  public final WPTShapeFrameLayout flFrame;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RoundedImageView ivFlashlight;

  @NonNull
  public final RecyclerView rvImgList;

  @NonNull
  public final TakeCaptureButton takeImage;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final WPTShapeTextView tvRecognitionNum;

  @NonNull
  public final WPTShapeTextView tvReqPermissionBtn;

  @NonNull
  public final TextView tvReqPermissionDescription;

  @NonNull
  public final TextView tvReqPermissionTitle;

  @NonNull
  public final WPTShapeTextView tvZoomRatio;

  /**
   * Private and called only from bind, which passes the root twice: once as rootView and once as
   * clRootView.
   */
  private ActivityBatchTaskCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull BatchCoinRecognitionContentView batchCoinRecognitionContentView,
      @NonNull PreviewView cameraPreviewView, @NonNull ConstraintLayout clBottomRoot,
      @NonNull ConstraintLayout clCameraPreviewView,
      @NonNull ConstraintLayout clReqCameraPermissions, @NonNull ConstraintLayout clRootView,
      @NonNull ConstraintLayout clTopRoot, @NonNull WPTShapeFrameLayout flFrame,
      @NonNull ImageView ivCancel, @NonNull RoundedImageView ivFlashlight,
      @NonNull RecyclerView rvImgList, @NonNull TakeCaptureButton takeImage,
      @NonNull TextView tvPreview, @NonNull WPTShapeTextView tvRecognitionNum,
      @NonNull WPTShapeTextView tvReqPermissionBtn,
      @NonNull TextView tvReqPermissionDescription, @NonNull TextView tvReqPermissionTitle,
      @NonNull WPTShapeTextView tvZoomRatio) {
    this.rootView = rootView;
    this.batchCoinRecognitionContentView = batchCoinRecognitionContentView;
    this.cameraPreviewView = cameraPreviewView;
    this.clBottomRoot = clBottomRoot;
    this.clCameraPreviewView = clCameraPreviewView;
    this.clReqCameraPermissions = clReqCameraPermissions;
    this.clRootView = clRootView;
    this.clTopRoot = clTopRoot;
    this.flFrame = flFrame;
    this.ivCancel = ivCancel;
    this.ivFlashlight = ivFlashlight;
    this.rvImgList = rvImgList;
    this.takeImage = takeImage;
    this.tvPreview = tvPreview;
    this.tvRecognitionNum = tvRecognitionNum;
    this.tvReqPermissionBtn = tvReqPermissionBtn;
    this.tvReqPermissionDescription = tvReqPermissionDescription;
    this.tvReqPermissionTitle = tvReqPermissionTitle;
    this.tvZoomRatio = tvZoomRatio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchTaskCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchTaskCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the layout root, which bind needs; a parent, when
    // given, only supplies layout params before the manual addView below.
    View root = inflater.inflate(R.layout.activity_batch_task_camera, parent, false);
    // A null parent with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchTaskCameraBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id and ends in the exception below.
    int id;
    missingId: {
      id = R.id.batchCoinRecognitionContentView;
      // Lookups search the descendants of rootView, not rootView itself, and they return null if
      // rootView is not a ViewGroup, so a non-group root breaks out on this first lookup.
      BatchCoinRecognitionContentView batchCoinRecognitionContentView = ViewBindings.findChildViewById(rootView, id);
      if (batchCoinRecognitionContentView == null) {
        break missingId;
      }

      id = R.id.cameraPreviewView;
      PreviewView cameraPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewView == null) {
        break missingId;
      }

      // The resource name is cl_bottom_root even though the field is clBottomRoot, so a missing
      // view here is reported under cl_bottom_root.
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

      id = R.id.clReqCameraPermissions;
      ConstraintLayout clReqCameraPermissions = ViewBindings.findChildViewById(rootView, id);
      if (clReqCameraPermissions == null) {
        break missingId;
      }

      // The root is cast here, after the first five lookups and before the other twelve. So a root
      // that is not a ConstraintLayout throws ClassCastException at this point, even if one of the
      // later twelve ids is also missing.
      ConstraintLayout clRootView = (ConstraintLayout) rootView;

      // Like cl_bottom_root, this resource name differs in form from the field name clTopRoot.
      id = R.id.cl_top_root;
      ConstraintLayout clTopRoot = ViewBindings.findChildViewById(rootView, id);
      if (clTopRoot == null) {
        break missingId;
      }

      id = R.id.flFrame;
      WPTShapeFrameLayout flFrame = ViewBindings.findChildViewById(rootView, id);
      if (flFrame == null) {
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

      id = R.id.rvImgList;
      RecyclerView rvImgList = ViewBindings.findChildViewById(rootView, id);
      if (rvImgList == null) {
        break missingId;
      }

      id = R.id.takeImage;
      TakeCaptureButton takeImage = ViewBindings.findChildViewById(rootView, id);
      if (takeImage == null) {
        break missingId;
      }

      id = R.id.tvPreview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tvRecognitionNum;
      WPTShapeTextView tvRecognitionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRecognitionNum == null) {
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

      id = R.id.tvZoomRatio;
      WPTShapeTextView tvZoomRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvZoomRatio == null) {
        break missingId;
      }

      // clRootView fills both the rootView slot and the clRootView slot, which is why the field
      // and getRoot() refer to one object.
      return new ActivityBatchTaskCameraBinding(clRootView, batchCoinRecognitionContentView,
          cameraPreviewView, clBottomRoot, clCameraPreviewView, clReqCameraPermissions, clRootView,
          clTopRoot, flFrame, ivCancel, ivFlashlight, rvImgList, takeImage, tvPreview,
          tvRecognitionNum, tvReqPermissionBtn, tvReqPermissionDescription, tvReqPermissionTitle,
          tvZoomRatio);
    }
    // id holds the value from the lookup that returned null, for example a name ending in
    // id/tvZoomRatio when only that view is absent. The ids are assigned only just before their
    // own lookups, so the reported name is always the first one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
