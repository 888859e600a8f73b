/*
 * Binds the include_coin_merge_banner_layout layout, exposing an ImageView and a NormalBannerView
 * found by ID. The root ConstraintLayout is held twice, both times as the same object: privately
 * as rootLayout, which getRoot returns, and publicly as rootView. bind checks freeLayout then
 * normalLayout and casts the root only after both succeed; otherwise it throws naming the first
 * missing ID.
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
import com.meldelor.coin.client.widgets.NormalBannerView;

public final class IncludeCoinMergeBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView freeLayout;

  @NonNull
  public final NormalBannerView normalLayout;

  /**
   * Same object as rootLayout and getRoot; it is the root itself, not a child found by lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private IncludeCoinMergeBannerLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView freeLayout, @NonNull NormalBannerView normalLayout,
      @NonNull ConstraintLayout rootView) {
    this.rootLayout = rootLayout;
    this.freeLayout = freeLayout;
    this.normalLayout = normalLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootLayout; callers reading the public rootView field get the identical view.
    return rootLayout;
  }

  @NonNull
  public static IncludeCoinMergeBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCoinMergeBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_coin_merge_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCoinMergeBannerLayoutBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.freeLayout;
      ImageView freeLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeLayout == null) {
        break missingId;
      }

      id = R.id.normalLayout;
      NormalBannerView normalLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalLayout == null) {
        break missingId;
      }

      // Cast once for the public field; the constructor receives the same root, cast again, as
      // rootLayout.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new IncludeCoinMergeBannerLayoutBinding((ConstraintLayout) rootView, freeLayout,
          normalLayout, rootView_);
    }
    // id is left at the failed lookup, so a layout missing both children reports freeLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
