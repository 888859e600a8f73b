/*
 * Binds the item_batch_verify layout: two image views, a WPTShapeLinearLayout, two
 * WPTShapeTextView children and a title TextView, all under a ConstraintLayout root. inflate
 * builds the tree and passes it to bind. bind checks the six children in the order ivBack,
 * ivFront, llImages, tvApproved, tvFail, tvTitle. The binding is built only when all six are
 * found; otherwise bind throws naming the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

/**
 * The view fields are public and final, so callers read the views directly but cannot replace them
 * after bind.
 */
public final class ItemBatchVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFront;

  @NonNull
  public final WPTShapeLinearLayout llImages;

  @NonNull
  public final WPTShapeTextView tvApproved;

  @NonNull
  public final WPTShapeTextView tvFail;

  @NonNull
  public final TextView tvTitle;

  private ItemBatchVerifyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFront, @NonNull WPTShapeLinearLayout llImages,
      @NonNull WPTShapeTextView tvApproved, @NonNull WPTShapeTextView tvFail,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFront = ivFront;
    this.llImages = llImages;
    this.tvApproved = tvApproved;
    this.tvFail = tvFail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout root. The addView call below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_batch_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchVerifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFront;
      ImageView ivFront = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFront == null) {
        break missingId;
      }

      id = R.id.llImages;
      // A view found under llImages that is not a WPTShapeLinearLayout throws ClassCastException
      // here, not the missing-view error.
      WPTShapeLinearLayout llImages = (WPTShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llImages == null) {
        break missingId;
      }

      id = R.id.tvApproved;
      WPTShapeTextView tvApproved = (WPTShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvApproved == null) {
        break missingId;
      }

      id = R.id.tvFail;
      WPTShapeTextView tvFail = (WPTShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast unchecked, so it must be a ConstraintLayout or construction fails with
      // ClassCastException.
      return new ItemBatchVerifyBinding((ConstraintLayout) rootView, ivBack, ivFront, llImages,
          tvApproved, tvFail, tvTitle);
    }
    // If tvApproved and tvTitle were both missing, the block breaks at the tvApproved lookup. The
    // message names tvApproved, and tvFail and tvTitle are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
