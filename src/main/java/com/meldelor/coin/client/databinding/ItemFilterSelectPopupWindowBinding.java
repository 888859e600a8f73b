/*
 * Binds item_filter_select_popup_window, exposing its ConstraintLayout root, an ImageView, a plain
 * View and a TextView. Either inflate path ends in bind, which resolves ivIcon, tvLine and tvName
 * in that order and throws a NullPointerException naming the first absent ID.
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

public final class ItemFilterSelectPopupWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as plain View, so bind accepts any view class with this ID, and callers get only View
   * methods.
   */
  @NonNull
  public final View tvLine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public static ItemFilterSelectPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterSelectPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; the later addView, when requested, is what attaches the
    // root, and it fails if parent is null.
    View root = inflater.inflate(R.layout.item_filter_select_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemFilterSelectPopupWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull View tvLine, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvLine = tvLine;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemFilterSelectPopupWindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Since tvLine is a View, this lookup cannot fail on type, only on absence.
      id = R.id.tvLine;
      View tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemFilterSelectPopupWindowBinding((ConstraintLayout) rootView, ivIcon, tvLine,
          tvName);
    }
    // Reached only by a break; id then names the failed lookup, for example R.id.tvName if ivIcon
    // and tvLine were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
