/*
 * Gives typed access to four views of a layout inflated directly into a caller-supplied parent,
 * which becomes the binding's root. inflate rejects a null parent, attaches the layout's views to
 * it, and binds the parent. bind looks up each view by ID in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ViewCatalogEmptyHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * bind assigns its lookup result to this type, so a view of another class under this ID fails
   * with ClassCastException in bind.
   */
  @NonNull
  public final WPTShapeTextView llCreateSet;

  @NonNull
  public final LinearLayout llEmptyContent;

  @NonNull
  public final TextView tvTip;

  private ViewCatalogEmptyHeaderBinding(@NonNull View rootView, @NonNull ImageView ivEmpty,
      @NonNull WPTShapeTextView llCreateSet, @NonNull LinearLayout llEmptyContent,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.llCreateSet = llCreateSet;
    this.llEmptyContent = llEmptyContent;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCatalogEmptyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches because parent is non-null; parent, not the inflated view, is then bound.
    inflater.inflate(R.layout.view_catalog_empty_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCatalogEmptyHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.llCreateSet;
      WPTShapeTextView llCreateSet = ViewBindings.findChildViewById(rootView, id);
      if (llCreateSet == null) {
        break missingId;
      }

      id = R.id.llEmptyContent;
      LinearLayout llEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyContent == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ViewCatalogEmptyHeaderBinding(rootView, ivEmpty, llCreateSet, llEmptyContent,
          tvTip);
    }
    // For example, if ivEmpty and llCreateSet exist but llEmptyContent does not, id is
    // R.id.llEmptyContent at the break and that resource's name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
