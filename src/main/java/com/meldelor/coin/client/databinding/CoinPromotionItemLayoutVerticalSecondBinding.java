/*
 * Holds typed references to the views of the coin_promotion_item_layout_vertical_second layout,
 * whose root is a FrameLayout. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated root to bind. Both paths end in bind, which looks up all
 * eleven child views by id and builds the instance through the private constructor. Every field is
 * final, so each instance stays tied to the views it was bound to.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.meldelor.coin.lib.widgets.layout.GradientTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class CoinPromotionItemLayoutVerticalSecondBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and reached only through getRoot, so callers
   * add or remove the whole item through this one view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WPTShapeLinearLayout clBuyNow;

  @NonNull
  public final WPTShapeConstraintLayout clPromotionVerticalItemContent;

  @NonNull
  public final ConstraintLayout clPromotionVerticalItemRootView;

  @NonNull
  public final RoundedImageView ivPromotionVerticalCoinImage;

  @NonNull
  public final RoundedImageView ivPromotionVerticalCoinSoldOut;

  @NonNull
  public final GradientTextView tv0nly;

  @NonNull
  public final GradientTextView tvBuyNow;

  @NonNull
  public final GradientTextView tvPromotionVerticalCoinPrice;

  @NonNull
  public final WPTShapeTextView tvPromotionVerticalDiscount;

  @NonNull
  public final TextView tvPromotionVerticalItemCoinName;

  @NonNull
  public final TextView tvPromotionVerticalOriginPrice;

  /**
   * Private so that instances come only from bind, which has already checked that every view is
   * present. The constructor itself stores the references without any checks.
   */
  private CoinPromotionItemLayoutVerticalSecondBinding(@NonNull FrameLayout rootView,
      @NonNull WPTShapeLinearLayout clBuyNow,
      @NonNull WPTShapeConstraintLayout clPromotionVerticalItemContent,
      @NonNull ConstraintLayout clPromotionVerticalItemRootView,
      @NonNull RoundedImageView ivPromotionVerticalCoinImage,
      @NonNull RoundedImageView ivPromotionVerticalCoinSoldOut, @NonNull GradientTextView tv0nly,
      @NonNull GradientTextView tvBuyNow, @NonNull GradientTextView tvPromotionVerticalCoinPrice,
      @NonNull WPTShapeTextView tvPromotionVerticalDiscount,
      @NonNull TextView tvPromotionVerticalItemCoinName,
      @NonNull TextView tvPromotionVerticalOriginPrice) {
    this.rootView = rootView;
    this.clBuyNow = clBuyNow;
    this.clPromotionVerticalItemContent = clPromotionVerticalItemContent;
    this.clPromotionVerticalItemRootView = clPromotionVerticalItemRootView;
    this.ivPromotionVerticalCoinImage = ivPromotionVerticalCoinImage;
    this.ivPromotionVerticalCoinSoldOut = ivPromotionVerticalCoinSoldOut;
    this.tv0nly = tv0nly;
    this.tvBuyNow = tvBuyNow;
    this.tvPromotionVerticalCoinPrice = tvPromotionVerticalCoinPrice;
    this.tvPromotionVerticalDiscount = tvPromotionVerticalDiscount;
    this.tvPromotionVerticalItemCoinName = tvPromotionVerticalItemCoinName;
    this.tvPromotionVerticalOriginPrice = tvPromotionVerticalOriginPrice;
  }

  /**
   * Returns the FrameLayout passed to bind. Its type is narrower than the View that the
   * ViewBinding interface declares, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinPromotionItemLayoutVerticalSecondBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes in the XML have no parent to
    // resolve against. The caller must then supply layout params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinPromotionItemLayoutVerticalSecondBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for the
    // parent's type while leaving the view detached. The attach is done separately below, so bind
    // always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.coin_promotion_item_layout_vertical_second, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinPromotionItemLayoutVerticalSecondBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup below sets id before it searches, so when a search returns null the break leaves
    // the block with id still naming the view that failed. The order of lookups therefore decides
    // which view is reported when several are missing. For example, if clBuyNow is found but
    // clPromotionVerticalItemContent is not, id equals R.id.clPromotionVerticalItemContent after
    // the break.
    missingId: {
      id = R.id.clBuyNow;
      WPTShapeLinearLayout clBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (clBuyNow == null) {
        break missingId;
      }

      id = R.id.clPromotionVerticalItemContent;
      WPTShapeConstraintLayout clPromotionVerticalItemContent = ViewBindings.findChildViewById(rootView, id);
      if (clPromotionVerticalItemContent == null) {
        break missingId;
      }

      id = R.id.clPromotionVerticalItemRootView;
      ConstraintLayout clPromotionVerticalItemRootView = ViewBindings.findChildViewById(rootView, id);
      if (clPromotionVerticalItemRootView == null) {
        break missingId;
      }

      id = R.id.ivPromotionVerticalCoinImage;
      RoundedImageView ivPromotionVerticalCoinImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotionVerticalCoinImage == null) {
        break missingId;
      }

      id = R.id.ivPromotionVerticalCoinSoldOut;
      RoundedImageView ivPromotionVerticalCoinSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotionVerticalCoinSoldOut == null) {
        break missingId;
      }

      id = R.id.tv0nly;
      GradientTextView tv0nly = ViewBindings.findChildViewById(rootView, id);
      if (tv0nly == null) {
        break missingId;
      }

      id = R.id.tvBuyNow;
      GradientTextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tvPromotionVerticalCoinPrice;
      GradientTextView tvPromotionVerticalCoinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionVerticalCoinPrice == null) {
        break missingId;
      }

      id = R.id.tvPromotionVerticalDiscount;
      WPTShapeTextView tvPromotionVerticalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionVerticalDiscount == null) {
        break missingId;
      }

      id = R.id.tvPromotionVerticalItemCoinName;
      TextView tvPromotionVerticalItemCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionVerticalItemCoinName == null) {
        break missingId;
      }

      id = R.id.tvPromotionVerticalOriginPrice;
      TextView tvPromotionVerticalOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionVerticalOriginPrice == null) {
        break missingId;
      }

      // Reached only after all eleven lookups have succeeded. The cast throws ClassCastException
      // if the root passed in is not a FrameLayout.
      return new CoinPromotionItemLayoutVerticalSecondBinding((FrameLayout) rootView, clBuyNow,
          clPromotionVerticalItemContent, clPromotionVerticalItemRootView,
          ivPromotionVerticalCoinImage, ivPromotionVerticalCoinSoldOut, tv0nly, tvBuyNow,
          tvPromotionVerticalCoinPrice, tvPromotionVerticalDiscount, tvPromotionVerticalItemCoinName,
          tvPromotionVerticalOriginPrice);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the
    // exception message names the view. The NullPointerException is thrown instead of returning a
    // binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
