/*
 * Gives typed access to a load-empty view whose content is inflated directly into a
 * caller-supplied parent, so the parent becomes the binding's root. inflate needs that parent,
 * attaches the layout to it, and calls bind on it. bind resolves an image, a LinearLayout and a
 * text by id beneath the parent. It throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.meldelor.coin.lib.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.lib.widgets.R;

public final class WidgetViewLoadEmptyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivLoadEmpty;

  @NonNull
  public final LinearLayout llLoadEmpty;

  @NonNull
  public final TextView tvLoadEmpty;

  private WidgetViewLoadEmptyBinding(@NonNull View rootView, @NonNull ImageView ivLoadEmpty,
      @NonNull LinearLayout llLoadEmpty, @NonNull TextView tvLoadEmpty) {
    this.rootView = rootView;
    this.ivLoadEmpty = ivLoadEmpty;
    this.llLoadEmpty = llLoadEmpty;
    this.tvLoadEmpty = tvLoadEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetViewLoadEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order is ivLoadEmpty, llLoadEmpty, tvLoadEmpty. If all three are missing, only
    // ivLoadEmpty is reported.
    missingId: {
      id = R.id.ivLoadEmpty;
      ImageView ivLoadEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadEmpty == null) {
        break missingId;
      }

      id = R.id.llLoadEmpty;
      LinearLayout llLoadEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llLoadEmpty == null) {
        break missingId;
      }

      id = R.id.tvLoadEmpty;
      TextView tvLoadEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadEmpty == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so any container passed to bind is
      // accepted.
      return new WidgetViewLoadEmptyBinding(rootView, ivLoadEmpty, llLoadEmpty, tvLoadEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetViewLoadEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the inflate root attaches the content there. Binding the parent means the
    // lookups search every view under parent, including views that were there before this inflate.
    inflater.inflate(R.layout.widget_view_load_empty, parent);
    return bind(parent);
  }
}
