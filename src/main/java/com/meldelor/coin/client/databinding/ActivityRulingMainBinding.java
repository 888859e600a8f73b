/*
 * Wraps the activity_ruling_main layout under a ConstraintLayout root: a FancyTabBar, a
 * ViewPager2, and an included title bar held as its own BaseTitlebarTranBinding. Each inflate
 * overload builds the view tree and passes it to bind. bind finds the three children by id in
 * order and either returns a holder or throws a NullPointerException naming the first id it could
 * not find.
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

public final class ActivityRulingMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FancyTabBar fancyTabBar;

  @NonNull
  public final BaseTitlebarTranBinding includeTitle;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityRulingMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FancyTabBar fancyTabBar, @NonNull BaseTitlebarTranBinding includeTitle,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.fancyTabBar = fancyTabBar;
    this.includeTitle = includeTitle;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRulingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRulingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards lets a non-null parent shape the root's layout
    // params while still returning the root itself for bind. Passing true for attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_ruling_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRulingMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fancyTabBar;
      FancyTabBar fancyTabBar = ViewBindings.findChildViewById(rootView, id);
      if (fancyTabBar == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      BaseTitlebarTranBinding binding_includeTitle = BaseTitlebarTranBinding.bind(includeTitle);

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new ActivityRulingMainBinding((ConstraintLayout) rootView, fancyTabBar,
          binding_includeTitle, viewPager2);
    }
    // Example: if only viewPager2 is missing, fancyTabBar and includeTitle were found and bound,
    // id is R.id.viewPager2, and that id's resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
