/*
 * Turns the item_catalog_book_page_foot layout into one object that holds its ConstraintLayout
 * root and seven required children. The children are two Guidelines, four ImageViews and one
 * RecyclerView. The inflate overloads inflate the layout and pass it to bind. bind checks each
 * child id in order and either builds the object or throws, naming the first id that is missing.
 * The RecyclerView is only looked up here, and setting it up is left to whoever holds the object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ItemCatalogBookPageFootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivBottomFlag;

  @NonNull
  public final ImageView ivRightBg;

  @NonNull
  public final ImageView ivTopFlag;

  @NonNull
  public final ImageView ivVpFootShadow;

  /**
   * bind sets no adapter or layout manager on this view, so the caller has to attach them before
   * any items appear.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ItemCatalogBookPageFootBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop,
      @NonNull ImageView ivBottomFlag, @NonNull ImageView ivRightBg, @NonNull ImageView ivTopFlag,
      @NonNull ImageView ivVpFootShadow, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.ivBottomFlag = ivBottomFlag;
    this.ivRightBg = ivRightBg;
    this.ivTopFlag = ivTopFlag;
    this.ivVpFootShadow = ivVpFootShadow;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogBookPageFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogBookPageFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that the returned view is the layout root;
    // addView then attaches it only on request, and parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_catalog_book_page_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogBookPageFootBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // Seven lookups run in the order shown; if ivTopFlag is the first one to fail, id holds
    // R.id.ivTopFlag, and the later ivVpFootShadow and recyclerView are never searched.
    missingId: {
      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.ivBottomFlag;
      ImageView ivBottomFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomFlag == null) {
        break missingId;
      }

      id = R.id.ivRightBg;
      ImageView ivRightBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRightBg == null) {
        break missingId;
      }

      id = R.id.ivTopFlag;
      ImageView ivTopFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivTopFlag == null) {
        break missingId;
      }

      id = R.id.ivVpFootShadow;
      ImageView ivVpFootShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivVpFootShadow == null) {
        break missingId;
      }

      // This lookup is last, so a missing RecyclerView is reported only when every earlier view
      // was found.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with any other root type fails here.
      return new ItemCatalogBookPageFootBinding((ConstraintLayout) rootView, guidelineBottom,
          guidelineTop, ivBottomFlag, ivRightBg, ivTopFlag, ivVpFootShadow, recyclerView);
    }
    // The full resource name, and not the number, goes into the message, so the failing id can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
