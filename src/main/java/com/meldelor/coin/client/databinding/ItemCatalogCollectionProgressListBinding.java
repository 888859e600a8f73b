/*
 * Turns the item_catalog_collection_progress_list layout into one object that holds its root and
 * five required children. Unlike a plain ConstraintLayout root, the root here is a
 * WPTShapeConstraintLayout, and getRoot returns that type. The inflate overloads inflate the
 * layout and hand it to bind. bind checks each child id in order and either builds the object or
 * throws, naming the first missing id.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCatalogCollectionProgressListBinding implements ViewBinding {
  /**
   * bind casts the view it receives to this type, so the layout root must be a
   * WPTShapeConstraintLayout.
   */
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCatalogContent;

  /**
   * Found through the id iv_image, so a failed lookup reports iv_image and not the field name
   * ivImage.
   */
  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ProgressBar progressBarCatalog;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private ItemCatalogCollectionProgressListBinding(@NonNull WPTShapeConstraintLayout rootView,
      @NonNull ConstraintLayout clCatalogContent, @NonNull RoundedImageView ivImage,
      @NonNull ProgressBar progressBarCatalog, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clCatalogContent = clCatalogContent;
    this.ivImage = ivImage;
    this.progressBarCatalog = progressBarCatalog;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogCollectionProgressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogCollectionProgressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_catalog_collection_progress_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogCollectionProgressListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.clCatalogContent;
      ConstraintLayout clCatalogContent = ViewBindings.findChildViewById(rootView, id);
      if (clCatalogContent == null) {
        break missingId;
      }

      // This is the one id here that is not written the same as its field; when renaming, change
      // the layout id and this lookup together.
      id = R.id.iv_image;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.progressBarCatalog;
      ProgressBar progressBarCatalog = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCatalog == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast to WPTShapeConstraintLayout runs only after all five lookups have passed, so a
      // wrong root type fails here with a ClassCastException and not with the missing-view
      // message.
      return new ItemCatalogCollectionProgressListBinding((WPTShapeConstraintLayout) rootView,
          clCatalogContent, ivImage, progressBarCatalog, tvDesc, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
