/*
 * Binds the item_catalog_detail layout, whose ConstraintLayout root holds a RoundedImageView and a
 * TextView, and exposes both as final fields. Callers either inflate the layout, which then calls
 * bind, or pass an already inflated root straight to bind. Both paths end in the private
 * constructor, so a binding exists only after every required child has been found.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCatalogDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivCoin;

  @NonNull
  public final TextView tvCoinName;

  private ItemCatalogDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCoin, @NonNull TextView tvCoinName) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.tvCoinName = tvCoinName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater build layout params from
    // parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_catalog_detail, parent, false);
    // attachToParent true needs a non-null parent; the one-argument inflate passes null with
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ivCoin;
      RoundedImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.tvCoinName;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemCatalogDetailBinding((ConstraintLayout) rootView, ivCoin, tvCoinName);
    }
    // id still holds the last ID tried, so the message names the view that was absent. For
    // example, if ivCoin is found but tvCoinName is not, the text ends with tvCoinName's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
