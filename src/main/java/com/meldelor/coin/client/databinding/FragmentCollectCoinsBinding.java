/*
 * Binds the fragment_collect_coins layout. inflate expands the layout, can attach it to a parent,
 * and passes the root to bind. bind finds the one ViewPager child and wraps it with the root in an
 * immutable holder. The root must be a WPTShapeFrameLayout holding a view with id viewPager, or
 * bind throws instead of returning.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;

public final class FragmentCollectCoinsBinding implements ViewBinding {
  @NonNull
  private final WPTShapeFrameLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, and only after the lookup has returned a non-null
   * ViewPager.
   */
  private FragmentCollectCoinsBinding(@NonNull WPTShapeFrameLayout rootView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public WPTShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it; attaching happens
    // separately below. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_collect_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectCoinsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds, so a root of another class gives a
      // ClassCastException, not the missing-view message.
      return new FragmentCollectCoinsBinding((WPTShapeFrameLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
