/*
 * Gives typed access to twelve child views that the view_trends_list_header layout places inside a
 * caller-supplied parent, including a JDLineChart and two ConstraintLayout groups. inflate
 * inflates the layout into parent, attaching it, and then binds parent itself as the root, so
 * getRoot returns the caller's view rather than a new one. bind checks each ID in field order and
 * throws on the first one it cannot find, so a returned binding holds no null field.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.recognition.chart.JDLineChart;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ViewTrendsListHeaderBinding implements ViewBinding {
  /**
   * Typed View, not a layout class, because it is whatever view the caller passed to bind; no cast
   * is applied to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clTrendsHeaderEmptyContent;

  @NonNull
  public final ConstraintLayout clTrendsHeaderEmptyContentUnSub;

  @NonNull
  public final ImageView ivEmptyContentTop;

  @NonNull
  public final ImageView ivTrendsHeaderEmptyTopUnSub;

  @NonNull
  public final JDLineChart lineChartTest;

  @NonNull
  public final TextView tvEmptyContentTop;

  @NonNull
  public final TextView tvTrackedItems;

  @NonNull
  public final WPTShapeTextView tvTrendsHeaderEmptySubBtn;

  @NonNull
  public final TextView tvTrendsHeaderEmptySubtitleUnSub;

  @NonNull
  public final TextView tvTrendsHeaderEmptyTitleUnSub;

  @NonNull
  public final TextView tvTrendsHeaderTitle;

  @NonNull
  public final View viewTrendsHeaderChartSpan;

  private ViewTrendsListHeaderBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clTrendsHeaderEmptyContent,
      @NonNull ConstraintLayout clTrendsHeaderEmptyContentUnSub,
      @NonNull ImageView ivEmptyContentTop, @NonNull ImageView ivTrendsHeaderEmptyTopUnSub,
      @NonNull JDLineChart lineChartTest, @NonNull TextView tvEmptyContentTop,
      @NonNull TextView tvTrackedItems, @NonNull WPTShapeTextView tvTrendsHeaderEmptySubBtn,
      @NonNull TextView tvTrendsHeaderEmptySubtitleUnSub,
      @NonNull TextView tvTrendsHeaderEmptyTitleUnSub, @NonNull TextView tvTrendsHeaderTitle,
      @NonNull View viewTrendsHeaderChartSpan) {
    this.rootView = rootView;
    this.clTrendsHeaderEmptyContent = clTrendsHeaderEmptyContent;
    this.clTrendsHeaderEmptyContentUnSub = clTrendsHeaderEmptyContentUnSub;
    this.ivEmptyContentTop = ivEmptyContentTop;
    this.ivTrendsHeaderEmptyTopUnSub = ivTrendsHeaderEmptyTopUnSub;
    this.lineChartTest = lineChartTest;
    this.tvEmptyContentTop = tvEmptyContentTop;
    this.tvTrackedItems = tvTrackedItems;
    this.tvTrendsHeaderEmptySubBtn = tvTrendsHeaderEmptySubBtn;
    this.tvTrendsHeaderEmptySubtitleUnSub = tvTrendsHeaderEmptySubtitleUnSub;
    this.tvTrendsHeaderEmptyTitleUnSub = tvTrendsHeaderEmptyTitleUnSub;
    this.tvTrendsHeaderTitle = tvTrendsHeaderTitle;
    this.viewTrendsHeaderChartSpan = viewTrendsHeaderChartSpan;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrendsListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null parent, so this check throws with the message
    // parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated layout to parent, and bind then searches
    // under parent, so the children must end up inside it; no detached form of this layout is
    // offered.
    inflater.inflate(R.layout.view_trends_list_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTrendsListHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twelve lookups run in field order with id set before each, so a break leaves id holding the
    // first ID whose view was not found.
    missingId: {
      id = R.id.clTrendsHeaderEmptyContent;
      ConstraintLayout clTrendsHeaderEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (clTrendsHeaderEmptyContent == null) {
        break missingId;
      }

      id = R.id.clTrendsHeaderEmptyContentUnSub;
      ConstraintLayout clTrendsHeaderEmptyContentUnSub = ViewBindings.findChildViewById(rootView, id);
      if (clTrendsHeaderEmptyContentUnSub == null) {
        break missingId;
      }

      id = R.id.ivEmptyContentTop;
      ImageView ivEmptyContentTop = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyContentTop == null) {
        break missingId;
      }

      id = R.id.ivTrendsHeaderEmptyTopUnSub;
      ImageView ivTrendsHeaderEmptyTopUnSub = ViewBindings.findChildViewById(rootView, id);
      if (ivTrendsHeaderEmptyTopUnSub == null) {
        break missingId;
      }

      // A JDLineChart with this ID is required; if the layout lacks it, binding fails here even
      // when all four earlier lookups succeeded.
      id = R.id.lineChartTest;
      JDLineChart lineChartTest = ViewBindings.findChildViewById(rootView, id);
      if (lineChartTest == null) {
        break missingId;
      }

      id = R.id.tvEmptyContentTop;
      TextView tvEmptyContentTop = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContentTop == null) {
        break missingId;
      }

      // If both tvTrackedItems and tvTrendsHeaderTitle were absent, the break here would report
      // only tvTrackedItems, since it is checked first.
      id = R.id.tvTrackedItems;
      TextView tvTrackedItems = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackedItems == null) {
        break missingId;
      }

      id = R.id.tvTrendsHeaderEmptySubBtn;
      WPTShapeTextView tvTrendsHeaderEmptySubBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendsHeaderEmptySubBtn == null) {
        break missingId;
      }

      id = R.id.tvTrendsHeaderEmptySubtitleUnSub;
      TextView tvTrendsHeaderEmptySubtitleUnSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendsHeaderEmptySubtitleUnSub == null) {
        break missingId;
      }

      id = R.id.tvTrendsHeaderEmptyTitleUnSub;
      TextView tvTrendsHeaderEmptyTitleUnSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendsHeaderEmptyTitleUnSub == null) {
        break missingId;
      }

      id = R.id.tvTrendsHeaderTitle;
      TextView tvTrendsHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendsHeaderTitle == null) {
        break missingId;
      }

      id = R.id.viewTrendsHeaderChartSpan;
      View viewTrendsHeaderChartSpan = ViewBindings.findChildViewById(rootView, id);
      if (viewTrendsHeaderChartSpan == null) {
        break missingId;
      }

      // rootView is passed through unchanged, so getRoot returns the same object the caller bound,
      // which after inflate is the parent.
      return new ViewTrendsListHeaderBinding(rootView, clTrendsHeaderEmptyContent,
          clTrendsHeaderEmptyContentUnSub, ivEmptyContentTop, ivTrendsHeaderEmptyTopUnSub,
          lineChartTest, tvEmptyContentTop, tvTrackedItems, tvTrendsHeaderEmptySubBtn,
          tvTrendsHeaderEmptySubtitleUnSub, tvTrendsHeaderEmptyTitleUnSub, tvTrendsHeaderTitle,
          viewTrendsHeaderChartSpan);
    }
    // getResourceName converts id to package:id/name form, so a missing viewTrendsHeaderChartSpan
    // gives a message ending in id/viewTrendsHeaderChartSpan; the exception type is
    // NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
