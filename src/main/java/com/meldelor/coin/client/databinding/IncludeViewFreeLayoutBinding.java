/*
 * Binds a layout whose views are inflated straight into an existing parent, exposing its single
 * RecyclerView. Unlike the other bindings, the bound root is the parent itself, so getRoot returns
 * the container passed to inflate.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class IncludeViewFreeLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView freeRv;

  private IncludeViewFreeLayoutBinding(@NonNull View rootView, @NonNull RecyclerView freeRv) {
    this.rootView = rootView;
    this.freeRv = freeRv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeViewFreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails early with "parent" as the message, since both inflation and bind
    // depend on a real parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root with no attach flag attaches the inflated views to parent, so parent, not a
    // new view, is what gets bound.
    inflater.inflate(R.layout.include_view_free_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeViewFreeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.freeRv;
      RecyclerView freeRv = ViewBindings.findChildViewById(rootView, id);
      if (freeRv == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so no cast can fail here.
      return new IncludeViewFreeLayoutBinding(rootView, freeRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
