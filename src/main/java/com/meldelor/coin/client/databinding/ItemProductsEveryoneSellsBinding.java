/*
 * Wraps an inflated item_products_everyone_sells layout whose root is a ConstraintLayout holding
 * one ImageView and two TextViews. Each inflate overload builds the tree and hands it to bind.
 * bind looks up the children one at a time, builds the binding once all are present, and throws
 * otherwise.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ItemProductsEveryoneSellsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSoldFlag;

  private ItemProductsEveryoneSellsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProduct, @NonNull TextView tvPrice, @NonNull TextView tvSoldFlag) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.tvPrice = tvPrice;
    this.tvSoldFlag = tvSoldFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductsEveryoneSellsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductsEveryoneSellsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; false keeps the returned view as the layout
    // root.
    View root = inflater.inflate(R.layout.item_products_everyone_sells, parent, false);
    // A null parent with attachToParent true fails on addView, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductsEveryoneSellsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // No cast of the root happens before the lookups; a root that is not a ConstraintLayout
      // passes all three checks and fails only at the cast in the return.
      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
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

      // tvPrice and tvSoldFlag share a type, so their order here must match the constructor
      // parameters or the fields get swapped views.
      return new ItemProductsEveryoneSellsBinding((ConstraintLayout) rootView, ivProduct, tvPrice,
          tvSoldFlag);
    }
    // For example, a layout lacking only tvSoldFlag reaches here with id equal to R.id.tvSoldFlag,
    // and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
