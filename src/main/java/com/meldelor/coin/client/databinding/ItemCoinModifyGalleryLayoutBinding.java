/*
 * Binds the coin-modify gallery item, which is a single RoundedImageView inside a ConstraintLayout
 * root. inflate creates the view tree from R.layout.item_coin_modify_gallery_layout and passes it
 * to bind. bind looks up the image and returns a holder, or throws if the image is absent.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCoinModifyGalleryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView itemGallery;

  @NonNull
  public static ItemCoinModifyGalleryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinModifyGalleryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. When requested, attaching happens through addView, so the
    // returned root is always this item and not the parent.
    View root = inflater.inflate(R.layout.item_coin_modify_gallery_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemCoinModifyGalleryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView itemGallery) {
    this.rootView = rootView;
    this.itemGallery = itemGallery;
  }

  @NonNull
  public static ItemCoinModifyGalleryLayoutBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.itemGallery;
      // The declared type drives the generic cast. A view with this ID that isn't a
      // RoundedImageView causes ClassCastException here.
      RoundedImageView itemGallery = ViewBindings.findChildViewById(rootView, id);
      if (itemGallery == null) {
        break missingId;
      }

      return new ItemCoinModifyGalleryLayoutBinding((ConstraintLayout) rootView, itemGallery);
    }
    // With one lookup, this line runs only when itemGallery is missing. The exception is a
    // NullPointerException carrying its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
