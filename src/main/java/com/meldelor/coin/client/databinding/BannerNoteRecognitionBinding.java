/*
 * Binds a banner layout that is inflated directly into a given parent and exposes its ViewPager2
 * and page indicator. inflate attaches the layout's views to parent and passes parent to bind, so
 * the binding's root is the parent and not a separate inflated view. bind resolves both child
 * views by ID and constructs the binding only when both exist; a missing view ends in a
 * NullPointerException carrying its resource name.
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

public final class BannerNoteRecognitionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager2 fancyInternalPager;

  @NonNull
  public final FancyBannerIndicator fancyInternalPagerIndicator;

  private BannerNoteRecognitionBinding(@NonNull View rootView,
      @NonNull ViewPager2 fancyInternalPager,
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
  public static BannerNoteRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since the layout needs a container to be inflated into
    // and parent is the view that bind searches and keeps as root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.banner_note_recognition, parent);
    return bind(parent);
  }

  @NonNull
  public static BannerNoteRecognitionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path; because id is set
    // before each lookup, the thrown message names exactly the first child that returned null.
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

      return new BannerNoteRecognitionBinding(rootView, fancyInternalPager,
          fancyInternalPagerIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
