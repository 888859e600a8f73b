/*
 * Binds the item_category_list layout to two TextViews, itemCategory and itemPrice, under a
 * ConstraintLayout root. inflate creates the tree, attaches it only on request, and then calls
 * bind. bind finds the two text views in order and constructs the binding only when both exist;
 * the first missing one is named in a NullPointerException.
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

public final class ItemCategoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCategory;

  @NonNull
  public final TextView itemPrice;

  private ItemCategoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCategory, @NonNull TextView itemPrice) {
    this.rootView = rootView;
    this.itemCategory = itemCategory;
    this.itemPrice = itemPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params at inflation, while attaching stays under the caller's
    // control through attachToParent.
    View root = inflater.inflate(R.layout.item_category_list, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.itemCategory;
      // itemCategory is searched first, so it is the ID reported when both children are missing.
      TextView itemCategory = ViewBindings.findChildViewById(rootView, id);
      if (itemCategory == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException only after both text views
      // are found.
      return new ItemCategoryListBinding((ConstraintLayout) rootView, itemCategory, itemPrice);
    }
    // id holds the ID of whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
