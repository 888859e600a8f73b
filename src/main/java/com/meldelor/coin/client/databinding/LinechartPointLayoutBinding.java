/*
 * Attaches the linechart_point_layout contents to a caller-supplied parent and binds against that
 * parent. The binding's root is therefore the parent itself, not a view from the layout.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class LinechartPointLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View pointDot;

  private LinechartPointLayoutBinding(@NonNull View rootView, @NonNull View pointDot) {
    this.rootView = rootView;
    this.pointDot = pointDot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LinechartPointLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views are added directly into it. A null parent
    // fails here, with the message parent, before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.linechart_point_layout, parent);
    // bind receives the parent, so pointDot is searched among the parent's children, which now
    // include the inflated views.
    return bind(parent);
  }

  @NonNull
  public static LinechartPointLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pointDot;
      View pointDot = ViewBindings.findChildViewById(rootView, id);
      if (pointDot == null) {
        break missingId;
      }

      return new LinechartPointLayoutBinding(rootView, pointDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
