/*
 * Holds typed references to the views of the coin_wishlist_coinset_item_layout layout, whose root
 * is a ConstraintLayout. Both inflate overloads lead into bind, which searches the root for eleven
 * child ids in declaration order. It builds the instance only when every one is found; otherwise
 * it throws a NullPointerException naming the first missing id. The fields are final, so a binding
 * stays tied to the views it was built from.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class CoinWishlistCoinsetItemLayoutBinding implements ViewBinding {
  /**
   * Kept private. Callers reach it through getRoot, which returns it typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView clImage;

  @NonNull
  public final ImageView ivGoodsMore;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPriceDifference;

  @NonNull
  public final ImageView ivSoldFlag;

  @NonNull
  public final FrameLayout llOtherBtn;

  @NonNull
  public final WPTShapeTextView tvBuyNow;

  @NonNull
  public final WPTShapeTextView tvFindSameProduct;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSoldFlag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only through bind, after every reference has been checked to be non-null.
   */
  private CoinWishlistCoinsetItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView clImage, @NonNull ImageView ivGoodsMore, @NonNull ImageView ivImage,
      @NonNull ImageView ivPriceDifference, @NonNull ImageView ivSoldFlag,
      @NonNull FrameLayout llOtherBtn, @NonNull WPTShapeTextView tvBuyNow,
      @NonNull WPTShapeTextView tvFindSameProduct, @NonNull TextView tvPrice,
      @NonNull TextView tvSoldFlag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clImage = clImage;
    this.ivGoodsMore = ivGoodsMore;
    this.ivImage = ivImage;
    this.ivPriceDifference = ivPriceDifference;
    this.ivSoldFlag = ivSoldFlag;
    this.llOtherBtn = llOtherBtn;
    this.tvBuyNow = tvBuyNow;
    this.tvFindSameProduct = tvFindSameProduct;
    this.tvPrice = tvPrice;
    this.tvSoldFlag = tvSoldFlag;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers can use its
   * layout API without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinWishlistCoinsetItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach. The root then gets no layout params
    // from the XML, which leaves them to whatever code adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinWishlistCoinsetItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root and not the
    // parent. addView below performs the attach when it is requested, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.coin_wishlist_coinset_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinWishlistCoinsetItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each step records the id before it searches, so the exception after the block names the view
    // that failed. For example, with ivImage present and ivPriceDifference absent, the block exits
    // at the fourth lookup, and tvBuyNow and the later views are never searched.
    missingId: {
      id = R.id.clImage;
      CardView clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.ivGoodsMore;
      ImageView ivGoodsMore = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsMore == null) {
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

      id = R.id.llOtherBtn;
      FrameLayout llOtherBtn = ViewBindings.findChildViewById(rootView, id);
      if (llOtherBtn == null) {
        break missingId;
      }

      id = R.id.tvBuyNow;
      WPTShapeTextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tvFindSameProduct;
      WPTShapeTextView tvFindSameProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvFindSameProduct == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSoldFlag;
      TextView tvSoldFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldFlag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the bound view is a ConstraintLayout. Any other root type throws
      // ClassCastException, even when all the children were found.
      return new CoinWishlistCoinsetItemLayoutBinding((ConstraintLayout) rootView, clImage,
          ivGoodsMore, ivImage, ivPriceDifference, ivSoldFlag, llOtherBtn, tvBuyNow,
          tvFindSameProduct, tvPrice, tvSoldFlag, tvTitle);
    }
    // Converts the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
