/*
 * Binds the coin_ucrop_view layout to its crop image view and overlay view; the layout's views are
 * inflated straight into a parent the caller supplies. Unlike a detached inflate, the binding's
 * root is the parent itself, so getRoot returns the container the caller passed in.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.crop.ucrop.CoinGestureCropImageView;
import com.meldelor.coin.client.widgets.crop.ucrop.CoinOverlayView;

public final class CoinUcropViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CoinGestureCropImageView imageViewCrop;

  @NonNull
  public final CoinOverlayView viewOverlay;

  private CoinUcropViewBinding(@NonNull View rootView,
      @NonNull CoinGestureCropImageView imageViewCrop, @NonNull CoinOverlayView viewOverlay) {
    this.rootView = rootView;
    this.imageViewCrop = imageViewCrop;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinUcropViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is added to it and then bound through it. A null
    // parent fails here with a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. bind is therefore given
    // parent and searches its descendants for the crop and overlay ids.
    inflater.inflate(R.layout.coin_ucrop_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CoinUcropViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.image_view_crop;
      CoinGestureCropImageView imageViewCrop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCrop == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      CoinOverlayView viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      return new CoinUcropViewBinding(rootView, imageViewCrop, viewOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
