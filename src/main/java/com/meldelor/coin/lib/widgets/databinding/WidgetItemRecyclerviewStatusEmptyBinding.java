/*
 * Gives typed access to an empty-state row for a list. The LinearLayout root also serves as
 * llLoadEmpty and holds an image and a tip text. inflate produces the tree and calls bind. bind
 * looks up ivPic and tvTip by id and casts the root for both getRoot() and llLoadEmpty, so those
 * two return the same object. A missing child stops binding with a NullPointerException naming its
 * id.
 */
package com.meldelor.coin.lib.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.lib.widgets.R;

public final class WidgetItemRecyclerviewStatusEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llLoadEmpty;

  @NonNull
  public final TextView tvTip;

  private WidgetItemRecyclerviewStatusEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPic, @NonNull LinearLayout llLoadEmpty, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.llLoadEmpty = llLoadEmpty;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItemRecyclerviewStatusEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItemRecyclerviewStatusEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached. It is attached below only on request, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_item_recyclerview_status_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItemRecyclerviewStatusEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // ivPic is looked up before tvTip, so with both absent the message names ivPic.
      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // llLoadEmpty is the root view rather than a child, so it is obtained by cast between the
      // two lookups. A non-LinearLayout root throws ClassCastException here, before tvTip is even
      // checked.
      LinearLayout llLoadEmpty = (LinearLayout) rootView;

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new WidgetItemRecyclerviewStatusEmptyBinding((LinearLayout) rootView, ivPic,
          llLoadEmpty, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
