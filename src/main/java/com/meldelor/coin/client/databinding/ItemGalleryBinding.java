/*
 * Wraps an inflated item_gallery cell under a ConstraintLayout root, with a picture, three state
 * images, a selection-count text and a shadow view. inflate builds the view tree and passes it to
 * bind. bind resolves all six children by id in declaration order. A complete binding is returned
 * only if every lookup succeeds; otherwise bind throws naming the first missing id.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ItemGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBatchHistory;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivQuickSelection;

  @NonNull
  public final ImageView ivUnSelectNum;

  @NonNull
  public final WPTShapeTextView tvSelectNum;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View viewBgShadow;

  private ItemGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBatchHistory,
      @NonNull ImageView ivPicture, @NonNull ImageView ivQuickSelection,
      @NonNull ImageView ivUnSelectNum, @NonNull WPTShapeTextView tvSelectNum,
      @NonNull View viewBgShadow) {
    this.rootView = rootView;
    this.ivBatchHistory = ivBatchHistory;
    this.ivPicture = ivPicture;
    this.ivQuickSelection = ivQuickSelection;
    this.ivUnSelectNum = ivUnSelectNum;
    this.tvSelectNum = tvSelectNum;
    this.viewBgShadow = viewBgShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the cell is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the item's own root, which bind requires.
    // Adding to parent happens below only on request.
    View root = inflater.inflate(R.layout.item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the fields. For example, if ivQuickSelection and
    // tvSelectNum are both missing, the loop stops at ivQuickSelection and only that id is
    // reported.
    missingId: {
      id = R.id.ivBatchHistory;
      ImageView ivBatchHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivBatchHistory == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ivQuickSelection;
      ImageView ivQuickSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickSelection == null) {
        break missingId;
      }

      id = R.id.ivUnSelectNum;
      ImageView ivUnSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (ivUnSelectNum == null) {
        break missingId;
      }

      id = R.id.tvSelectNum;
      WPTShapeTextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.viewBgShadow;
      // No cast to a narrower type is needed, so this lookup fails only when no child has this id.
      View viewBgShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewBgShadow == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemGalleryBinding((ConstraintLayout) rootView, ivBatchHistory, ivPicture,
          ivQuickSelection, ivUnSelectNum, tvSelectNum, viewBgShadow);
    }
    // id holds the id of the failed lookup, and getResourceName turns it into a readable name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
