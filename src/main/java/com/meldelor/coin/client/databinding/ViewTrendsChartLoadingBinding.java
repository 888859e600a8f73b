/*
 * Gives typed access to the root and five child views of the view_trends_chart_loading layout.
 * Both inflate overloads build the layout and hand its root to bind, which can also wrap a root
 * inflated elsewhere. bind finds each child by ID below the root and either builds the binding
 * through the private constructor or throws naming the first ID it could not find, so a returned
 * binding never holds a null field.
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
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ViewTrendsChartLoadingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChartLoadingTop;

  @NonNull
  public final WPTShapeTextView tvChartLoadingFetching;

  @NonNull
  public final TextView tvChartLoadingSubTitle;

  @NonNull
  public final TextView tvChartLoadingTakesTime;

  @NonNull
  public final TextView tvChartLoadingTitle;

  private ViewTrendsChartLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChartLoadingTop, @NonNull WPTShapeTextView tvChartLoadingFetching,
      @NonNull TextView tvChartLoadingSubTitle, @NonNull TextView tvChartLoadingTakesTime,
      @NonNull TextView tvChartLoadingTitle) {
    this.rootView = rootView;
    this.ivChartLoadingTop = ivChartLoadingTop;
    this.tvChartLoadingFetching = tvChartLoadingFetching;
    this.tvChartLoadingSubTitle = tvChartLoadingSubTitle;
    this.tvChartLoadingTakesTime = tvChartLoadingTakesTime;
    this.tvChartLoadingTitle = tvChartLoadingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrendsChartLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params, so the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrendsChartLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView below keeps attaching under the attachToParent
    // flag; when that flag is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_trends_chart_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTrendsChartLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that returned null;
    // only the first missing view in this order is reported.
    missingId: {
      id = R.id.ivChartLoadingTop;
      ImageView ivChartLoadingTop = ViewBindings.findChildViewById(rootView, id);
      if (ivChartLoadingTop == null) {
        break missingId;
      }

      id = R.id.tvChartLoadingFetching;
      WPTShapeTextView tvChartLoadingFetching = ViewBindings.findChildViewById(rootView, id);
      if (tvChartLoadingFetching == null) {
        break missingId;
      }

      id = R.id.tvChartLoadingSubTitle;
      TextView tvChartLoadingSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChartLoadingSubTitle == null) {
        break missingId;
      }

      id = R.id.tvChartLoadingTakesTime;
      TextView tvChartLoadingTakesTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChartLoadingTakesTime == null) {
        break missingId;
      }

      id = R.id.tvChartLoadingTitle;
      TextView tvChartLoadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChartLoadingTitle == null) {
        break missingId;
      }

      return new ViewTrendsChartLoadingBinding((ConstraintLayout) rootView, ivChartLoadingTop,
          tvChartLoadingFetching, tvChartLoadingSubTitle, tvChartLoadingTakesTime,
          tvChartLoadingTitle);
    }
    // For example, if the first two lookups succeed but tvChartLoadingSubTitle is absent,
    // getResourceName yields its name in package:id/name form and the message ends with
    // id/tvChartLoadingSubTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
