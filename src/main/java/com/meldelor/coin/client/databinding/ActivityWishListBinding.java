/*
 * Binds the activity_wish_list layout: a ConstraintLayout root holding a FancyTabBar, a ViewPager2
 * and an included title bar that gets its own BaseTitlebarTranBinding. bind checks fancyTabBar,
 * then titleLayout, then viewPage2. The included view is wrapped by BaseTitlebarTranBinding.bind
 * before viewPage2 is looked up. Any id that is not found ends bind with a NullPointerException
 * naming it.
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

public final class ActivityWishListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FancyTabBar fancyTabBar;

  /**
   * Holds a nested binding rather than a view; its root is the view found under R.id.titleLayout.
   */
  @NonNull
  public final BaseTitlebarTranBinding titleLayout;

  @NonNull
  public final ViewPager2 viewPage2;

  private ActivityWishListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FancyTabBar fancyTabBar, @NonNull BaseTitlebarTranBinding titleLayout,
      @NonNull ViewPager2 viewPage2) {
    this.rootView = rootView;
    this.fancyTabBar = fancyTabBar;
    this.titleLayout = titleLayout;
    this.viewPage2 = viewPage2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWishListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wish_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWishListBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.fancyTabBar;
      FancyTabBar fancyTabBar = ViewBindings.findChildViewById(rootView, id);
      if (fancyTabBar == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // The include is found as a plain View. Here only its presence is checked, and resolving its
      // inner views is left to BaseTitlebarTranBinding.bind.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs before viewPage2 is searched, so if binding the title bar throws, that failure
      // surfaces before a missing viewPage2 could be reported.
      BaseTitlebarTranBinding binding_titleLayout = BaseTitlebarTranBinding.bind(titleLayout);

      id = R.id.viewPage2;
      ViewPager2 viewPage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPage2 == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityWishListBinding((ConstraintLayout) rootView, fancyTabBar,
          binding_titleLayout, viewPage2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
