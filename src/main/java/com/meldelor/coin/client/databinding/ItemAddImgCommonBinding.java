/*
 * Binds the image-adding item layout, whose root is a WPTShapeConstraintLayout holding two
 * ImageViews, two RoundedImageViews and a TextView. inflate creates the layout, optionally
 * attaches it and calls bind, which looks up the five children in order and builds the binding
 * only when all are present. The root is also exposed as clImgRootView, so that field and getRoot
 * return the same object.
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

public final class ItemAddImgCommonBinding implements ViewBinding {
  /**
   * Same view as clImgRootView; kept separately so getRoot can return it.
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
  public final TextView tvUploading;

  private ItemAddImgCommonBinding(@NonNull WPTShapeConstraintLayout rootView,
      @NonNull WPTShapeConstraintLayout clImgRootView, @NonNull ImageView ivAddBg,
      @NonNull RoundedImageView ivAppraisalBg, @NonNull ImageView ivAppraisalDelete,
      @NonNull RoundedImageView ivSelectAppraisalImg, @NonNull TextView tvUploading) {
    this.rootView = rootView;
    this.clImgRootView = clImgRootView;
    this.ivAddBg = ivAddBg;
    this.ivAppraisalBg = ivAppraisalBg;
    this.ivAppraisalDelete = ivAppraisalDelete;
    this.ivSelectAppraisalImg = ivSelectAppraisalImg;
    this.tvUploading = tvUploading;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddImgCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true requires a non-null parent, which is used for addView after
   * inflation.
   */
  @NonNull
  public static ItemAddImgCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the item root, with parent only supplying layout
    // params.
    View root = inflater.inflate(R.layout.item_add_img_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddImgCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container view is the root itself, so it is obtained by casting rather than by id
      // lookup; a root of another type throws ClassCastException before any child is searched.
      WPTShapeConstraintLayout clImgRootView = (WPTShapeConstraintLayout) rootView;
      // From here on each id is stored before its lookup, so a break leaves id at the first
      // missing child; for example, ivAddBg and ivAppraisalBg present but ivAppraisalDelete absent
      // reports R.id.ivAppraisalDelete.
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

      id = R.id.tvUploading;
      TextView tvUploading = ViewBindings.findChildViewById(rootView, id);
      if (tvUploading == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the same root object is passed twice, once
      // as rootView and once as clImgRootView.
      return new ItemAddImgCommonBinding((WPTShapeConstraintLayout) rootView, clImgRootView,
          ivAddBg, ivAppraisalBg, ivAppraisalDelete, ivSelectAppraisalImg, tvUploading);
    }
    // Converts the stored id to its resource name so the exception tells which child the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
