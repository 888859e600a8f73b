/*
 * Binds the item_catalog_search_collects layout to five typed child views under a ConstraintLayout
 * root: two ImageViews, a LinearLayout, a TextView and a plain View. inflate creates the view tree
 * and hands its root to bind. bind looks each child up by ID and builds the immutable binding only
 * when all five exist, so holders of a binding can use every field without null checks.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ItemCatalogSearchCollectsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivObverseCoin;

  @NonNull
  public final ImageView ivReverseCoin;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final View vLine;

  private ItemCatalogSearchCollectsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivObverseCoin, @NonNull ImageView ivReverseCoin,
      @NonNull LinearLayout llImg, @NonNull TextView tvDesc, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivObverseCoin = ivObverseCoin;
    this.ivReverseCoin = ivReverseCoin;
    this.llImg = llImg;
    this.tvDesc = tvDesc;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogSearchCollectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogSearchCollectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent while attaching is deferred, so a null parent gives a
    // root without parent-derived params.
    View root = inflater.inflate(R.layout.item_catalog_search_collects, parent, false);
    // A true flag with a null parent fails here, so callers that attach must supply the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogSearchCollectsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, and the first null ends the chain, so views after a missing
      // one are never searched.
      id = R.id.ivObverseCoin;
      ImageView ivObverseCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivObverseCoin == null) {
        break missingId;
      }

      id = R.id.ivReverseCoin;
      ImageView ivReverseCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivReverseCoin == null) {
        break missingId;
      }

      id = R.id.llImg;
      LinearLayout llImg = ViewBindings.findChildViewById(rootView, id);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.vLine;
      // vLine is typed as a plain View, so any widget carrying this ID satisfies the lookup.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast happens only after all five children are found, so a wrongly typed root is
      // reported only when no child is missing.
      return new ItemCatalogSearchCollectsBinding((ConstraintLayout) rootView, ivObverseCoin,
          ivReverseCoin, llImg, tvDesc, vLine);
    }
    // The message is built from the ID of the failed lookup, turning an integer resource ID into
    // its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
