/*
 * Binds the item_album_list layout: inflate builds the view tree and passes its root to bind. bind
 * finds two image views and two text views by id and wraps them with the root in an immutable
 * holder, or throws a NullPointerException naming the first id it could not find.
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

public final class ItemAlbumListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAlbumSelect;

  @NonNull
  public final ImageView ivFirstImage;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvAlbumNum;

  /**
   * Reached only from bind once all four lookups have succeeded, so each field refers to a real
   * view.
   */
  private ItemAlbumListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAlbumSelect, @NonNull ImageView ivFirstImage,
      @NonNull TextView tvAlbumName, @NonNull TextView tvAlbumNum) {
    this.rootView = rootView;
    this.ivAlbumSelect = ivAlbumSelect;
    this.ivFirstImage = ivFirstImage;
    this.tvAlbumName = tvAlbumName;
    this.tvAlbumNum = tvAlbumNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it; with false,
   * parent only shapes the root's layout params.
   */
  @NonNull
  public static ItemAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, starting with ivAlbumSelect, so a layout lacking both ivFirstImage
   * and tvAlbumNum reports ivFirstImage. The root itself must be a ConstraintLayout for the final
   * cast to succeed.
   */
  @NonNull
  public static ItemAlbumListBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivAlbumSelect;
      ImageView ivAlbumSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumSelect == null) {
        break missingId;
      }

      id = R.id.ivFirstImage;
      ImageView ivFirstImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstImage == null) {
        break missingId;
      }

      id = R.id.tvAlbumName;
      TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tvAlbumNum;
      TextView tvAlbumNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumNum == null) {
        break missingId;
      }

      return new ItemAlbumListBinding((ConstraintLayout) rootView, ivAlbumSelect, ivFirstImage,
          tvAlbumName, tvAlbumNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
