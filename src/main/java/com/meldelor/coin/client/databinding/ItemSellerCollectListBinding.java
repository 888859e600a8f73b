/*
 * Binds the item_seller_collect_list layout, a ConstraintLayout row with a rounded image, a
 * trailing icon, two text lines and a divider view. inflate produces the tree and hands its root
 * to bind, which looks up five children in order and stops at the first one missing. Callers then
 * fill the row through the public final fields, which never change after the holder is built.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemSellerCollectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final View vLine;

  private ItemSellerCollectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivImage, @NonNull ImageView ivMore, @NonNull TextView tvDes,
      @NonNull TextView tvSubTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivMore = ivMore;
    this.tvDes = tvDes;
    this.tvSubTitle = tvSubTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellerCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellerCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. With attachToParent true it must be
    // non-null, because it receives addView.
    View root = inflater.inflate(R.layout.item_seller_collect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellerCollectListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_image;
      // The cast to RoundedImageView throws ClassCastException if the view under this ID has
      // another type. A null result passes the cast and is caught by the check that follows.
      RoundedImageView ivImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      // vLine is kept as a plain View, so any view type under this ID is accepted and only its
      // presence is checked.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemSellerCollectListBinding((ConstraintLayout) rootView, ivImage, ivMore, tvDes,
          tvSubTitle, vLine);
    }
    // For example, if tv_des is absent, id still holds R.id.tv_des when the block is left. The
    // message then names tv_des, and tv_sub_title and vLine are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
