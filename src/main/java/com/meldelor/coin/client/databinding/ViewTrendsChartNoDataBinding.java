/*
 * Gives typed access to the root and three child views of the view_trends_chart_no_data layout.
 * inflate creates the layout and passes its root to bind; bind resolves each child by ID and
 * either returns a binding with every field set or throws, naming the first missing ID.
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

public final class ViewTrendsChartNoDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChartNoDataTop;

  @NonNull
  public final TextView tvChartNoDataSubTitle;

  @NonNull
  public final TextView tvChartNoDataTitle;

  private ViewTrendsChartNoDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChartNoDataTop, @NonNull TextView tvChartNoDataSubTitle,
      @NonNull TextView tvChartNoDataTitle) {
    this.rootView = rootView;
    this.ivChartNoDataTop = ivChartNoDataTop;
    this.tvChartNoDataSubTitle = tvChartNoDataSubTitle;
    this.tvChartNoDataTitle = tvChartNoDataTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrendsChartNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the caller must place
    // getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrendsChartNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_trends_chart_no_data, parent, false);
    // addView is called on parent only when attachToParent is true, so a null parent is allowed
    // only when that flag is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTrendsChartNoDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block early skips the constructor; id still holds the ID of the lookup that
    // failed, checked in the order ivChartNoDataTop, tvChartNoDataSubTitle, tvChartNoDataTitle.
    missingId: {
      id = R.id.ivChartNoDataTop;
      ImageView ivChartNoDataTop = ViewBindings.findChildViewById(rootView, id);
      if (ivChartNoDataTop == null) {
        break missingId;
      }

      id = R.id.tvChartNoDataSubTitle;
      TextView tvChartNoDataSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChartNoDataSubTitle == null) {
        break missingId;
      }

      id = R.id.tvChartNoDataTitle;
      TextView tvChartNoDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChartNoDataTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root passed to bind is some
      // other view type.
      return new ViewTrendsChartNoDataBinding((ConstraintLayout) rootView, ivChartNoDataTop,
          tvChartNoDataSubTitle, tvChartNoDataTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
