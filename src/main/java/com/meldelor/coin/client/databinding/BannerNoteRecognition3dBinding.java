/*
 * Wraps a banner layout whose views are inflated straight into a caller-supplied parent and
 * exposes its ViewPager2 and page indicator as typed fields. inflate adds the layout's views to
 * parent and then calls bind on that same parent, so parent becomes the binding's root. bind looks
 * up both children by ID and builds the binding only when both are found; otherwise it throws,
 * naming the first ID it could not find.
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

public final class BannerNoteRecognition3dBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager2 fancyInternalPager;

  @NonNull
  public final FancyBannerIndicator fancyInternalPagerIndicator;

  private BannerNoteRecognition3dBinding(@NonNull View rootView,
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
  public static BannerNoteRecognition3dBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is inflated into it and it then serves as the root
    // passed to bind, so a null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.banner_note_recognition_3d, parent);
    return bind(parent);
  }

  @NonNull
  public static BannerNoteRecognition3dBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being looked up, so after a break it still names the
    // missing view; the pager is checked first, so if both are absent the message names the pager.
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

      return new BannerNoteRecognition3dBinding(rootView, fancyInternalPager,
          fancyInternalPagerIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
