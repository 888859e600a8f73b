/*
 * Binds the fragment_collect_coins_v2 layout: a ConstraintLayout root holding a
 * FancySecondaryTabBar and a ViewPager. inflate expands the layout, can attach it to a parent, and
 * then calls bind. bind looks up both children in turn. It returns an immutable holder only when
 * both exist; otherwise it throws, naming the first missing id.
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

public final class FragmentCollectCoinsV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FancySecondaryTabBar coinsTabBar;

  @NonNull
  public final ViewPager viewPager;

  private FragmentCollectCoinsV2Binding(@NonNull ConstraintLayout rootView,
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
  public static FragmentCollectCoinsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectCoinsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_collect_coins_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectCoinsV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run coinsTabBar first, then viewPager. break leaves the block with id still
    // holding the id that failed. For example, if only viewPager is missing, id is R.id.viewPager
    // and the message ends with id/viewPager.
    missingId: {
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

      // The root is cast only after both lookups pass, so a root of another class surfaces as a
      // ClassCastException rather than the missing-view message.
      return new FragmentCollectCoinsV2Binding((ConstraintLayout) rootView, coinsTabBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
