/*
 * Holds typed references to the seven views of the coin_promotion_item_layout_gird_second layout.
 * The inflate methods create that layout and pass its root to bind, which finds each child by id
 * and fails on the first one missing. The root is a plain FrameLayout. The shaped item container
 * clPromotionGirdItemRootView is a separate child found by id, not the root.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;
import com.meldelor.coin.lib.widgets.layout.GradientTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class CoinPromotionItemLayoutGirdSecondBinding implements ViewBinding {
  /**
   * The inflated root. bind casts it to FrameLayout after all lookups pass; any other root type
   * throws ClassCastException there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WPTShapeFrameLayout clPromotionGirdBuyNow;

  /**
   * Despite its name, this is a descendant looked up by id and is a different object from
   * rootView.
   */
  @NonNull
  public final WPTShapeConstraintLayout clPromotionGirdItemRootView;

  @NonNull
  public final RoundedImageView ivPromotionGirdCoinSoldOut;

  @NonNull
  public final TextView tvPromotionGirdBuyNow;

  @NonNull
  public final GradientTextView tvPromotionGirdCoinName;

  @NonNull
  public final TextView tvPromotionGirdCoinYear;

  @NonNull
  public final TextView tvPromotionGirdOriginPrice;

  /**
   * Private; only bind calls it, after confirming all seven views exist.
   */
  private CoinPromotionItemLayoutGirdSecondBinding(@NonNull FrameLayout rootView,
      @NonNull WPTShapeFrameLayout clPromotionGirdBuyNow,
      @NonNull WPTShapeConstraintLayout clPromotionGirdItemRootView,
      @NonNull RoundedImageView ivPromotionGirdCoinSoldOut, @NonNull TextView tvPromotionGirdBuyNow,
      @NonNull GradientTextView tvPromotionGirdCoinName, @NonNull TextView tvPromotionGirdCoinYear,
      @NonNull TextView tvPromotionGirdOriginPrice) {
    this.rootView = rootView;
    this.clPromotionGirdBuyNow = clPromotionGirdBuyNow;
    this.clPromotionGirdItemRootView = clPromotionGirdItemRootView;
    this.ivPromotionGirdCoinSoldOut = ivPromotionGirdCoinSoldOut;
    this.tvPromotionGirdBuyNow = tvPromotionGirdBuyNow;
    this.tvPromotionGirdCoinName = tvPromotionGirdCoinName;
    this.tvPromotionGirdCoinYear = tvPromotionGirdCoinYear;
    this.tvPromotionGirdOriginPrice = tvPromotionGirdOriginPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinPromotionItemLayoutGirdSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinPromotionItemLayoutGirdSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects. With
    // true, LayoutInflater would return the parent.
    View root = inflater.inflate(R.layout.coin_promotion_item_layout_gird_second, parent, false);
    // Requires a non-null parent in this case, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinPromotionItemLayoutGirdSecondBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // Each id is assigned just before its lookup, so a break leaves id holding the view that was
    // absent. Checks run in field order and the first miss is reported.
    missingId: {
      id = R.id.clPromotionGirdBuyNow;
      // A null result means no view under rootView carries this id.
      WPTShapeFrameLayout clPromotionGirdBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (clPromotionGirdBuyNow == null) {
        break missingId;
      }

      id = R.id.clPromotionGirdItemRootView;
      WPTShapeConstraintLayout clPromotionGirdItemRootView = ViewBindings.findChildViewById(rootView, id);
      if (clPromotionGirdItemRootView == null) {
        break missingId;
      }

      id = R.id.ivPromotionGirdCoinSoldOut;
      RoundedImageView ivPromotionGirdCoinSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotionGirdCoinSoldOut == null) {
        break missingId;
      }

      id = R.id.tvPromotionGirdBuyNow;
      TextView tvPromotionGirdBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionGirdBuyNow == null) {
        break missingId;
      }

      id = R.id.tvPromotionGirdCoinName;
      GradientTextView tvPromotionGirdCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionGirdCoinName == null) {
        break missingId;
      }

      id = R.id.tvPromotionGirdCoinYear;
      TextView tvPromotionGirdCoinYear = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionGirdCoinYear == null) {
        break missingId;
      }

      id = R.id.tvPromotionGirdOriginPrice;
      TextView tvPromotionGirdOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionGirdOriginPrice == null) {
        break missingId;
      }

      // Runs only when none of the seven lookups broke out of the block.
      return new CoinPromotionItemLayoutGirdSecondBinding((FrameLayout) rootView,
          clPromotionGirdBuyNow, clPromotionGirdItemRootView, ivPromotionGirdCoinSoldOut,
          tvPromotionGirdBuyNow, tvPromotionGirdCoinName, tvPromotionGirdCoinYear,
          tvPromotionGirdOriginPrice);
    }
    // Converts the numeric id to its resource name so the message identifies the missing view, for
    // example package:id/tvPromotionGirdBuyNow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
