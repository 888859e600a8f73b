/*
 * Binds the view_coin_recognition_take_3d_zoom_tips layout, whose views are added straight into a
 * caller's container rather than under a root of their own. inflate puts the layout's views into
 * parent and then runs bind on parent itself, so getRoot returns that container. bind resolves the
 * two images and two labels by id, or throws naming the first one it could not find.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ViewCoinRecognitionTake3dZoomTipsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivCropTips;

  @NonNull
  public final ImageView ivZoomTips;

  @NonNull
  public final TextView tvCropTips;

  @NonNull
  public final TextView tvZoomTips;

  private ViewCoinRecognitionTake3dZoomTipsBinding(@NonNull View rootView,
      @NonNull ImageView ivCropTips, @NonNull ImageView ivZoomTips, @NonNull TextView tvCropTips,
      @NonNull TextView tvZoomTips) {
    this.rootView = rootView;
    this.ivCropTips = ivCropTips;
    this.ivZoomTips = ivZoomTips;
    this.tvCropTips = tvCropTips;
    this.tvZoomTips = tvZoomTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This form always attaches and has no detached variant, so a parent is required and is checked
   * explicitly below.
   */
  @NonNull
  public static ViewCoinRecognitionTake3dZoomTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the layout's views to parent.
    inflater.inflate(R.layout.view_coin_recognition_take_3d_zoom_tips, parent);
    // Lookups then run over all of parent's children, not only the ones just added.
    return bind(parent);
  }

  @NonNull
  public static ViewCoinRecognitionTake3dZoomTipsBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    // id tracks the lookup in progress, so the message after the block names the first absent view
    // in the order ivCropTips, ivZoomTips, tvCropTips, tvZoomTips.
    missingId: {
      id = R.id.ivCropTips;
      ImageView ivCropTips = ViewBindings.findChildViewById(rootView, id);
      if (ivCropTips == null) {
        break missingId;
      }

      id = R.id.ivZoomTips;
      ImageView ivZoomTips = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomTips == null) {
        break missingId;
      }

      id = R.id.tvCropTips;
      TextView tvCropTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCropTips == null) {
        break missingId;
      }

      id = R.id.tvZoomTips;
      TextView tvZoomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvZoomTips == null) {
        break missingId;
      }

      return new ViewCoinRecognitionTake3dZoomTipsBinding(rootView, ivCropTips, ivZoomTips,
          tvCropTips, tvZoomTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
