/*
 * Binds the item_common_add_img layout, whose root is a WPTShapeConstraintLayout, to typed fields.
 * inflate creates the view tree and calls bind. bind casts the root, looks up five children by id
 * in a fixed order, and hands them all to the private constructor. If any child is missing, bind
 * throws a NullPointerException carrying that child's resource name instead of returning a partial
 * binding.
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

public final class ItemCommonAddImgBinding implements ViewBinding {
  /**
   * Root of the inflated tree; the same instance is also exposed as clImgRootView.
   */
  @NonNull
  private final WPTShapeConstraintLayout rootView;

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

  private ItemCommonAddImgBinding(@NonNull WPTShapeConstraintLayout rootView,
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
  public static ItemCommonAddImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonAddImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand rather than by the inflater, so layout params still come from
    // parent when it is given. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_common_add_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonAddImgBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early skips the constructor and falls through to the throw below, with id
    // still holding the last id tried.
    missingId: {
      // The root doubles as clImgRootView, so the cast comes first. A root that is not a
      // WPTShapeConstraintLayout throws ClassCastException before any child is looked up.
      WPTShapeConstraintLayout clImgRootView = (WPTShapeConstraintLayout) rootView;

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

      // The last required child; if it is found, every field has a view and construction can go
      // ahead.
      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      return new ItemCommonAddImgBinding((WPTShapeConstraintLayout) rootView, clImgRootView, ivAddBg,
          ivAppraisalBg, ivAppraisalDelete, ivSelectAppraisalImg, tvDes);
    }
    // Turns the failing id into its resource name, so the exception points to the layout entry
    // that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
