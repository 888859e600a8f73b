/*
 * Holds typed references to the root and five child views of an inflated
 * item_fission_apply_appraisal_img layout, so callers can reach them without repeated id lookups.
 * Both inflate overloads build the view tree and pass it to bind. bind looks up each child by id
 * in a fixed order. It either returns a complete binding or throws, naming the first id it could
 * not find.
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

public final class ItemFissionApplyAppraisalImgBinding implements ViewBinding {
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root view once and passes that
   * reference in for both fields.
   */
  @NonNull
  public final WPTShapeConstraintLayout clImgRootView;

  @NonNull
  public final ImageView ivAddBg;

  @NonNull
  public final RoundedImageView ivAppraisalBg;

  @NonNull
  public final ImageView ivAppraisalDelete;

  @NonNull
  public final RoundedImageView ivSelectAppraisalImg;

  @NonNull
  public final TextView tvDes;

  private ItemFissionApplyAppraisalImgBinding(@NonNull WPTShapeConstraintLayout rootView,
      @NonNull WPTShapeConstraintLayout clImgRootView, @NonNull ImageView ivAddBg,
      @NonNull RoundedImageView ivAppraisalBg, @NonNull ImageView ivAppraisalDelete,
      @NonNull RoundedImageView ivSelectAppraisalImg, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.clImgRootView = clImgRootView;
    this.ivAddBg = ivAddBg;
    this.ivAppraisalBg = ivAppraisalBg;
    this.ivAppraisalDelete = ivAppraisalDelete;
    this.ivSelectAppraisalImg = ivSelectAppraisalImg;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFissionApplyAppraisalImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFissionApplyAppraisalImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater create layout params suited to
    // that parent. The view is then added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fission_apply_appraisal_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFissionApplyAppraisalImgBinding bind(@NonNull View rootView) {
    // The root must itself be a WPTShapeConstraintLayout, or this cast throws ClassCastException.
    WPTShapeConstraintLayout clImgRootView = (WPTShapeConstraintLayout) rootView;

    // id always holds the last id tried, so after a break it identifies the view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block, and only reaching its end returns a
    // binding. For example, if ivAddBg and ivAppraisalBg are found but ivAppraisalDelete is not,
    // control jumps below with id equal to R.id.ivAppraisalDelete.
    missingId: {
      id = R.id.ivAddBg;
      ImageView ivAddBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAddBg == null) {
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

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      return new ItemFissionApplyAppraisalImgBinding((WPTShapeConstraintLayout) rootView,
          clImgRootView, ivAddBg, ivAppraisalBg, ivAppraisalDelete, ivSelectAppraisalImg, tvDes);
    }
    // Converts the numeric id into its resource name so that the exception message points at the
    // view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
