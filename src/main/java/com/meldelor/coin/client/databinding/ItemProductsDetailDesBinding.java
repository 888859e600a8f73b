/*
 * Wraps an inflated item_products_detail_des layout and keeps typed references to its root and two
 * TextView children, so callers read fields instead of searching the tree. Both inflate overloads
 * build the hierarchy and pass it to bind, which resolves each child once and throws if one is
 * absent.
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

public final class ItemProductsDetailDesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout object as rootView, because bind casts the root itself rather than
   * looking up a child.
   */
  @NonNull
  public final LinearLayout itemDesRoot;

  @NonNull
  public final TextView tvDesName;

  @NonNull
  public final TextView tvDesValue;

  private ItemProductsDetailDesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemDesRoot, @NonNull TextView tvDesName,
      @NonNull TextView tvDesValue) {
    this.rootView = rootView;
    this.itemDesRoot = itemDesRoot;
    this.tvDesName = tvDesName;
    this.tvDesValue = tvDesValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductsDetailDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductsDetailDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false makes inflate
    // return the new layout root rather than the parent, so bind always receives that root.
    View root = inflater.inflate(R.layout.item_products_detail_des, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductsDetailDesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the root view is not a LinearLayout.
      LinearLayout itemDesRoot = (LinearLayout) rootView;

      id = R.id.tvDesName;
      TextView tvDesName = ViewBindings.findChildViewById(rootView, id);
      if (tvDesName == null) {
        break missingId;
      }

      id = R.id.tvDesValue;
      TextView tvDesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDesValue == null) {
        break missingId;
      }

      return new ItemProductsDetailDesBinding((LinearLayout) rootView, itemDesRoot, tvDesName,
          tvDesValue);
    }
    // id still holds the last id tried, so a layout with tvDesName but without tvDesValue is
    // reported under the full package:type/entry name of tvDesValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
