/*
 * Binds the item_apply_appraisal_video layout: inflate creates the view tree and passes its root
 * to bind. bind looks up six child views by id in declaration order and builds an immutable holder
 * for them and the root. If any lookup returns null, bind stops there and throws a
 * NullPointerException carrying that view's resource name, so no partly filled instance can exist.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemApplyAppraisalVideoBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its concrete WPTShapeConstraintLayout type, so callers can use
   * that widget's own methods without a cast.
   */
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivAppraisalAdd;

  @NonNull
  public final RoundedImageView ivAppraisalBg;

  @NonNull
  public final ImageView ivAppraisalDelete;

  @NonNull
  public final RoundedImageView ivSelectAppraisalImg;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final TextView tvAppraisalTip;

  /**
   * Called only from bind, after all six lookups have succeeded.
   */
  private ItemApplyAppraisalVideoBinding(@NonNull WPTShapeConstraintLayout rootView,
      @NonNull ImageView ivAppraisalAdd, @NonNull RoundedImageView ivAppraisalBg,
      @NonNull ImageView ivAppraisalDelete, @NonNull RoundedImageView ivSelectAppraisalImg,
      @NonNull ImageView ivVideoPlay, @NonNull TextView tvAppraisalTip) {
    this.rootView = rootView;
    this.ivAppraisalAdd = ivAppraisalAdd;
    this.ivAppraisalBg = ivAppraisalBg;
    this.ivAppraisalDelete = ivAppraisalDelete;
    this.ivSelectAppraisalImg = ivSelectAppraisalImg;
    this.ivVideoPlay = ivVideoPlay;
    this.tvAppraisalTip = tvAppraisalTip;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyAppraisalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly; otherwise parent only lets the inflater build layout params for the root.
   */
  @NonNull
  public static ItemApplyAppraisalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the return value is the layout root, which bind needs;
    // attaching, if asked for, happens separately.
    View root = inflater.inflate(R.layout.item_apply_appraisal_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyAppraisalVideoBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with its id for the error message.
    int id;
    // Example: with ivVideoPlay missing, the first four lookups succeed, id becomes
    // R.id.ivVideoPlay, the null check breaks out, and tvAppraisalTip is never looked up.
    missingId: {
      id = R.id.ivAppraisalAdd;
      ImageView ivAppraisalAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAppraisalAdd == null) {
        break missingId;
      }

      id = R.id.ivAppraisalBg;
      RoundedImageView ivAppraisalBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAppraisalBg == null) {
        break missingId;
      }

      id = R.id.ivAppraisalDelete;
      ImageView ivAppraisalDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivAppraisalDelete == null) {
        break missingId;
      }

      id = R.id.ivSelectAppraisalImg;
      RoundedImageView ivSelectAppraisalImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAppraisalImg == null) {
        break missingId;
      }

      id = R.id.ivVideoPlay;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.tvAppraisalTip;
      TextView tvAppraisalTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraisalTip == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root of the wrong type fails with
      // ClassCastException rather than the missing-view message.
      return new ItemApplyAppraisalVideoBinding((WPTShapeConstraintLayout) rootView, ivAppraisalAdd,
          ivAppraisalBg, ivAppraisalDelete, ivSelectAppraisalImg, ivVideoPlay, tvAppraisalTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
