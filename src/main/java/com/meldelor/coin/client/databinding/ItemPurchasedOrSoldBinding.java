/*
 * Wraps an inflated item_purchased_or_sold layout, a ConstraintLayout root holding one
 * ItemGoodsOrBlindBoxView child, and exposes that child as a field. The inflate overloads build
 * the tree and pass it to bind. bind checks the child is present before constructing the binding,
 * and throws otherwise.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.transaction.products.ItemGoodsOrBlindBoxView;

public final class ItemPurchasedOrSoldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemGoodsOrBlindBoxView itemGoodsOrBlindBoxView;

  private ItemPurchasedOrSoldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemGoodsOrBlindBoxView itemGoodsOrBlindBoxView) {
    this.rootView = rootView;
    this.itemGoodsOrBlindBoxView = itemGoodsOrBlindBoxView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchasedOrSoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchasedOrSoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root; parent is used only for layout params.
    View root = inflater.inflate(R.layout.item_purchased_or_sold, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchasedOrSoldBinding bind(@NonNull View rootView) {
    // The required child is looked up; if it is missing, it is reported by its id.
    int id;
    missingId: {
      id = R.id.itemGoodsOrBlindBoxView;
      // The found view must be an ItemGoodsOrBlindBoxView, since the assignment casts to it;
      // another view type under this id throws ClassCastException.
      ItemGoodsOrBlindBoxView itemGoodsOrBlindBoxView = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsOrBlindBoxView == null) {
        break missingId;
      }

      // The root cast happens only here, after the child is found, so a root that is not a
      // ConstraintLayout fails at this point.
      return new ItemPurchasedOrSoldBinding((ConstraintLayout) rootView,
          itemGoodsOrBlindBoxView);
    }
    // With one lookup, id can only be R.id.itemGoodsOrBlindBoxView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
