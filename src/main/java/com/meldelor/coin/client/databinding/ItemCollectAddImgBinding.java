/*
 * Binds the views of the item_collect_add_img layout so callers reach them through typed fields
 * instead of repeated lookups. Either inflate overload loads the layout and hands the root to
 * bind. bind looks up each required child by ID, uses the root itself for the clAddPhoto slot, and
 * builds the instance; a missing child aborts with an exception naming the absent ID.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCollectAddImgBinding implements ViewBinding {
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  @NonNull
  public final FancyImageView addIcon;

  @NonNull
  public final WPTShapeConstraintLayout clAddPhoto;

  @NonNull
  public final RoundedImageView ivPhoto;

  @NonNull
  public final TextView tvAddDes;

  private ItemCollectAddImgBinding(@NonNull WPTShapeConstraintLayout rootView,
      @NonNull FancyImageView addIcon, @NonNull WPTShapeConstraintLayout clAddPhoto,
      @NonNull RoundedImageView ivPhoto, @NonNull TextView tvAddDes) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.clAddPhoto = clAddPhoto;
    this.ivPhoto = ivPhoto;
    this.tvAddDes = tvAddDes;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectAddImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectAddImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done by addView below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_collect_add_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectAddImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addIcon;
      FancyImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      // The root itself fills the clAddPhoto slot, so it needs no lookup or null check.
      WPTShapeConstraintLayout clAddPhoto = (WPTShapeConstraintLayout) rootView;

      id = R.id.ivPhoto;
      RoundedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvAddDes;
      TextView tvAddDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDes == null) {
        break missingId;
      }

      return new ItemCollectAddImgBinding((WPTShapeConstraintLayout) rootView, addIcon,
          clAddPhoto, ivPhoto, tvAddDes);
    }
    // id still holds the last ID tried, so the message names the first missing child in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
