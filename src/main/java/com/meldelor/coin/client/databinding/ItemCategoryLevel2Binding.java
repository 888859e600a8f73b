/*
 * Binds the item_category_level2 layout, whose LinearLayout root holds a title TextView and a View
 * named vSelectFlag. inflate builds the tree and passes its root to bind. bind resolves both
 * children in order and creates the binding only if both exist; otherwise it throws with the name
 * of the first ID not found.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ItemCategoryLevel2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCategoryTitleLevel2;

  @NonNull
  public final View vSelectFlag;

  private ItemCategoryLevel2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCategoryTitleLevel2, @NonNull View vSelectFlag) {
    this.rootView = rootView;
    this.tvCategoryTitleLevel2 = tvCategoryTitleLevel2;
    this.vSelectFlag = vSelectFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryLevel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here; the view joins parent solely through
    // the addView call below.
    View root = inflater.inflate(R.layout.item_category_level2, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryLevel2Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.tvCategoryTitleLevel2;
      TextView tvCategoryTitleLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitleLevel2 == null) {
        break missingId;
      }

      id = R.id.vSelectFlag;
      // Declared as a plain View, so this lookup accepts any view type that has the vSelectFlag
      // ID.
      View vSelectFlag = ViewBindings.findChildViewById(rootView, id);
      if (vSelectFlag == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ItemCategoryLevel2Binding((LinearLayout) rootView, tvCategoryTitleLevel2,
          vSelectFlag);
    }
    // If tvCategoryTitleLevel2 is missing, vSelectFlag is never searched and the error names
    // tvCategoryTitleLevel2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
