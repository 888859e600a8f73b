/*
 * Wraps the item_category_level3_layer_head layout, whose root is a WPTShapeFrameLayout from the
 * shared widgets package. The binding holds no child views and offers only getRoot. inflate
 * creates the tree and optionally attaches it; bind then checks for null and casts the root to
 * that custom type.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;

public final class ItemCategoryLevel3LayerHeadBinding implements ViewBinding {
  @NonNull
  private final WPTShapeFrameLayout rootView;

  private ItemCategoryLevel3LayerHeadBinding(@NonNull WPTShapeFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WPTShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryLevel3LayerHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryLevel3LayerHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent, and attaching is deferred to the check below.
    View root = inflater.inflate(R.layout.item_category_level3_layer_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryLevel3LayerHeadBinding bind(@NonNull View rootView) {
    // No children are looked up, so a non-null root of the right type is all bind requires.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only a WPTShapeFrameLayout, or a subclass of it, passes this cast; a plain FrameLayout root
    // would throw ClassCastException.
    return new ItemCategoryLevel3LayerHeadBinding((WPTShapeFrameLayout) rootView);
  }
}
