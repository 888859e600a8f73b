/*
 * Turns the item_catalog_book_cover layout into one object that holds its ConstraintLayout root
 * and five required children, two of them Guidelines. The inflate overloads inflate the layout and
 * then call bind. bind finds each child by id and either returns a filled, unchangeable object or
 * throws, naming the first id it could not find.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.layout.GradientTextView;

public final class ItemCatalogBookCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a view in the hierarchy, so bind looks it up and requires it just like the
   * visible children.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivCoverBg;

  @NonNull
  public final GradientTextView tvCoverDesc;

  @NonNull
  public final GradientTextView tvCoverTitle;

  private ItemCatalogBookCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull Guideline guidelineTop, @NonNull ImageView ivCoverBg,
      @NonNull GradientTextView tvCoverDesc, @NonNull GradientTextView tvCoverTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guidelineTop = guidelineTop;
    this.ivCoverBg = ivCoverBg;
    this.tvCoverDesc = tvCoverDesc;
    this.tvCoverTitle = tvCoverTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogBookCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only to build LayoutParams; attaching, if asked for, is done by addView,
   * and that needs a non-null parent.
   */
  @NonNull
  public static ItemCatalogBookCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_catalog_book_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogBookCoverBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // The lookup order decides which name the error shows: if both tvCoverDesc and tvCoverTitle
    // are missing, id is left at R.id.tvCoverDesc and only that one is reported.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.ivCoverBg;
      ImageView ivCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBg == null) {
        break missingId;
      }

      id = R.id.tvCoverDesc;
      GradientTextView tvCoverDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverDesc == null) {
        break missingId;
      }

      id = R.id.tvCoverTitle;
      GradientTextView tvCoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws here.
      return new ItemCatalogBookCoverBinding((ConstraintLayout) rootView, guideline, guidelineTop,
          ivCoverBg, tvCoverDesc, tvCoverTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
