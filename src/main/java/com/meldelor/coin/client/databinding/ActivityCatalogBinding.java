/*
 * Wraps the activity_catalog layout, whose root is itself a FrameLayout. bind needs no child
 * lookups, so the one public field and the root are the same view.
 */
package com.meldelor.coin.client.databinding;

import com.meldelor.coin.client.R;

public final class ActivityCatalogBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.FrameLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout flContent;

  @androidx.annotation.NonNull
  public static ActivityCatalogBinding inflate(@androidx.annotation.NonNull
      android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityCatalogBinding inflate(@androidx.annotation.NonNull
      android.view.LayoutInflater inflater, @androidx.annotation.Nullable
      android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(R.layout.activity_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  private ActivityCatalogBinding(@androidx.annotation.NonNull android.widget.FrameLayout rootView,
      @androidx.annotation.NonNull android.widget.FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @androidx.annotation.NonNull
  public static ActivityCatalogBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // The explicit check throws a NullPointerException naming rootView before any cast. Apart from
    // this, the only way bind can fail is a ClassCastException when the view is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flContent and rootView refer to the same object, so any change made through either one
    // affects the single container.
    android.widget.FrameLayout flContent = (android.widget.FrameLayout) rootView;

    return new ActivityCatalogBinding((android.widget.FrameLayout) rootView, flContent);
  }
}
