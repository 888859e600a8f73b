/*
 * Binds item_filter_dialog_sort_list, a ConstraintLayout with an ImageView and a TextView that are
 * both required. inflate creates the tree, and bind resolves itemCheckImg and then itemCheckText,
 * throwing at the first missing one with its resource name.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ItemFilterDialogSortListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemCheckImg;

  @NonNull
  public final TextView itemCheckText;

  @NonNull
  public static ItemFilterDialogSortListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterDialogSortListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the layout root; if attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_filter_dialog_sort_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored at construction, the same view that was passed to bind.
    return rootView;
  }

  private ItemFilterDialogSortListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemCheckImg, @NonNull TextView itemCheckText) {
    this.rootView = rootView;
    this.itemCheckImg = itemCheckImg;
    this.itemCheckText = itemCheckText;
  }

  @NonNull
  public static ItemFilterDialogSortListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Order matters only for the error: a layout lacking both views reports itemCheckImg.
      id = R.id.itemCheckImg;
      ImageView itemCheckImg = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckImg == null) {
        break missingId;
      }

      id = R.id.itemCheckText;
      TextView itemCheckText = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckText == null) {
        break missingId;
      }

      // Both views were found; the root is cast to ConstraintLayout, which throws
      // ClassCastException if the root has another type.
      return new ItemFilterDialogSortListBinding((ConstraintLayout) rootView, itemCheckImg,
          itemCheckText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
