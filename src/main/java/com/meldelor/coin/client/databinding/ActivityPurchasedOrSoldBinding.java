/*
 * Holds typed references to the views of the activity_purchased_or_sold layout: a FancyTabBar, a
 * nested title binding and a ViewPager2, all under a ConstraintLayout root. Both inflate overloads
 * end in bind. bind looks up each view by id and either builds the holder or throws, naming the
 * first id it could not find. Every field is final, so a holder never changes after bind returns
 * it.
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

public final class ActivityPurchasedOrSoldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FancyTabBar purchasedSoldTabBar;

  @NonNull
  public final BaseTitlebarTranBinding purchasedSoldTitle;

  @NonNull
  public final ViewPager2 purchasedSoldViewPager;

  private ActivityPurchasedOrSoldBinding(@NonNull ConstraintLayout rootView,
      @NonNull FancyTabBar purchasedSoldTabBar, @NonNull BaseTitlebarTranBinding purchasedSoldTitle,
      @NonNull ViewPager2 purchasedSoldViewPager) {
    this.rootView = rootView;
    this.purchasedSoldTabBar = purchasedSoldTabBar;
    this.purchasedSoldTitle = purchasedSoldTitle;
    this.purchasedSoldViewPager = purchasedSoldViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchasedOrSoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchasedOrSoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout's own root rather than parent, which
    // is the view bind must search and cast. A non-null parent still supplies the root's layout
    // params. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_purchased_or_sold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchasedOrSoldBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.purchased_sold_tab_bar;
      FancyTabBar purchasedSoldTabBar = ViewBindings.findChildViewById(rootView, id);
      if (purchasedSoldTabBar == null) {
        break missingId;
      }

      id = R.id.purchased_sold_title;
      View purchasedSoldTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchasedSoldTitle == null) {
        break missingId;
      }
      // The title is an included layout, so the view found under the include id is wrapped in its
      // own BaseTitlebarTranBinding instead of being stored as a plain View.
      BaseTitlebarTranBinding binding_purchasedSoldTitle = BaseTitlebarTranBinding.bind(purchasedSoldTitle);

      id = R.id.purchased_sold_view_pager;
      ViewPager2 purchasedSoldViewPager = ViewBindings.findChildViewById(rootView, id);
      if (purchasedSoldViewPager == null) {
        break missingId;
      }

      return new ActivityPurchasedOrSoldBinding((ConstraintLayout) rootView, purchasedSoldTabBar,
          binding_purchasedSoldTitle, purchasedSoldViewPager);
    }
    // Only a break reaches this line, so id still holds the lookup that failed. For example, if
    // the tab bar and title are present but the pager is absent, the message ends in the resource
    // name for purchased_sold_view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
