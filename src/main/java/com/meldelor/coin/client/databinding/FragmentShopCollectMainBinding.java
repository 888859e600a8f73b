/*
 * Binds R.layout.fragment_shop_collect_main to typed fields: a ConstraintLayout root holding a
 * FancySecondaryTabBar, a nested ConstraintLayout and a ViewPager. Callers either call inflate,
 * which builds the tree and passes its root to bind, or call bind directly on a view tree they
 * already have. bind looks up the three children in a fixed order and constructs the binding only
 * when all of them are present.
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

public final class FragmentShopCollectMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FancySecondaryTabBar fancyTabBar;

  /**
   * A descendant found by id, distinct from the root held in rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout layoutContentRootView;

  @NonNull
  public final ViewPager viewPager;

  private FragmentShopCollectMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FancySecondaryTabBar fancyTabBar,
      @NonNull ConstraintLayout layoutContentRootView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.fancyTabBar = fancyTabBar;
    this.layoutContentRootView = layoutContentRootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopCollectMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopCollectMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params are computed against it; attaching happens separately
    // below so that bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_shop_collect_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopCollectMainBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order, so when more than one child is missing, the exception reports
    // whichever comes first: fancyTabBar, then layoutContentRootView, then viewPager.
    missingId: {
      id = R.id.fancyTabBar;
      FancySecondaryTabBar fancyTabBar = ViewBindings.findChildViewById(rootView, id);
      if (fancyTabBar == null) {
        break missingId;
      }

      id = R.id.layoutContentRootView;
      ConstraintLayout layoutContentRootView = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentRootView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentShopCollectMainBinding((ConstraintLayout) rootView, fancyTabBar,
          layoutContentRootView, viewPager);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message,
    // so a layout lacking a child fails at bind time and names that child, rather than failing
    // later on field use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
