/*
 * Keeps direct references to the views of the trends list row layout, so code can fill the coin
 * icon, price, price change, tracking title and sparkline without repeated lookups. inflate builds
 * the layout and passes its root to bind. bind looks up each required child by id in a fixed
 * order, and either returns a filled instance or throws, naming the first id it could not find.
 * The constructor is private and only bind calls it, so every public field is non-null once an
 * instance exists. The root must be a ConstraintLayout, and it serves both as getRoot() and as
 * clTrendsRootView.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.recognition.chart.SparkLineView;

public final class ItemTrendsItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierCollectMark;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for it,
   * so a change made through either reference affects one view.
   */
  @NonNull
  public final ConstraintLayout clTrendsRootView;

  @NonNull
  public final ImageView ivChartEmpty;

  @NonNull
  public final ImageView ivTrackingExpires;

  @NonNull
  public final ImageView ivTrendsCoin;

  @NonNull
  public final ImageView ivTrendsPriceIncrease;

  @NonNull
  public final LinearLayout llTrendsPrice;

  /**
   * A custom chart view; bind assigns it from a generic lookup, so a view of another class under
   * this id fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final SparkLineView sparkLineView;

  @NonNull
  public final TextView tvTrackingTitle;

  @NonNull
  public final TextView tvTrendsPrice;

  @NonNull
  public final TextView tvTrendsPriceIncrease;

  @NonNull
  public final View viewTrendsDivider;

  private ItemTrendsItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierCollectMark, @NonNull ConstraintLayout clTrendsRootView,
      @NonNull ImageView ivChartEmpty, @NonNull ImageView ivTrackingExpires,
      @NonNull ImageView ivTrendsCoin, @NonNull ImageView ivTrendsPriceIncrease,
      @NonNull LinearLayout llTrendsPrice, @NonNull SparkLineView sparkLineView,
      @NonNull TextView tvTrackingTitle, @NonNull TextView tvTrendsPrice,
      @NonNull TextView tvTrendsPriceIncrease, @NonNull View viewTrendsDivider) {
    this.rootView = rootView;
    this.barrierCollectMark = barrierCollectMark;
    this.clTrendsRootView = clTrendsRootView;
    this.ivChartEmpty = ivChartEmpty;
    this.ivTrackingExpires = ivTrackingExpires;
    this.ivTrendsCoin = ivTrendsCoin;
    this.ivTrendsPriceIncrease = ivTrendsPriceIncrease;
    this.llTrendsPrice = llTrendsPrice;
    this.sparkLineView = sparkLineView;
    this.tvTrackingTitle = tvTrackingTitle;
    this.tvTrendsPrice = tvTrendsPrice;
    this.tvTrendsPriceIncrease = tvTrendsPriceIncrease;
    this.viewTrendsDivider = viewTrendsDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrendsItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout parameters and nothing is attached,
    // so the caller must place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrendsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout parameters that
    // fit the parent's type, while attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.item_trends_items, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrendsItemsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the labeled block is left by break it still holds the
    // id of the view that was not found.
    int id;
    // A break skips the return and falls through to the exception below, so only the first missing
    // view in lookup order is reported.
    missingId: {
      id = R.id.barrierCollectMark;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id.
      Barrier barrierCollectMark = ViewBindings.findChildViewById(rootView, id);
      if (barrierCollectMark == null) {
        break missingId;
      }

      // The cast runs after the barrier check, so a missing barrier is reported before a root of
      // the wrong type would raise ClassCastException.
      ConstraintLayout clTrendsRootView = (ConstraintLayout) rootView;

      id = R.id.ivChartEmpty;
      ImageView ivChartEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivChartEmpty == null) {
        break missingId;
      }

      id = R.id.ivTrackingExpires;
      ImageView ivTrackingExpires = ViewBindings.findChildViewById(rootView, id);
      if (ivTrackingExpires == null) {
        break missingId;
      }

      id = R.id.ivTrendsCoin;
      ImageView ivTrendsCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivTrendsCoin == null) {
        break missingId;
      }

      id = R.id.ivTrendsPriceIncrease;
      ImageView ivTrendsPriceIncrease = ViewBindings.findChildViewById(rootView, id);
      if (ivTrendsPriceIncrease == null) {
        break missingId;
      }

      id = R.id.llTrendsPrice;
      LinearLayout llTrendsPrice = ViewBindings.findChildViewById(rootView, id);
      if (llTrendsPrice == null) {
        break missingId;
      }

      id = R.id.sparkLineView;
      SparkLineView sparkLineView = ViewBindings.findChildViewById(rootView, id);
      if (sparkLineView == null) {
        break missingId;
      }

      id = R.id.tvTrackingTitle;
      TextView tvTrackingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackingTitle == null) {
        break missingId;
      }

      id = R.id.tvTrendsPrice;
      TextView tvTrendsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendsPrice == null) {
        break missingId;
      }

      id = R.id.tvTrendsPriceIncrease;
      TextView tvTrendsPriceIncrease = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendsPriceIncrease == null) {
        break missingId;
      }

      id = R.id.viewTrendsDivider;
      View viewTrendsDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTrendsDivider == null) {
        break missingId;
      }

      return new ItemTrendsItemsBinding((ConstraintLayout) rootView, barrierCollectMark,
          clTrendsRootView, ivChartEmpty, ivTrackingExpires, ivTrendsCoin, ivTrendsPriceIncrease,
          llTrendsPrice, sparkLineView, tvTrackingTitle, tvTrendsPrice, tvTrendsPriceIncrease,
          viewTrendsDivider);
    }
    // For example, if ivTrendsCoin is absent, id equals R.id.ivTrendsCoin, and getResourceName
    // gives a package:id/ivTrendsCoin string that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
