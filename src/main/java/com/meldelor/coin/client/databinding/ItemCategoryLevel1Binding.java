/*
 * Binds the item_category_level1 layout: a LinearLayout root with an ImageView and a nested
 * RecyclerView. bind finds both children, and the binding exposes the RecyclerView without setting
 * any adapter or layout manager on it, so the caller must configure it. inflate only creates the
 * tree, optionally attaches it, and then delegates to bind.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ItemCategoryLevel1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCategoryCountry;

  @NonNull
  public final RecyclerView rvCategoryLevel2;

  private ItemCategoryLevel1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCategoryCountry, @NonNull RecyclerView rvCategoryLevel2) {
    this.rootView = rootView;
    this.ivCategoryCountry = ivCategoryCountry;
    this.rvCategoryLevel2 = rvCategoryLevel2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryLevel1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryLevel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root params suited to that container
    // before addView is called.
    View root = inflater.inflate(R.layout.item_category_level1, parent, false);
    // attachToParent must be false when parent is null, as the one-argument inflate guarantees.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryLevel1Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ivCategoryCountry;
      ImageView ivCategoryCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryCountry == null) {
        break missingId;
      }

      id = R.id.rvCategoryLevel2;
      // The RecyclerView is looked up like any other child, and a missing one aborts binding in
      // the same way as a missing ImageView.
      RecyclerView rvCategoryLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryLevel2 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view error.
      return new ItemCategoryLevel1Binding((LinearLayout) rootView, ivCategoryCountry,
          rvCategoryLevel2);
    }
    // Reached only through a break, with id set to whichever child lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
