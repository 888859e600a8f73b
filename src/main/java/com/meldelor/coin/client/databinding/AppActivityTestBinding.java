/*
 * Exposes the views of an inflated app_activity_test tree (flow layouts, a frame, a line chart and
 * a wheel view) as fields. inflate reads the layout detached and optionally attaches it to the
 * parent. bind resolves six children by ID and fails with a NullPointerException naming the first
 * one that is missing.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.mikephil.charting.charts.LineChart;
import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.layout.FlowLayout;
import com.meldelor.coin.lib.widgets.wheelview.widget.WheelView;

/**
 * Binds app_activity_test (debug test screen); its root is the DrawerLayout, also exposed as drawerLayout.
 */
public final class AppActivityTestBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Not found by ID: bind passes in the root view itself for this field.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final FlowLayout flowLayoutSideEdge;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final WheelView numberWheelView;

  @NonNull
  public final TextView tvTarget;

  private AppActivityTestBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull FlowLayout flowLayout, @NonNull FlowLayout flowLayoutSideEdge, @NonNull FrameLayout frameLayout, @NonNull LineChart lineChart, @NonNull WheelView numberWheelView, @NonNull TextView tvTarget) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.flowLayout = flowLayout;
    this.flowLayoutSideEdge = flowLayoutSideEdge;
    this.frameLayout = frameLayout;
    this.lineChart = lineChart;
    this.numberWheelView = numberWheelView;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the parent only contributes layout params; the addView
    // below attaches the root when asked.
    View root = inflater.inflate(R.layout.app_activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityTestBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. A missing view breaks out of the block with id still naming it,
    // and the code after the block reports it.
    missingId: {
      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.flowLayoutSideEdge;
      FlowLayout flowLayoutSideEdge = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutSideEdge == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // Assigning to LineChart casts the found view, so a view of another class under this ID
      // throws ClassCastException instead of the missing-view error.
      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.numberWheelView;
      WheelView numberWheelView = ViewBindings.findChildViewById(rootView, id);
      if (numberWheelView == null) {
        break missingId;
      }

      id = R.id.tvTarget;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once for drawerLayout. The root element must
      // therefore be a DrawerLayout, or a ClassCastException is thrown.
      return new AppActivityTestBinding((DrawerLayout) rootView, (DrawerLayout) rootView, flowLayout, flowLayoutSideEdge, frameLayout, lineChart, numberWheelView, tvTarget);
    }
    // Converts the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
