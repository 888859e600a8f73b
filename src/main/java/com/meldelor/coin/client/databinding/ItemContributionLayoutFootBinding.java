/*
 * Wraps the item_contribution_layout_foot layout, which exposes no child views, so the binding
 * holds only its WPTShapeConstraintLayout root. inflate builds the tree and bind casts the root
 * into a new instance.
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

public final class ItemContributionLayoutFootBinding implements ViewBinding {
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  private ItemContributionLayoutFootBinding(@NonNull WPTShapeConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContributionLayoutFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContributionLayoutFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because the view is added by hand after a
    // detached inflate.
    View root = inflater.inflate(R.layout.item_contribution_layout_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContributionLayoutFootBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation; a null root throws a
    // NullPointerException with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a WPTShapeConstraintLayout throws ClassCastException here.
    return new ItemContributionLayoutFootBinding((WPTShapeConstraintLayout) rootView);
  }
}
