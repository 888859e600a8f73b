/*
 * Binds a layout holding a FancyTabBar and a ViewPager under a ConstraintLayout root. inflate
 * builds R.layout.fragment_catalog_fragment and passes it to bind. bind looks up fancyTabBar, then
 * viewPager; if either is absent it throws naming that id, and otherwise it returns a binding
 * whose public fields hold both views.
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
import com.meldelor.coin.lib.uikit.bar.FancyTabBar;

public final class FragmentCatalogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FancyTabBar fancyTabBar;

  @NonNull
  public final ViewPager viewPager;

  private FragmentCatalogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FancyTabBar fancyTabBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.fancyTabBar = fancyTabBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is inflated unattached and then
   * added with parent.addView.
   */
  @NonNull
  public static FragmentCatalogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_catalog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing both ids; the cast in the return throws
   * otherwise.
   */
  @NonNull
  public static FragmentCatalogFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // If fancyTabBar is missing, the viewPager lookup never runs and the message names
    // fancyTabBar.
    missingId: {
      id = R.id.fancyTabBar;
      FancyTabBar fancyTabBar = ViewBindings.findChildViewById(rootView, id);
      if (fancyTabBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentCatalogFragmentBinding((ConstraintLayout) rootView, fancyTabBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
