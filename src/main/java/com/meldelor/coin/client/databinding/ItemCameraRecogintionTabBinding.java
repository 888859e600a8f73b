/*
 * Binds the item_camera_recogintion_tab layout, which is inflated straight into a caller-supplied
 * parent that then becomes the binding's root. inflate adds the layout's views under parent and
 * calls bind on parent, which finds the background image, both divider views and the
 * FancyInternalTabLayout by id. The first absent view stops binding with an exception naming its
 * id. There is no inflate without a parent.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.widget.FancyInternalTabLayout;

public final class ItemCameraRecogintionTabBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; after inflate this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView fancyInternalBackgroundImageView;

  @NonNull
  public final View fancyInternalBottomDividerView;

  @NonNull
  public final FancyInternalTabLayout fancyInternalTabLayout;

  @NonNull
  public final View fancyInternalTopDividerView;

  private ItemCameraRecogintionTabBinding(@NonNull View rootView,
      @NonNull AppCompatImageView fancyInternalBackgroundImageView,
      @NonNull View fancyInternalBottomDividerView,
      @NonNull FancyInternalTabLayout fancyInternalTabLayout,
      @NonNull View fancyInternalTopDividerView) {
    this.rootView = rootView;
    this.fancyInternalBackgroundImageView = fancyInternalBackgroundImageView;
    this.fancyInternalBottomDividerView = fancyInternalBottomDividerView;
    this.fancyInternalTabLayout = fancyInternalTabLayout;
    this.fancyInternalTopDividerView = fancyInternalTopDividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraRecogintionTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is required because the layout is inflated into it and it then serves as the root;
    // this check fails with a plain message before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so they are already its children
    // when bind searches it.
    inflater.inflate(R.layout.item_camera_recogintion_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemCameraRecogintionTabBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in this order, and the first null lookup breaks out to the exception naming
    // that id; a parent holding everything but the top divider fails with
    // fancyInternalTopDividerView.
    missingId: {
      id = R.id.fancyInternalBackgroundImageView;
      AppCompatImageView fancyInternalBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (fancyInternalBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.fancyInternalBottomDividerView;
      View fancyInternalBottomDividerView = ViewBindings.findChildViewById(rootView, id);
      if (fancyInternalBottomDividerView == null) {
        break missingId;
      }

      id = R.id.fancyInternalTabLayout;
      FancyInternalTabLayout fancyInternalTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fancyInternalTabLayout == null) {
        break missingId;
      }

      id = R.id.fancyInternalTopDividerView;
      View fancyInternalTopDividerView = ViewBindings.findChildViewById(rootView, id);
      if (fancyInternalTopDividerView == null) {
        break missingId;
      }

      return new ItemCameraRecogintionTabBinding(rootView, fancyInternalBackgroundImageView,
          fancyInternalBottomDividerView, fancyInternalTabLayout, fancyInternalTopDividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
