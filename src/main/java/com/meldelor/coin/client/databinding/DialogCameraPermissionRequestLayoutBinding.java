/*
 * Holds typed references into the dialog_camera_permission_request_layout view tree: a close icon,
 * an action text view, a title and five content text views under a ConstraintLayout root. inflate
 * creates the tree and passes it to bind, which finds each child by id in declaration order and
 * throws on the first one missing. The root is kept in two fields: rootView_ backs getRoot, and
 * the public rootView field points at the same object.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogCameraPermissionRequestLayoutBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this apart from the public rootView field, which holds the same
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final FancyImageView ivCloseDialog;

  /**
   * Not a child lookup: bind assigns the root itself here, so this field and getRoot return the
   * identical ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WPTShapeTextView tvAllowAccessBtn;

  /**
   * The five content fields are separate lookups, so each numbered id must exist in the layout for
   * bind to succeed.
   */
  @NonNull
  public final TextView tvPermissionDialogContent1;

  @NonNull
  public final TextView tvPermissionDialogContent2;

  @NonNull
  public final TextView tvPermissionDialogContent3;

  @NonNull
  public final TextView tvPermissionDialogContent4;

  @NonNull
  public final TextView tvPermissionDialogContent5;

  @NonNull
  public final TextView tvPermissionDialogTitle;

  private DialogCameraPermissionRequestLayoutBinding(@NonNull ConstraintLayout rootView_,
      @NonNull FancyImageView ivCloseDialog, @NonNull ConstraintLayout rootView,
      @NonNull WPTShapeTextView tvAllowAccessBtn, @NonNull TextView tvPermissionDialogContent1,
      @NonNull TextView tvPermissionDialogContent2, @NonNull TextView tvPermissionDialogContent3,
      @NonNull TextView tvPermissionDialogContent4, @NonNull TextView tvPermissionDialogContent5,
      @NonNull TextView tvPermissionDialogTitle) {
    this.rootView_ = rootView_;
    this.ivCloseDialog = ivCloseDialog;
    this.rootView = rootView;
    this.tvAllowAccessBtn = tvAllowAccessBtn;
    this.tvPermissionDialogContent1 = tvPermissionDialogContent1;
    this.tvPermissionDialogContent2 = tvPermissionDialogContent2;
    this.tvPermissionDialogContent3 = tvPermissionDialogContent3;
    this.tvPermissionDialogContent4 = tvPermissionDialogContent4;
    this.tvPermissionDialogContent5 = tvPermissionDialogContent5;
    this.tvPermissionDialogTitle = tvPermissionDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogCameraPermissionRequestLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraPermissionRequestLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_camera_permission_request_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraPermissionRequestLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Checks run in this order: the close icon, then the root cast, then the button, content one
    // to five and the title. The first null decides which id is reported.
    missingId: {
      id = R.id.ivCloseDialog;
      FancyImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      // This cast runs after the close icon check, so a root of the wrong type still passes that
      // check before throwing ClassCastException here.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tvAllowAccessBtn;
      WPTShapeTextView tvAllowAccessBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowAccessBtn == null) {
        break missingId;
      }

      id = R.id.tvPermissionDialogContent1;
      TextView tvPermissionDialogContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDialogContent1 == null) {
        break missingId;
      }

      id = R.id.tvPermissionDialogContent2;
      TextView tvPermissionDialogContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDialogContent2 == null) {
        break missingId;
      }

      id = R.id.tvPermissionDialogContent3;
      TextView tvPermissionDialogContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDialogContent3 == null) {
        break missingId;
      }

      id = R.id.tvPermissionDialogContent4;
      TextView tvPermissionDialogContent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDialogContent4 == null) {
        break missingId;
      }

      id = R.id.tvPermissionDialogContent5;
      TextView tvPermissionDialogContent5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDialogContent5 == null) {
        break missingId;
      }

      id = R.id.tvPermissionDialogTitle;
      TextView tvPermissionDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDialogTitle == null) {
        break missingId;
      }

      // The root and rootView_ are the same object cast twice, so the first and third constructor
      // arguments always match.
      return new DialogCameraPermissionRequestLayoutBinding((ConstraintLayout) rootView,
          ivCloseDialog, rootView_, tvAllowAccessBtn, tvPermissionDialogContent1,
          tvPermissionDialogContent2, tvPermissionDialogContent3, tvPermissionDialogContent4,
          tvPermissionDialogContent5, tvPermissionDialogTitle);
    }
    // id holds the last id assigned before the break; for example, if content three is absent, the
    // message names the tvPermissionDialogContent3 resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
