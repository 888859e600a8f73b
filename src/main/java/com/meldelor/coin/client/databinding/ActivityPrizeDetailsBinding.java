/*
 * Binds the activity_prize_details layout: a ConstraintLayout root holding a FancyTabBar, a
 * ViewPager2 and an included title bar wrapped in its own BaseTitlebarTranBinding. inflate creates
 * the root and hands it to bind. bind resolves the three children in order and throws on the first
 * absent one, so every field of a constructed instance is set.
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
import androidx.viewpager2.widget.ViewPager2;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.base.databinding.BaseTitlebarTranBinding;
import com.meldelor.coin.lib.uikit.bar.FancyTabBar;

public final class ActivityPrizeDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FancyTabBar prizeDetailTabBar;

  @NonNull
  public final BaseTitlebarTranBinding prizeDetailTitle;

  @NonNull
  public final ViewPager2 prizeDetailViewPager;

  private ActivityPrizeDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FancyTabBar prizeDetailTabBar, @NonNull BaseTitlebarTranBinding prizeDetailTitle,
      @NonNull ViewPager2 prizeDetailViewPager) {
    this.rootView = rootView;
    this.prizeDetailTabBar = prizeDetailTabBar;
    this.prizeDetailTitle = prizeDetailTitle;
    this.prizeDetailViewPager = prizeDetailViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrizeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrizeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and then adds the root manually. attachToParent true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_prize_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrizeDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // After a break, id still holds the last id assigned, which is the one whose lookup returned
    // null.
    missingId: {
      id = R.id.prizeDetailTabBar;
      FancyTabBar prizeDetailTabBar = ViewBindings.findChildViewById(rootView, id);
      if (prizeDetailTabBar == null) {
        break missingId;
      }

      id = R.id.prizeDetailTitle;
      View prizeDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (prizeDetailTitle == null) {
        break missingId;
      }
      // The nested bind runs only once the title root is found, and it runs before the view pager
      // lookup, so its own checks happen first.
      BaseTitlebarTranBinding binding_prizeDetailTitle = BaseTitlebarTranBinding.bind(prizeDetailTitle);

      id = R.id.prizeDetailViewPager;
      ViewPager2 prizeDetailViewPager = ViewBindings.findChildViewById(rootView, id);
      if (prizeDetailViewPager == null) {
        break missingId;
      }

      return new ActivityPrizeDetailsBinding((ConstraintLayout) rootView, prizeDetailTabBar,
          binding_prizeDetailTitle, prizeDetailViewPager);
    }
    // If only the pager is absent, id is R.id.prizeDetailViewPager and the message ends in
    // :id/prizeDetailViewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
