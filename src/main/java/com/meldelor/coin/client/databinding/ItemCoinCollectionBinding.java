/*
 * Binds the coin collection list item: a rounded image, a "more" image and two text views inside a
 * ConstraintLayout root. inflate builds the view tree and always returns through bind. bind looks
 * up each child in turn and either returns a holder whose fields are all non-null or throws,
 * naming the first missing view. Views are resolved once here, so later access through the public
 * fields needs no lookups.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCoinCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public static ItemCoinCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Attaching is done
    // explicitly afterwards, so the method returns the item root even when attachToParent is true.
    View root = inflater.inflate(R.layout.item_coin_collection, parent, false);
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

  private ItemCoinCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivImage, @NonNull ImageView ivMore, @NonNull TextView tvDes,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivMore = ivMore;
    this.tvDes = tvDes;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemCoinCollectionBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // The iv_image, tv_des and tv_time IDs are shared with the appraisal item. Lookups search
      // only this root's descendants, so an ID that also appears in another layout doesn't clash.
      id = R.id.iv_image;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // On a null result, the break leaves id at R.id.iv_more, which the exception after the block
      // reports.
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Building the holder needs every child to be present and the root to be a ConstraintLayout,
      // or the cast throws ClassCastException.
      return new ItemCoinCollectionBinding((ConstraintLayout) rootView, ivImage, ivMore, tvDes,
          tvTime);
    }
    // Only the failure path reaches here, since success returns inside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
