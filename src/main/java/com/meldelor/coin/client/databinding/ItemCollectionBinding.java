/*
 * Binds the item_collection layout: a row with an image, select and more icons, a flow layout of
 * marks, value, price-trend and sold-state texts, a 3D label and divider views. The inflate
 * overloads load the layout and delegate to bind, which resolves sixteen children by ID in a fixed
 * order and uses the root itself as clRoot. It then fills the seventeen public fields. Lookup
 * halts at the first absent ID and throws a NullPointerException carrying its resource name, so
 * later IDs are not checked once one is missing.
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
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.meldelor.coin.lib.widgets.layout.FlowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Same view as the private rootView; bind casts the root into both.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FlowLayout flMark;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivTrackingExpires;

  @NonNull
  public final ImageView ivTrendsPriceIncrease;

  @NonNull
  public final LinearLayout llBottomPrice;

  /**
   * Declared with the shape text view type, so the layout view with ID tv3D must have that type or
   * the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WPTShapeTextView tv3D;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvSoldState;

  @NonNull
  public final TextView tvTrendsPrice;

  @NonNull
  public final TextView tvTrendsPriceIncrease;

  @NonNull
  public final TextView tvValue;

  /**
   * vLine and vMore are plain Views, so only View methods apply to them without a cast.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vMore;

  private ItemCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clRoot,
      @NonNull FlowLayout flMark, @NonNull RoundedImageView ivImage, @NonNull ImageView ivMore,
      @NonNull ImageView ivSelect, @NonNull ImageView ivTrackingExpires,
      @NonNull ImageView ivTrendsPriceIncrease, @NonNull LinearLayout llBottomPrice,
      @NonNull WPTShapeTextView tv3D, @NonNull TextView tvDes, @NonNull TextView tvSoldState,
      @NonNull TextView tvTrendsPrice, @NonNull TextView tvTrendsPriceIncrease,
      @NonNull TextView tvValue, @NonNull View vLine, @NonNull View vMore) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clRoot = clRoot;
    this.flMark = flMark;
    this.ivImage = ivImage;
    this.ivMore = ivMore;
    this.ivSelect = ivSelect;
    this.ivTrackingExpires = ivTrackingExpires;
    this.ivTrendsPriceIncrease = ivTrendsPriceIncrease;
    this.llBottomPrice = llBottomPrice;
    this.tv3D = tv3D;
    this.tvDes = tvDes;
    this.tvSoldState = tvSoldState;
    this.tvTrendsPrice = tvTrendsPrice;
    this.tvTrendsPriceIncrease = tvTrendsPriceIncrease;
    this.tvValue = tvValue;
    this.vLine = vLine;
    this.vMore = vMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so bind always receives the inflated root itself rather
    // than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs here mix snake case, such as cl_container, with camel case, such as flMark; each must
      // match the layout exactly.
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // The root is taken as clRoot without a lookup, after clContainer has been checked; a root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.flMark;
      FlowLayout flMark = ViewBindings.findChildViewById(rootView, id);
      if (flMark == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ivTrackingExpires;
      ImageView ivTrackingExpires = ViewBindings.findChildViewById(rootView, id);
      if (ivTrackingExpires == null) {
        break missingId;
      }

      id = R.id.ivTrendsPriceIncrease;
      ImageView ivTrendsPriceIncrease = ViewBindings.findChildViewById(rootView, id);
      if (ivTrendsPriceIncrease == null) {
        break missingId;
      }

      id = R.id.llBottomPrice;
      LinearLayout llBottomPrice = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPrice == null) {
        break missingId;
      }

      id = R.id.tv3D;
      WPTShapeTextView tv3D = ViewBindings.findChildViewById(rootView, id);
      if (tv3D == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvSoldState;
      TextView tvSoldState = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldState == null) {
        break missingId;
      }

      id = R.id.tvTrendsPrice;
      TextView tvTrendsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendsPrice == null) {
        break missingId;
      }

      id = R.id.tvTrendsPriceIncrease;
      TextView tvTrendsPriceIncrease = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendsPriceIncrease == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Last lookup: when vMore alone is absent, id equals R.id.vMore at the break and the message
      // names it.
      id = R.id.vMore;
      View vMore = ViewBindings.findChildViewById(rootView, id);
      if (vMore == null) {
        break missingId;
      }

      // All sixteen lookups found their views. The argument order must match the constructor's
      // parameter order, since several neighbours share a type and a swap would still compile.
      return new ItemCollectionBinding((ConstraintLayout) rootView, clContainer, clRoot, flMark,
          ivImage, ivMore, ivSelect, ivTrackingExpires, ivTrendsPriceIncrease, llBottomPrice, tv3D,
          tvDes, tvSoldState, tvTrendsPrice, tvTrendsPriceIncrease, tvValue, vLine, vMore);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
