/*
 * Gives typed access to the root, a RecyclerView, a TextView and a plain View from the
 * view_trends_chart_scarcity layout. inflate builds the layout and forwards its root to bind,
 * which looks up the three children by ID and returns a binding only when all are found, otherwise
 * throwing with the missing ID's resource name.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ViewTrendsChartScarcityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChartScarcity;

  @NonNull
  public final TextView tvChartScarcityDesc;

  @NonNull
  public final View viewChartScarcityDividingLine;

  private ViewTrendsChartScarcityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChartScarcity, @NonNull TextView tvChartScarcityDesc,
      @NonNull View viewChartScarcityDividingLine) {
    this.rootView = rootView;
    this.rvChartScarcity = rvChartScarcity;
    this.tvChartScarcityDesc = tvChartScarcityDesc;
    this.viewChartScarcityDividingLine = viewChartScarcityDividingLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrendsChartScarcityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attach and no parent layout params for the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrendsChartScarcityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout params here; attaching happens below and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_trends_chart_scarcity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTrendsChartScarcityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rvChartScarcity;
      RecyclerView rvChartScarcity = ViewBindings.findChildViewById(rootView, id);
      if (rvChartScarcity == null) {
        break missingId;
      }

      id = R.id.tvChartScarcityDesc;
      TextView tvChartScarcityDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvChartScarcityDesc == null) {
        break missingId;
      }

      // Typed only as View, so any view type carrying this ID satisfies the lookup.
      id = R.id.viewChartScarcityDividingLine;
      View viewChartScarcityDividingLine = ViewBindings.findChildViewById(rootView, id);
      if (viewChartScarcityDividingLine == null) {
        break missingId;
      }

      return new ViewTrendsChartScarcityBinding((ConstraintLayout) rootView, rvChartScarcity,
          tvChartScarcityDesc, viewChartScarcityDividingLine);
    }
    // Reached only by a break; for instance, if rvChartScarcity is absent, id still equals
    // R.id.rvChartScarcity and the other two lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
