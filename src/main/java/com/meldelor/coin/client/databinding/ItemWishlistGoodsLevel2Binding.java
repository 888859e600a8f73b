/*
 * Binds the item_wishlist_goods_level2 layout, whose root is a LinearLayout, to an object exposing
 * that root plus a card, three images and two text views as final fields. Inflation goes through
 * the three-argument inflate, which creates the view tree detached and then hands the root to
 * bind. bind resolves the six children in declaration order and returns a new instance once all
 * are found. Otherwise it throws, naming the first ID that came back null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ItemWishlistGoodsLevel2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView clImage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPriceDifference;

  @NonNull
  public final ImageView ivSoldFlag;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvSoldFlag;

  private ItemWishlistGoodsLevel2Binding(@NonNull LinearLayout rootView, @NonNull CardView clImage,
      @NonNull ImageView ivImage, @NonNull ImageView ivPriceDifference,
      @NonNull ImageView ivSoldFlag, @NonNull TextView tvGoodsPrice, @NonNull TextView tvSoldFlag) {
    this.rootView = rootView;
    this.clImage = clImage;
    this.ivImage = ivImage;
    this.ivPriceDifference = ivPriceDifference;
    this.ivSoldFlag = ivSoldFlag;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvSoldFlag = tvSoldFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWishlistGoodsLevel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWishlistGoodsLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params while keeping root as
    // the layout's own top view. bind needs that view because it casts it to LinearLayout.
    View root = inflater.inflate(R.layout.item_wishlist_goods_level2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWishlistGoodsLevel2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clImage;
      CardView clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivPriceDifference;
      ImageView ivPriceDifference = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceDifference == null) {
        break missingId;
      }

      id = R.id.ivSoldFlag;
      ImageView ivSoldFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivSoldFlag == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvSoldFlag;
      TextView tvSoldFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldFlag == null) {
        break missingId;
      }

      // The LinearLayout cast holds only while the layout's top element is a LinearLayout. A
      // different root type would fail here with ClassCastException, even after all six lookups
      // succeeded.
      return new ItemWishlistGoodsLevel2Binding((LinearLayout) rootView, clImage, ivImage,
          ivPriceDifference, ivSoldFlag, tvGoodsPrice, tvSoldFlag);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, a missing
    // price text gives a message ending in id/tvGoodsPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
