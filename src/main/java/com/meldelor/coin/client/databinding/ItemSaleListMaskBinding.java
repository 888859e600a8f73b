/*
 * Binds item_sale_list_mask by inflating it straight into a given parent and then treating that
 * parent as the binding's root. There is only one required view, btn_mask_remove, and bind throws
 * with its resource name if it is not found.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;

public final class ItemSaleListMaskBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WPTShapeLinearLayout btnMaskRemove;

  private ItemSaleListMaskBinding(@NonNull View rootView,
      @NonNull WPTShapeLinearLayout btnMaskRemove) {
    this.rootView = rootView;
    this.btnMaskRemove = btnMaskRemove;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The root is kept as a plain View with no cast, so any view type is accepted, but
   * btn_mask_remove must be found among its children.
   */
  @NonNull
  public static ItemSaleListMaskBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that was looked up last.
    int id;
    missingId: {
      id = R.id.btn_mask_remove;
      WPTShapeLinearLayout btnMaskRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnMaskRemove == null) {
        break missingId;
      }

      return new ItemSaleListMaskBinding(rootView, btnMaskRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemSaleListMaskBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required, and the explicit check fails with the message "parent" before anything
    // is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's content to parent. bind then runs on parent,
    // so getRoot returns the parent, not the inflated view, and btn_mask_remove is looked for
    // among the parent's children.
    inflater.inflate(R.layout.item_sale_list_mask, parent);
    return bind(parent);
  }
}
