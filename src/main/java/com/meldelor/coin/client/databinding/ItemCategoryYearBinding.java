/*
 * Binds the item_category_year layout, a FrameLayout root that contains a WPTShapeTextView named
 * tvMintName. The binding exposes the root twice, through getRoot and through the flMint field,
 * and both refer to the same object. bind looks up only tvMintName, so a missing text view is the
 * only case that reaches the error path.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ItemCategoryYearBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flMint;

  @NonNull
  public final WPTShapeTextView tvMintName;

  private ItemCategoryYearBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flMint,
      @NonNull WPTShapeTextView tvMintName) {
    this.rootView = rootView;
    this.flMint = flMint;
    this.tvMintName = tvMintName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the root is added to it just when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_category_year, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryYearBinding bind(@NonNull View rootView) {
    // The root layout itself serves as flMint.
    int id;
    missingId: {
      // Because flMint needs no lookup, the cast runs first here, and a non-FrameLayout root
      // throws ClassCastException before tvMintName is searched.
      FrameLayout flMint = (FrameLayout) rootView;

      id = R.id.tvMintName;
      // The found view must be a WPTShapeTextView to be assigned to this field.
      WPTShapeTextView tvMintName = ViewBindings.findChildViewById(rootView, id);
      if (tvMintName == null) {
        break missingId;
      }

      return new ItemCategoryYearBinding((FrameLayout) rootView, flMint, tvMintName);
    }
    // Only tvMintName can be missing, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
