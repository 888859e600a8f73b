/*
 * Binds the view_recogniz_reference_price_v2 layout to typed fields, so callers reach its price
 * texts, line chart and four trends-chart state views without repeated lookups. Both inflate
 * overloads end in bind. bind looks up twelve children by id in a fixed order and passes them to
 * the private constructor, so a binding exists only when every listed view was found. The root
 * must be a ConstraintLayout, because bind casts it. All fields are final and set once, which
 * keeps a binding tied to the single view tree it was built from.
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
import com.meldelor.coin.client.widgets.recognition.chart.JDLineChart;
import com.meldelor.coin.client.widgets.recognition.trends.TrendsChartExpiredView;
import com.meldelor.coin.client.widgets.recognition.trends.TrendsChartLoadingView;
import com.meldelor.coin.client.widgets.recognition.trends.TrendsChartNoDataView;
import com.meldelor.coin.client.widgets.recognition.trends.TrendsChartScarcityView;

public final class ViewRecognizReferencePriceV2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPriceRoot;

  @NonNull
  public final ImageView ivPriceTips;

  /**
   * Declared as a plain View, unlike ivPriceTips, so any View class with this id passes the lookup
   * and only View methods are available without a cast.
   */
  @NonNull
  public final View ivPriceTipsClick;

  @NonNull
  public final JDLineChart lineChartTest;

  /**
   * The four trends-chart views are all required, so a layout without any one of them makes bind
   * throw.
   */
  @NonNull
  public final TrendsChartExpiredView trendsChartExpiredView;

  @NonNull
  public final TrendsChartLoadingView trendsChartLoadingView;

  @NonNull
  public final TrendsChartNoDataView trendsChartNoDataView;

  @NonNull
  public final TrendsChartScarcityView trendsChartScarcityView;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvUpdatedTime;

  @NonNull
  public final View viewPriceDevider;

  private ViewRecognizReferencePriceV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPriceRoot, @NonNull ImageView ivPriceTips,
      @NonNull View ivPriceTipsClick, @NonNull JDLineChart lineChartTest,
      @NonNull TrendsChartExpiredView trendsChartExpiredView,
      @NonNull TrendsChartLoadingView trendsChartLoadingView,
      @NonNull TrendsChartNoDataView trendsChartNoDataView,
      @NonNull TrendsChartScarcityView trendsChartScarcityView, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceTitle, @NonNull TextView tvUpdatedTime,
      @NonNull View viewPriceDevider) {
    this.rootView = rootView;
    this.clPriceRoot = clPriceRoot;
    this.ivPriceTips = ivPriceTips;
    this.ivPriceTipsClick = ivPriceTipsClick;
    this.lineChartTest = lineChartTest;
    this.trendsChartExpiredView = trendsChartExpiredView;
    this.trendsChartLoadingView = trendsChartLoadingView;
    this.trendsChartNoDataView = trendsChartNoDataView;
    this.trendsChartScarcityView = trendsChartScarcityView;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvUpdatedTime = tvUpdatedTime;
    this.viewPriceDevider = viewPriceDevider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, which is not the same view as the
    // clPriceRoot child.
    return rootView;
  }

  @NonNull
  public static ViewRecognizReferencePriceV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout_ attributes are not turned into
    // LayoutParams, so the caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecognizReferencePriceV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams, and attaching is
    // left to the next step; attachToParent true needs a non-null parent, or addView is called on
    // null.
    View root = inflater.inflate(R.layout.view_recogniz_reference_price_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind check runs whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static ViewRecognizReferencePriceV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that failed.
    // For example, if ivPriceTips is absent, id is R.id.ivPriceTips and the ten later ids are
    // never tried.
    missingId: {
      id = R.id.clPriceRoot;
      // The generic result is cast to the declared type, so a view of another class that carries
      // this id raises ClassCastException here instead of reaching the missing-id path.
      ConstraintLayout clPriceRoot = ViewBindings.findChildViewById(rootView, id);
      if (clPriceRoot == null) {
        break missingId;
      }

      id = R.id.ivPriceTips;
      ImageView ivPriceTips = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceTips == null) {
        break missingId;
      }

      id = R.id.ivPriceTipsClick;
      View ivPriceTipsClick = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceTipsClick == null) {
        break missingId;
      }

      id = R.id.lineChartTest;
      JDLineChart lineChartTest = ViewBindings.findChildViewById(rootView, id);
      if (lineChartTest == null) {
        break missingId;
      }

      id = R.id.trendsChartExpiredView;
      TrendsChartExpiredView trendsChartExpiredView = ViewBindings.findChildViewById(rootView, id);
      if (trendsChartExpiredView == null) {
        break missingId;
      }

      id = R.id.trendsChartLoadingView;
      TrendsChartLoadingView trendsChartLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (trendsChartLoadingView == null) {
        break missingId;
      }

      id = R.id.trendsChartNoDataView;
      TrendsChartNoDataView trendsChartNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (trendsChartNoDataView == null) {
        break missingId;
      }

      id = R.id.trendsChartScarcityView;
      TrendsChartScarcityView trendsChartScarcityView = ViewBindings.findChildViewById(rootView, id);
      if (trendsChartScarcityView == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceTitle;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdatedTime;
      TextView tvUpdatedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatedTime == null) {
        break missingId;
      }

      id = R.id.viewPriceDevider;
      View viewPriceDevider = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceDevider == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ViewRecognizReferencePriceV2Binding((ConstraintLayout) rootView, clPriceRoot,
          ivPriceTips, ivPriceTipsClick, lineChartTest, trendsChartExpiredView,
          trendsChartLoadingView, trendsChartNoDataView, trendsChartScarcityView, tvPrice,
          tvPriceTitle, tvUpdatedTime, viewPriceDevider);
    }
    // getResourceName turns the numeric id into its package:id/name form, so a missing
    // tvUpdatedTime gives a message ending in id/tvUpdatedTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
