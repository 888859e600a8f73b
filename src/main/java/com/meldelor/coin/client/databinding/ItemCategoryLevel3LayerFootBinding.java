/*
 * Wraps the item_category_level3_layer_foot layout, a LinearLayout root with no child fields. The
 * binding carries only the root and returns it from getRoot. Both inflate overloads end in bind,
 * which checks for null and casts.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldelor.coin.client.R;

public final class ItemCategoryLevel3LayerFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemCategoryLevel3LayerFootBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryLevel3LayerFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryLevel3LayerFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only, and the flag below decides whether the root is added
    // to it.
    View root = inflater.inflate(R.layout.item_category_level3_layer_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryLevel3LayerFootBinding bind(@NonNull View rootView) {
    // bind performs no ID lookups, so the null check and the LinearLayout cast below are its only
    // validation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for any root that is not a LinearLayout.
    return new ItemCategoryLevel3LayerFootBinding((LinearLayout) rootView);
  }
}
