/*
 * Turns the item_catalog_collect_detail layout into one object that holds its ConstraintLayout
 * root and seven required children as typed fields. The inflate overloads inflate the layout
 * without attaching it through the inflater, add it to the parent if asked, and then call bind.
 * bind looks up each child in a fixed order and builds the object only when all seven are found.
 * Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ItemCatalogCollectDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ImageView ivObverseCoin;

  @NonNull
  public final ImageView ivReverseCoin;

  @NonNull
  public final WPTShapeLinearLayout llNum;

  @NonNull
  public final WPTShapeTextView tv3D;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvNum;

  /**
   * Private, so only bind makes instances, and only after checking every argument against null.
   */
  private ItemCatalogCollectDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flImage, @NonNull ImageView ivObverseCoin,
      @NonNull ImageView ivReverseCoin, @NonNull WPTShapeLinearLayout llNum,
      @NonNull WPTShapeTextView tv3D, @NonNull TextView tvCoinName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.ivObverseCoin = ivObverseCoin;
    this.ivReverseCoin = ivReverseCoin;
    this.llNum = llNum;
    this.tv3D = tv3D;
    this.tvCoinName = tvCoinName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogCollectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogCollectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the root itself; when attachToParent
    // is true, addView places it and parent must not be null.
    View root = inflater.inflate(R.layout.item_catalog_collect_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogCollectDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // Example: if flImage, ivObverseCoin and ivReverseCoin are found but llNum is not, the break
    // leaves id at R.id.llNum, and tv3D, tvCoinName and tvNum are never looked up.
    missingId: {
      id = R.id.flImage;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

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

      id = R.id.llNum;
      WPTShapeLinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      // The id name tv3D matches the field name, so an error here shows tv3D.
      id = R.id.tv3D;
      WPTShapeTextView tv3D = ViewBindings.findChildViewById(rootView, id);
      if (tv3D == null) {
        break missingId;
      }

      id = R.id.tvCoinName;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only when all seven views exist; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemCatalogCollectDetailBinding((ConstraintLayout) rootView, flImage,
          ivObverseCoin, ivReverseCoin, llNum, tv3D, tvCoinName, tvNum);
    }
    // The message is built only on failure, from whichever id the break left in place.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
