/*
 * Binds a post-detail banner layout that is inflated into a caller's parent and exposes its
 * ViewPager2 and page indicator. inflate adds the layout's views to parent and calls bind on
 * parent, which becomes the root returned by getRoot. bind finds both children by ID and builds
 * the binding only if both are present, otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.banner.FancyBannerIndicator;

public final class BannerPostDetailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager2 fancyInternalPager;

  @NonNull
  public final FancyBannerIndicator fancyInternalPagerIndicator;

  private BannerPostDetailBinding(@NonNull View rootView, @NonNull ViewPager2 fancyInternalPager,
      @NonNull FancyBannerIndicator fancyInternalPagerIndicator) {
    this.rootView = rootView;
    this.fancyInternalPager = fancyInternalPager;
    this.fancyInternalPagerIndicator = fancyInternalPagerIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null: the layout is inflated into it and bind then searches it for both
    // children and keeps it as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.banner_post_detail, parent);
    return bind(parent);
  }

  @NonNull
  public static BannerPostDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run pager first, then indicator, and stop at the first null; id then still holds
    // that view's ID, which is turned into a resource name for the error message.
    missingId: {
      id = R.id.fancyInternalPager;
      ViewPager2 fancyInternalPager = ViewBindings.findChildViewById(rootView, id);
      if (fancyInternalPager == null) {
        break missingId;
      }

      id = R.id.fancyInternalPagerIndicator;
      FancyBannerIndicator fancyInternalPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fancyInternalPagerIndicator == null) {
        break missingId;
      }

      return new BannerPostDetailBinding(rootView, fancyInternalPager, fancyInternalPagerIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
