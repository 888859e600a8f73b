/*
 * Wraps the fragment_recognition_history_layout layout, exposing its root ConstraintLayout, a
 * FancySecondaryTabBar, a CoinMergeBannerView, a ViewPager and an llRootView field as final
 * fields. The inflate overloads inflate the layout detached and then call bind. bind looks up the
 * tab bar, banner and pager by id and throws naming the first one absent, but it takes llRootView
 * from the root without any lookup, so the holder keeps the same view in two fields.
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
import com.meldelor.coin.client.widgets.CoinMergeBannerView;
import com.meldelor.coin.lib.uikit.bar.FancySecondaryTabBar;

public final class FragmentRecognitionHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FancySecondaryTabBar fancyTabBar;

  @NonNull
  public final CoinMergeBannerView historyBanner;

  /**
   * Refers to the same object as rootView and getRoot, so changes made through either one affect
   * the same view.
   */
  @NonNull
  public final ConstraintLayout llRootView;

  @NonNull
  public final ViewPager viewPager;

  private FragmentRecognitionHistoryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FancySecondaryTabBar fancyTabBar, @NonNull CoinMergeBannerView historyBanner,
      @NonNull ConstraintLayout llRootView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.fancyTabBar = fancyTabBar;
    this.historyBanner = historyBanner;
    this.llRootView = llRootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecognitionHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecognitionHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching through the inflater makes it return the layout root itself; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_recognition_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecognitionHistoryLayoutBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so a missing historyBanner leaves id at R.id.historyBanner and
    // the pager is never looked up.
    int id;
    missingId: {
      id = R.id.fancyTabBar;
      FancySecondaryTabBar fancyTabBar = ViewBindings.findChildViewById(rootView, id);
      if (fancyTabBar == null) {
        break missingId;
      }

      id = R.id.historyBanner;
      CoinMergeBannerView historyBanner = ViewBindings.findChildViewById(rootView, id);
      if (historyBanner == null) {
        break missingId;
      }

      // The layout's root view carries the llRootView id itself.
      ConstraintLayout llRootView = (ConstraintLayout) rootView;

      // Because llRootView involves no lookup, id still holds R.id.historyBanner until this line,
      // and only fancyTabBar, historyBanner and viewPager can trigger the missing-view error.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The same cast root is passed twice, as rootView and as llRootView; a non-ConstraintLayout
      // root would already have thrown at the llRootView cast above.
      return new FragmentRecognitionHistoryLayoutBinding((ConstraintLayout) rootView, fancyTabBar,
          historyBanner, llRootView, viewPager);
    }
    // Reached only through a break, so the message names the first of the three looked-up ids that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
