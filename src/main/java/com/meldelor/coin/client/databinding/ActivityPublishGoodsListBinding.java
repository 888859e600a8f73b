/*
 * Binds the activity_publish_goods_list layout, a LinearLayout root with a FancyTabBar and a
 * ViewPager2. inflate inflates the layout and passes the root to bind. bind resolves both
 * children, throwing for the first missing one, and returns a binding only when both exist.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.bar.FancyTabBar;

public final class ActivityPublishGoodsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FancyTabBar fancyTabBar;

  @NonNull
  public final ViewPager2 viewPage2;

  private ActivityPublishGoodsListBinding(@NonNull LinearLayout rootView,
      @NonNull FancyTabBar fancyTabBar, @NonNull ViewPager2 viewPage2) {
    this.rootView = rootView;
    this.fancyTabBar = fancyTabBar;
    this.viewPage2 = viewPage2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false leave the inflated root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added manually when requested, which requires a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_publish_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishGoodsListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The tab bar is checked first, so if both views are absent the error names fancyTabBar.
    missingId: {
      id = R.id.fancyTabBar;
      FancyTabBar fancyTabBar = ViewBindings.findChildViewById(rootView, id);
      if (fancyTabBar == null) {
        break missingId;
      }

      id = R.id.viewPage2;
      ViewPager2 viewPage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPage2 == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new ActivityPublishGoodsListBinding((LinearLayout) rootView, fancyTabBar, viewPage2);
    }
    // A missing pager leaves id as R.id.viewPage2, so the message ends in :id/viewPage2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
