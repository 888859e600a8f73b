/*
 * Wraps the item_withdraw_price layout, a WPTShapeFrameLayout holding an image and a
 * WPTShapeTextView, in an object with final references to those views. inflate builds the tree
 * without attaching it, optionally adds it to parent, then delegates to bind. bind looks up
 * ivPriceSelect and then tvPrice. It returns a binding when both exist and otherwise throws with
 * the missing view's resource name.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ItemWithdrawPriceBinding implements ViewBinding {
  @NonNull
  private final WPTShapeFrameLayout rootView;

  @NonNull
  public final ImageView ivPriceSelect;

  @NonNull
  public final WPTShapeTextView tvPrice;

  private ItemWithdrawPriceBinding(@NonNull WPTShapeFrameLayout rootView,
      @NonNull ImageView ivPriceSelect, @NonNull WPTShapeTextView tvPrice) {
    this.rootView = rootView;
    this.ivPriceSelect = ivPriceSelect;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public WPTShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_withdraw_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when both children are absent the message reports
      // ivPriceSelect, not tvPrice.
      id = R.id.ivPriceSelect;
      ImageView ivPriceSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceSelect == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      WPTShapeTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root must itself be a WPTShapeFrameLayout for this cast to succeed, since getRoot
      // returns that type.
      return new ItemWithdrawPriceBinding((WPTShapeFrameLayout) rootView, ivPriceSelect, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
