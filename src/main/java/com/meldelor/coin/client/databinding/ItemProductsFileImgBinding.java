/*
 * Wraps an inflated item_products_file_img layout whose root is a WPTShapeConstraintLayout,
 * exposing that root and seven children as fields. There are two ImageViews, two RoundedImageViews
 * and three TextViews. Both inflate overloads delegate to bind after inflating. bind casts the
 * root, then looks up each child in a fixed order, and only builds the binding when every lookup
 * succeeds. A missing child makes bind throw with that child's resource name, so no half-bound
 * object is ever returned.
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

public final class ItemProductsFileImgBinding implements ViewBinding {
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  /**
   * The same object as rootView, obtained by casting the root rather than by an id lookup.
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
  public final TextView tvCoverFlag;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvUploading;

  private ItemProductsFileImgBinding(@NonNull WPTShapeConstraintLayout rootView,
      @NonNull WPTShapeConstraintLayout clImgRootView, @NonNull ImageView ivAddBg,
      @NonNull RoundedImageView ivAppraisalBg, @NonNull ImageView ivAppraisalDelete,
      @NonNull RoundedImageView ivSelectAppraisalImg, @NonNull TextView tvCoverFlag,
      @NonNull TextView tvDes, @NonNull TextView tvUploading) {
    this.rootView = rootView;
    this.clImgRootView = clImgRootView;
    this.ivAddBg = ivAddBg;
    this.ivAppraisalBg = ivAppraisalBg;
    this.ivAppraisalDelete = ivAppraisalDelete;
    this.ivSelectAppraisalImg = ivSelectAppraisalImg;
    this.tvCoverFlag = tvCoverFlag;
    this.tvDes = tvDes;
    this.tvUploading = tvUploading;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductsFileImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductsFileImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind requires; parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.item_products_file_img, parent, false);
    // addView is called on parent directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductsFileImgBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The root must be a WPTShapeConstraintLayout; any other type throws ClassCastException
      // before any child is checked.
      WPTShapeConstraintLayout clImgRootView = (WPTShapeConstraintLayout) rootView;

      // Each lookup writes id first, so a break leaves id naming the child that failed; the target
      // type is taken from the variable, so a view of another type under this id throws
      // ClassCastException.
      id = R.id.ivAddBg;
      ImageView ivAddBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAddBg == null) {
        break missingId;
      }

      id = R.id.ivAppraisalBg;
      // The view under this id must be a RoundedImageView, not merely an ImageView, or the
      // assignment throws.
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

      id = R.id.tvCoverFlag;
      TextView tvCoverFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverFlag == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvUploading;
      TextView tvUploading = ViewBindings.findChildViewById(rootView, id);
      if (tvUploading == null) {
        break missingId;
      }

      // The call is positional: the two RoundedImageViews and the three TextViews share types with
      // each other, so reordering any of them still compiles but binds the wrong views.
      return new ItemProductsFileImgBinding((WPTShapeConstraintLayout) rootView,
          clImgRootView, ivAddBg, ivAppraisalBg, ivAppraisalDelete, ivSelectAppraisalImg,
          tvCoverFlag, tvDes, tvUploading);
    }
    // For example, if the first six children are found but tvUploading is absent, id is
    // R.id.tvUploading and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
