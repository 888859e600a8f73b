/*
 * Binds the item_trends_chart_scarcity layout, a ConstraintLayout with a WPTShapeFrameLayout, two
 * TextViews and an ImageView, to typed final fields. Both inflate overloads end in bind. bind
 * looks up the four children under the root in order, then either builds the holder or throws
 * naming the first one not found.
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
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;

public final class ItemTrendsChartScarcityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WPTShapeFrameLayout flScarcityCircle;

  @NonNull
  public final TextView tvScarcityPrice;

  @NonNull
  public final TextView tvScarcityTime;

  @NonNull
  public final ImageView viewScarcityDottedLine;

  private ItemTrendsChartScarcityBinding(@NonNull ConstraintLayout rootView,
      @NonNull WPTShapeFrameLayout flScarcityCircle, @NonNull TextView tvScarcityPrice,
      @NonNull TextView tvScarcityTime, @NonNull ImageView viewScarcityDottedLine) {
    this.rootView = rootView;
    this.flScarcityCircle = flScarcityCircle;
    this.tvScarcityPrice = tvScarcityPrice;
    this.tvScarcityTime = tvScarcityTime;
    this.viewScarcityDottedLine = viewScarcityDottedLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrendsChartScarcityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrendsChartScarcityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root. parent, when given, supplies
    // layout params, and attaching by hand needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_trends_chart_scarcity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrendsChartScarcityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run flScarcityCircle, tvScarcityPrice, tvScarcityTime, viewScarcityDottedLine. If
      // the last two are both missing, tvScarcityTime is reported.
      id = R.id.flScarcityCircle;
      WPTShapeFrameLayout flScarcityCircle = ViewBindings.findChildViewById(rootView, id);
      if (flScarcityCircle == null) {
        break missingId;
      }

      id = R.id.tvScarcityPrice;
      TextView tvScarcityPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvScarcityPrice == null) {
        break missingId;
      }

      id = R.id.tvScarcityTime;
      TextView tvScarcityTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScarcityTime == null) {
        break missingId;
      }

      id = R.id.viewScarcityDottedLine;
      ImageView viewScarcityDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (viewScarcityDottedLine == null) {
        break missingId;
      }

      return new ItemTrendsChartScarcityBinding((ConstraintLayout) rootView, flScarcityCircle,
          tvScarcityPrice, tvScarcityTime, viewScarcityDottedLine);
    }
    // id still holds the failed lookup; getResourceName turns it into the full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
