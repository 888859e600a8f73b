/*
 * Binds the coin_promotion_item_layout_header_second layout, whose root is a ConstraintLayout with
 * one image child. Unlike the other bindings here, the root itself serves as the named field
 * clPromotionTabRootView. bind therefore needs only one lookup, for ivHeaderCoinTabItem.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class CoinPromotionItemLayoutHeaderSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final ConstraintLayout clPromotionTabRootView;

  @NonNull
  public final ImageView ivHeaderCoinTabItem;

  private CoinPromotionItemLayoutHeaderSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPromotionTabRootView, @NonNull ImageView ivHeaderCoinTabItem) {
    this.rootView = rootView;
    this.clPromotionTabRootView = clPromotionTabRootView;
    this.ivHeaderCoinTabItem = ivHeaderCoinTabItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinPromotionItemLayoutHeaderSecondBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinPromotionItemLayoutHeaderSecondBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root. addView then requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.coin_promotion_item_layout_header_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinPromotionItemLayoutHeaderSecondBinding bind(@NonNull View rootView) {
    // No lookup is needed for this field; the cast alone requires the root to be a
    // ConstraintLayout, or ClassCastException is thrown.
    ConstraintLayout clPromotionTabRootView = (ConstraintLayout) rootView;

    // The only child found by id; null means it is absent under rootView.
    ImageView ivHeaderCoinTabItem = ViewBindings.findChildViewById(rootView, R.id.ivHeaderCoinTabItem);
    if (ivHeaderCoinTabItem == null) {
      // Fails with the resource name of the missing id rather than returning a binding with a null
      // image.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivHeaderCoinTabItem)));
    }

    return new CoinPromotionItemLayoutHeaderSecondBinding((ConstraintLayout) rootView,
        clPromotionTabRootView, ivHeaderCoinTabItem);
  }
}
