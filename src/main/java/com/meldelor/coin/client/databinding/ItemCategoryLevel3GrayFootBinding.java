/*
 * Wraps the item_category_level3_gray_foot layout, a FrameLayout with no bound children. The
 * binding only gives typed access to that root through getRoot. The inflate overloads create the
 * view and delegate to bind.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldelor.coin.client.R;

public final class ItemCategoryLevel3GrayFootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemCategoryLevel3GrayFootBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryLevel3GrayFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryLevel3GrayFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only parent's layout params are applied during inflation, and attaching happens below.
    View root = inflater.inflate(R.layout.item_category_level3_gray_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryLevel3GrayFootBinding bind(@NonNull View rootView) {
    // With no child lookups, the only checks are this explicit null test and the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a FrameLayout.
    return new ItemCategoryLevel3GrayFootBinding((FrameLayout) rootView);
  }
}
