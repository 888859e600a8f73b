/*
 * Binds the drag row used in coin correction: a drag icon, an item icon and a spacer view inside a
 * LinearLayout root. inflate builds the tree from R.layout.item_coin_correction_drag_view and
 * defers to bind. bind resolves the children and treats the root itself as itemContainer. Because
 * of this, getRoot and itemContainer give the same LinearLayout.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ItemCoinCorrectionDragViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dragIcon;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final View spaceView;

  @NonNull
  public static ItemCoinCorrectionDragViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinCorrectionDragViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller asks; addView below does the attaching, so
    // the returned binding always wraps the item view.
    View root = inflater.inflate(R.layout.item_coin_correction_drag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemCoinCorrectionDragViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dragIcon, @NonNull LinearLayout itemContainer, @NonNull ImageView itemIcon,
      @NonNull View spaceView) {
    this.rootView = rootView;
    this.dragIcon = dragIcon;
    this.itemContainer = itemContainer;
    this.itemIcon = itemIcon;
    this.spaceView = spaceView;
  }

  @NonNull
  public static ItemCoinCorrectionDragViewBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.dragIcon;
      ImageView dragIcon = ViewBindings.findChildViewById(rootView, id);
      if (dragIcon == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, never the root itself.
      // itemContainer is the layout's top element, so it is taken by casting rootView instead of a
      // lookup, and this step can't fail except by ClassCastException.
      LinearLayout itemContainer = (LinearLayout) rootView;

      id = R.id.itemIcon;
      // itemIcon is looked up after the root cast, so a missing dragIcon is reported before a
      // missing itemIcon.
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      // rootView and itemContainer are passed the same object. Changes made through either field
      // affect the one LinearLayout.
      return new ItemCoinCorrectionDragViewBinding((LinearLayout) rootView, dragIcon, itemContainer,
          itemIcon, spaceView);
    }
    // id holds the last ID tried, which is the missing one, because the itemContainer step does
    // not change it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
