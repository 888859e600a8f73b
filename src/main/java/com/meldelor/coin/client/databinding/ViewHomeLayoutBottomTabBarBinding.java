/*
 * Binds the home bottom tab bar layout to typed fields for its background image, two divider views
 * and tab layout, with views inflated straight into a caller-supplied parent. inflate adds the
 * layout's views to that parent and hands the parent to bind, so the parent itself becomes the
 * binding's root. bind looks up each required child by id in a fixed order. It either builds the
 * binding from all four views or throws an exception naming the first one it cannot find.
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

public final class ViewHomeLayoutBottomTabBarBinding implements ViewBinding {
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

  private ViewHomeLayoutBottomTabBarBinding(@NonNull View rootView,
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
  public static ViewHomeLayoutBottomTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with an exception naming the argument, before anything is inflated;
    // the views are bound only through the parent, so there is no other view to fall back on.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the new views to parent, which is why bind searches parent
    // and getRoot later returns the parent rather than a fresh view.
    inflater.inflate(R.layout.view_home_layout_bottom_tab_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHomeLayoutBottomTabBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order. If the tab layout were absent, the image and bottom divider
    // would already have been found, the error would name fancyInternalTabLayout, and the top
    // divider would go unchecked.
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
      // findChildViewById infers its return type from the assignment, so a view with this id of
      // another class fails with a ClassCastException here rather than returning null.
      FancyInternalTabLayout fancyInternalTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fancyInternalTabLayout == null) {
        break missingId;
      }

      id = R.id.fancyInternalTopDividerView;
      View fancyInternalTopDividerView = ViewBindings.findChildViewById(rootView, id);
      if (fancyInternalTopDividerView == null) {
        break missingId;
      }

      return new ViewHomeLayoutBottomTabBarBinding((View) rootView,
          fancyInternalBackgroundImageView, fancyInternalBottomDividerView, fancyInternalTabLayout,
          fancyInternalTopDividerView);
    }
    // Reached only through a break, so id still holds the id whose lookup failed; getResourceName
    // turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
