/*
 * Holds typed references to the views of the item_logistics_add_img layout so callers read fields
 * instead of looking views up. Both inflate overloads load the layout, optionally add it to a
 * parent, and pass the root to bind, which finds each required child by id and builds the
 * instance. bind throws unless the root is a WPTShapeConstraintLayout and every listed child
 * exists, so the layout's ids and view types must match these fields.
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

public final class ItemLogisticsAddImgBinding implements ViewBinding {
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  /**
   * bind fills this by casting the root itself, so this field and getRoot() return the same view.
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

  @NonNull
  public final TextView tvUploading;

  private ItemLogisticsAddImgBinding(@NonNull WPTShapeConstraintLayout rootView,
      @NonNull WPTShapeConstraintLayout clImgRootView, @NonNull ImageView ivAddBg,
      @NonNull RoundedImageView ivAppraisalBg, @NonNull ImageView ivAppraisalDelete,
      @NonNull RoundedImageView ivSelectAppraisalImg, @NonNull TextView tvDes,
      @NonNull TextView tvUploading) {
    this.rootView = rootView;
    this.clImgRootView = clImgRootView;
    this.ivAddBg = ivAddBg;
    this.ivAppraisalBg = ivAppraisalBg;
    this.ivAppraisalDelete = ivAppraisalDelete;
    this.ivSelectAppraisalImg = ivSelectAppraisalImg;
    this.tvDes = tvDes;
    this.tvUploading = tvUploading;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsAddImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsAddImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens below, and only when asked.
    View root = inflater.inflate(R.layout.item_logistics_add_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsAddImgBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // If ivAddBg is found but ivAppraisalBg is not, id is R.id.ivAppraisalBg when control reaches
    // the throw. Only the first missing view in this order is reported.
    missingId: {
      // A root of any other type fails here with ClassCastException instead of the missing-view
      // message.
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

      return new ItemLogisticsAddImgBinding((WPTShapeConstraintLayout) rootView, clImgRootView,
          ivAddBg, ivAppraisalBg, ivAppraisalDelete, ivSelectAppraisalImg, tvDes, tvUploading);
    }
    // Turns the numeric id into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
