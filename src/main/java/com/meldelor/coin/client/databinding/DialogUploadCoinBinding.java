/*
 * Gives typed access to R.layout.dialog_upload_coin: the cancel image, the rvImage list, two
 * LinearLayout rows and four text views. inflate builds the tree and calls bind, which finds the
 * eight children in a fixed order and fails on the first absent one. A binding therefore either
 * exists with all references set or is never created. Everything sits under one ConstraintLayout
 * root, which is kept privately and returned by getRoot.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

/**
 * Binds R.layout.dialog_upload_coin (UploadCoinDialog): the two-photo grid, the recognized
 * name/year/condition rows (llDesc, hidden until recognition) and the upload button.
 */
public final class DialogUploadCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llCondition;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvYear;

  private DialogUploadCoinBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCancel, @NonNull LinearLayout llCondition, @NonNull LinearLayout llDesc, @NonNull RecyclerView rvImage, @NonNull TextView tvCondition, @NonNull TextView tvName, @NonNull TextView tvUpload, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.llCondition = llCondition;
    this.llDesc = llDesc;
    this.rvImage = rvImage;
    this.tvCondition = tvCondition;
    this.tvName = tvName;
    this.tvUpload = tvUpload;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_upload_coin, parent, false);
    if (attachToParent) {
      // Runs after inflation, so the view was already built with layout params from parent; a null
      // parent at this point throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadCoinBinding bind(@NonNull View rootView) {
    // The first child view that is not found ends the block, and its ID is reported.
    int id;
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // findChildViewById's generic result is cast to the declared LinearLayout at this
      // assignment. A view with this ID but of another class throws ClassCastException here
      // instead of producing null.
      id = R.id.llCondition;
      LinearLayout llCondition = ViewBindings.findChildViewById(rootView, id);
      if (llCondition == null) {
        break missingId;
      }

      id = R.id.llDesc;
      LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.rvImage;
      // rvImage is only located here and its adapter and layout manager are left untouched. The
      // caller must set them before the list shows anything.
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tvCondition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout. Any other root
      // throws ClassCastException even after all children were found.
      return new DialogUploadCoinBinding((ConstraintLayout) rootView, ivCancel, llCondition, llDesc, rvImage, tvCondition, tvName, tvUpload, tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
