/*
 * Binds the fragment_wish_main_layout layout, pairing a FancySecondaryTabBar with a ViewPager
 * under a ConstraintLayout root. Both inflate overloads funnel into bind, which resolves the tab
 * bar and then the pager by ID. It returns a binding only when both are present, so the fields are
 * never null.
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
import androidx.viewpager.widget.ViewPager;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.bar.FancySecondaryTabBar;

public final class FragmentWishMainLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FancySecondaryTabBar coinsTabBar;

  @NonNull
  public final ViewPager viewPager;

  private FragmentWishMainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FancySecondaryTabBar coinsTabBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.coinsTabBar = coinsTabBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWishMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWishMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, so the parent only contributes layout params. An
    // explicit addView follows when requested, and the parent must be non-null then.
    View root = inflater.inflate(R.layout.fragment_wish_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWishMainLayoutBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below.
    int id;
    missingId: {
      // The tab bar is checked first, so a layout missing both views reports coinsTabBar.
      id = R.id.coinsTabBar;
      FancySecondaryTabBar coinsTabBar = ViewBindings.findChildViewById(rootView, id);
      if (coinsTabBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A ClassCastException here means the layout root is not a ConstraintLayout, even though
      // both children were found.
      return new FragmentWishMainLayoutBinding((ConstraintLayout) rootView, coinsTabBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
