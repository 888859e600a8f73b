/*
 * Holds the root of the bang refresh header layout, which is a SafeAreaLayout with no child views
 * bound. The one-argument inflate passes no parent and no attach. The three-argument form inflates
 * the layout detached, adds it to the parent only on request, and then binds the root.
 */
package com.meldelor.coin.lib.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldelor.coin.lib.widgets.R;
import com.meldelor.coin.lib.widgets.SafeAreaLayout;

public final class WidgetWptBangRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final SafeAreaLayout rootView;

  private WidgetWptBangRefreshHeaderBinding(@NonNull SafeAreaLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SafeAreaLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWptBangRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWptBangRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view separately keeps the decision in
    // attachToParent. Passing attachToParent true with a null parent throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.widget_wpt_bang_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWptBangRefreshHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a SafeAreaLayout throws ClassCastException here.
    return new WidgetWptBangRefreshHeaderBinding((SafeAreaLayout) rootView);
  }
}
