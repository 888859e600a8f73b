/*
 * Binds the item_category_level3_title layout: a FrameLayout root with a single TextView,
 * tvCategoryTitleLevel3. inflate builds the view tree and passes its root to bind. bind succeeds
 * only when the TextView is found and the root is a FrameLayout, so a binding always carries a
 * usable title view.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ItemCategoryLevel3TitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCategoryTitleLevel3;

  private ItemCategoryLevel3TitleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCategoryTitleLevel3) {
    this.rootView = rootView;
    this.tvCategoryTitleLevel3 = tvCategoryTitleLevel3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryLevel3TitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryLevel3TitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root params from parent and leaves
    // adding to addView.
    View root = inflater.inflate(R.layout.item_category_level3_title, parent, false);
    // Callers asking to attach must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryLevel3TitleBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.tvCategoryTitleLevel3;
      // With only one child, the missing-ID path can only ever report tvCategoryTitleLevel3.
      TextView tvCategoryTitleLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitleLevel3 == null) {
        break missingId;
      }

      // The FrameLayout cast runs after the child lookup, so a missing child is reported before a
      // wrongly typed root.
      return new ItemCategoryLevel3TitleBinding((FrameLayout) rootView, tvCategoryTitleLevel3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
