/*
 * Binds the coin_wishlist_item_layout layout, a ConstraintLayout root with a card, two images, a
 * title and a nested RecyclerView, to typed fields. The inflate overloads create the view tree and
 * hand its root to bind. bind checks five ids in order and throws a NullPointerException naming
 * the first one that is absent.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class CoinWishlistItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView clImage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivMoreWish;

  /**
   * Exposed as it is. The binding sets no adapter or layout manager, so the caller must configure
   * this list before it shows anything.
   */
  @NonNull
  public final RecyclerView rvWishGoodsList;

  @NonNull
  public final TextView tvTitle;

  private CoinWishlistItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView clImage, @NonNull ImageView ivImage, @NonNull ImageView ivMoreWish,
      @NonNull RecyclerView rvWishGoodsList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clImage = clImage;
    this.ivImage = ivImage;
    this.ivMoreWish = ivMoreWish;
    this.rvWishGoodsList = rvWishGoodsList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinWishlistItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller decides where the root is added
    // and with which layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinWishlistItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the view passed to bind is this layout's own root. Attaching
    // afterwards with addView keeps that true when attachToParent is set.
    View root = inflater.inflate(R.layout.coin_wishlist_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinWishlistItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // id is updated before each search, so after a break it identifies the missing view. For
    // example, a missing rvWishGoodsList leaves id at R.id.rvWishGoodsList, and the tvTitle search
    // is skipped.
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

      id = R.id.ivMoreWish;
      ImageView ivMoreWish = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreWish == null) {
        break missingId;
      }

      id = R.id.rvWishGoodsList;
      RecyclerView rvWishGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvWishGoodsList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CoinWishlistItemLayoutBinding((ConstraintLayout) rootView, clImage, ivImage,
          ivMoreWish, rvWishGoodsList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
