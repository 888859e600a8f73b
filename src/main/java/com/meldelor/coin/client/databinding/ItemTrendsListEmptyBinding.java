/*
 * Binds the empty-state layout of the trends list, which has a title, a subtitle and a shaped
 * add-tracking button inside a content container. Either inflate call creates the layout and
 * delegates to bind. bind requires all four children and returns an instance only when each is
 * found, otherwise it throws with the first absent id. The root must be a LinearLayout, and it is
 * cast only when the instance is built.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ItemTrendsListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmptyTrendsContent;

  @NonNull
  public final TextView tvChartNoDataSubTitle;

  @NonNull
  public final TextView tvChartNoDataTitle;

  @NonNull
  public final WPTShapeTextView tvTrendsAddTracking;

  /**
   * Private, so bind is the only path that creates an instance, which guarantees each field was
   * found non-null.
   */
  private ItemTrendsListEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmptyTrendsContent, @NonNull TextView tvChartNoDataSubTitle,
      @NonNull TextView tvChartNoDataTitle, @NonNull WPTShapeTextView tvTrendsAddTracking) {
    this.rootView = rootView;
    this.llEmptyTrendsContent = llEmptyTrendsContent;
    this.tvChartNoDataSubTitle = tvChartNoDataSubTitle;
    this.tvChartNoDataTitle = tvChartNoDataTitle;
    this.tvTrendsAddTracking = tvTrendsAddTracking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrendsListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's layout parameters are not applied until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrendsListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trends_list_empty, parent, false);
    // The view is attached only after inflation with attachToRoot false, and a null parent here
    // causes NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrendsListEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still naming the view that was not
    // found.
    missingId: {
      id = R.id.llEmptyTrendsContent;
      LinearLayout llEmptyTrendsContent = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyTrendsContent == null) {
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

      id = R.id.tvTrendsAddTracking;
      // This is the library's custom shaped text view, and a plain TextView under this id would
      // fail the implicit cast.
      WPTShapeTextView tvTrendsAddTracking = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendsAddTracking == null) {
        break missingId;
      }

      return new ItemTrendsListEmptyBinding((LinearLayout) rootView, llEmptyTrendsContent,
          tvChartNoDataSubTitle, tvChartNoDataTitle, tvTrendsAddTracking);
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
