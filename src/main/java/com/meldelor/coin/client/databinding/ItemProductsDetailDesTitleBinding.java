/*
 * Wraps an inflated item_products_detail_des_title layout, exposing its LinearLayout root and two
 * TextView children as fields. The inflate overloads create the views and delegate to bind, which
 * checks every required child before building the object. If any check fails, bind throws instead
 * of returning a partly filled binding.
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

public final class ItemProductsDetailDesTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView; no child lookup is done for it.
   */
  @NonNull
  public final LinearLayout desTitleContainer;

  @NonNull
  public final TextView tvDesName;

  @NonNull
  public final TextView tvDesValue;

  private ItemProductsDetailDesTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout desTitleContainer, @NonNull TextView tvDesName,
      @NonNull TextView tvDesValue) {
    this.rootView = rootView;
    this.desTitleContainer = desTitleContainer;
    this.tvDesName = tvDesName;
    this.tvDesValue = tvDesValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductsDetailDesTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductsDetailDesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root; attaching, when asked
    // for, happens on the next lines.
    View root = inflater.inflate(R.layout.item_products_detail_des_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductsDetailDesTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      LinearLayout desTitleContainer = (LinearLayout) rootView;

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

      // The arguments are positional and both text views are TextView, so swapping tvDesName and
      // tvDesValue would still compile but would bind each field to the other view.
      return new ItemProductsDetailDesTitleBinding((LinearLayout) rootView, desTitleContainer,
          tvDesName, tvDesValue);
    }
    // Reached only through a break, with id set to the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
