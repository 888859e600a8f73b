/*
 * Binds the dialog_scan_tips_layout layout, a LinearLayout root, to a ConstraintLayout container,
 * two images and four text views (tvDes1 to tvDes3 and tvTips). inflate expands the layout,
 * optionally adds it to a parent and hands the root to bind. bind resolves all seven children in
 * field order before the private constructor runs, so callers never see a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class DialogScanTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind's lookup searches rootView's descendants, so a child nested inside this container is
   * still found by its ID.
   */
  @NonNull
  public final ConstraintLayout imageViewContainer;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final TextView tvDes1;

  @NonNull
  public final TextView tvDes2;

  @NonNull
  public final TextView tvDes3;

  @NonNull
  public final TextView tvTips;

  private DialogScanTipsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout imageViewContainer, @NonNull ImageView ivCancel,
      @NonNull ImageView ivTips, @NonNull TextView tvDes1, @NonNull TextView tvDes2,
      @NonNull TextView tvDes3, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.imageViewContainer = imageViewContainer;
    this.ivCancel = ivCancel;
    this.ivTips = ivTips;
    this.tvDes1 = tvDes1;
    this.tvDes2 = tvDes2;
    this.tvDes3 = tvDes3;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so attaching happens once, through addView. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_scan_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanTipsLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The IDs mix naming styles (ivCancel, iv_tips, tvDes1, tv_tips), so each lookup must match
    // the layout's exact ID. For example, if tvDes2 is missing, id is R.id.tvDes2 when the block
    // exits, and tvDes3 and tv_tips are not searched.
    missingId: {
      id = R.id.imageViewContainer;
      ConstraintLayout imageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContainer == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.tvDes1;
      TextView tvDes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes1 == null) {
        break missingId;
      }

      id = R.id.tvDes2;
      TextView tvDes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes2 == null) {
        break missingId;
      }

      id = R.id.tvDes3;
      TextView tvDes3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes3 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root type throws
      // ClassCastException here.
      return new DialogScanTipsLayoutBinding((LinearLayout) rootView, imageViewContainer, ivCancel,
          ivTips, tvDes1, tvDes2, tvDes3, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
