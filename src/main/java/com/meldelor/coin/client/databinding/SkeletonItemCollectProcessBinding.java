/*
 * Holds the inflated skeleton_item_collect_process layout and exposes only its root. No child
 * views are looked up, so bind succeeds for any non-null view that is a WPTShapeConstraintLayout.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;

public final class SkeletonItemCollectProcessBinding implements ViewBinding {
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  private SkeletonItemCollectProcessBinding(@NonNull WPTShapeConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonItemCollectProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonItemCollectProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding manually keeps both overloads on the same path.
    // A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.skeleton_item_collect_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonItemCollectProcessBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails here with ClassCastException, not with the missing-view message
    // the other bindings use.
    return new SkeletonItemCollectProcessBinding((WPTShapeConstraintLayout) rootView);
  }
}
