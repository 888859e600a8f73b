/*
 * Binds the coin_promotion_item_layout_header layout, whose ConstraintLayout root holds a
 * guideline, a header image and a RecyclerView for tabs. inflate creates the layout and delegates
 * to bind. bind checks the three children in order and throws naming the first absent id.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class CoinPromotionItemLayoutHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers need a cast to use any subclass methods.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final ImageView ivPromotionHeader;

  @NonNull
  public final RecyclerView rvCoinPromotionTab;

  private CoinPromotionItemLayoutHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View guideline, @NonNull ImageView ivPromotionHeader,
      @NonNull RecyclerView rvCoinPromotionTab) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivPromotionHeader = ivPromotionHeader;
    this.rvCoinPromotionTab = rvCoinPromotionTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinPromotionItemLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinPromotionItemLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root; parent, if given, only shapes
    // the root's layout params. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.coin_promotion_item_layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinPromotionItemLayoutHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // The order guideline, ivPromotionHeader, rvCoinPromotionTab decides which id appears in the
    // error when more than one is missing.
    missingId: {
      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivPromotionHeader;
      ImageView ivPromotionHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotionHeader == null) {
        break missingId;
      }

      id = R.id.rvCoinPromotionTab;
      RecyclerView rvCoinPromotionTab = ViewBindings.findChildViewById(rootView, id);
      if (rvCoinPromotionTab == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new CoinPromotionItemLayoutHeaderBinding((ConstraintLayout) rootView, guideline,
          ivPromotionHeader, rvCoinPromotionTab);
    }
    // getResourceName gives the readable name of the id that broke the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
