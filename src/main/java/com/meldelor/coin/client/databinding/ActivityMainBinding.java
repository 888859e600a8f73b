/*
 * Holds typed references to the three required views of the main layout: inflate builds
 * R.layout.activity_main and passes the root to bind. bind checks fancyBottomTabBar, flContent and
 * tvTestConfig in that order. It either returns the binding or throws an exception naming the
 * first absent id.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.HomeFancyTabBar;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomeFancyTabBar fancyBottomTabBar;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView tvTestConfig;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeFancyTabBar fancyBottomTabBar, @NonNull FrameLayout flContent,
      @NonNull TextView tvTestConfig) {
    this.rootView = rootView;
    this.fancyBottomTabBar = fancyBottomTabBar;
    this.flContent = flContent;
    this.tvTestConfig = tvTestConfig;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is left to the explicit addView, so inflate returns the layout's own root rather
    // than parent. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If both the tab bar and the content frame were missing, the message would name
      // fancyBottomTabBar, the first one checked.
      id = R.id.fancyBottomTabBar;
      HomeFancyTabBar fancyBottomTabBar = ViewBindings.findChildViewById(rootView, id);
      if (fancyBottomTabBar == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.tvTestConfig;
      TextView tvTestConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvTestConfig == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, fancyBottomTabBar, flContent,
          tvTestConfig);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
