/*
 * Binds the item_batch_task_img_preview layout, exposing two ImageView children, imageView and
 * ivDelete, under a ConstraintLayout root. inflate creates the tree and always routes it through
 * bind. bind checks imageView and then ivDelete, and either builds the binding or throws an
 * exception carrying the resource name of the first missing id.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ItemBatchTaskImgPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivDelete;

  private ItemBatchTaskImgPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchTaskImgPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchTaskImgPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attaching happens through addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_batch_task_img_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchTaskImgPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root of another type fails here with ClassCastException.
      return new ItemBatchTaskImgPreviewBinding((ConstraintLayout) rootView, imageView, ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If only ivDelete is missing, id was reassigned to ivDelete's id before its lookup, so the
    // message ends with ivDelete's name and not imageView's.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
