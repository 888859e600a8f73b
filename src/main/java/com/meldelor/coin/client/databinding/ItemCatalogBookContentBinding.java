/*
 * Binds the item_catalog_book_content layout: a ConstraintLayout root holding top and bottom
 * Guidelines, top and bottom flag images, a content background image and a RecyclerView. inflate
 * creates the tree from the resource and hands the root to bind, which resolves all six children
 * by id in a fixed order and stores them in public final fields. Binding is all or nothing: the
 * first missing child stops it with a NullPointerException naming that id, and no partial binding
 * is returned.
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

public final class ItemCatalogBookContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivBottomFlag;

  @NonNull
  public final ImageView ivContentBg;

  @NonNull
  public final ImageView ivTopFlag;

  /**
   * Only exposed here; this binding sets no adapter or layout manager, so the caller must.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ItemCatalogBookContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop,
      @NonNull ImageView ivBottomFlag, @NonNull ImageView ivContentBg, @NonNull ImageView ivTopFlag,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.ivBottomFlag = ivBottomFlag;
    this.ivContentBg = ivContentBg;
    this.ivTopFlag = ivTopFlag;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogBookContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogBookContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.item_catalog_book_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogBookContentBinding bind(@NonNull View rootView) {
    int id;
    // Guidelines are looked up like any other child, so a layout without them fails here first;
    // the order of these blocks decides which id is reported when several are missing.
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

      id = R.id.ivContentBg;
      ImageView ivContentBg = ViewBindings.findChildViewById(rootView, id);
      if (ivContentBg == null) {
        break missingId;
      }

      id = R.id.ivTopFlag;
      ImageView ivTopFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivTopFlag == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemCatalogBookContentBinding((ConstraintLayout) rootView, guidelineBottom,
          guidelineTop, ivBottomFlag, ivContentBg, ivTopFlag, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
