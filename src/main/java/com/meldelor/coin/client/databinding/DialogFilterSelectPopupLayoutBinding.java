/*
 * Binds the single RecyclerView of the dialog_filter_select_popup_layout layout to a typed field
 * under a ShadowLayout root. inflate hands its result to bind. bind fails with a
 * NullPointerException naming the resource of rvDateSelect if that list is absent, and with a
 * ClassCastException if the root is not a ShadowLayout.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.lihang.ShadowLayout;

public final class DialogFilterSelectPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RecyclerView rvDateSelect;

  private DialogFilterSelectPopupLayoutBinding(@NonNull ShadowLayout rootView,
      @NonNull RecyclerView rvDateSelect) {
    this.rootView = rootView;
    this.rvDateSelect = rvDateSelect;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterSelectPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterSelectPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attaching happens below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_filter_select_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterSelectPopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvDateSelect;
      RecyclerView rvDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvDateSelect == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ShadowLayout; rvDateSelect is known to be non-null
      // here.
      return new DialogFilterSelectPopupLayoutBinding((ShadowLayout) rootView, rvDateSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
