/*
 * Binds the item_my_header_tab layout: a ConstraintLayout root holding an ImageView, a TextView
 * and two custom widgets, FancyPoint and WPTShapeTextView. Callers inflate, or bind an existing
 * view, and then reach each child through a non-null field. bind fails fast, naming the first
 * missing id in the order the fields are declared.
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
import com.meldelor.coin.lib.uikit.widget.FancyPoint;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ItemMyHeaderTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTab;

  /**
   * This is a WPTShapeTextView, so the layout must declare that class for this id; a plain
   * TextView there would fail the typed assignment in bind.
   */
  @NonNull
  public final WPTShapeTextView redBalanceTv;

  @NonNull
  public final FancyPoint redPoint;

  @NonNull
  public final TextView tvTabName;

  private ItemMyHeaderTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTab,
      @NonNull WPTShapeTextView redBalanceTv, @NonNull FancyPoint redPoint,
      @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.ivTab = ivTab;
    this.redBalanceTv = redBalanceTv;
    this.redPoint = redPoint;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyHeaderTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyHeaderTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_header_tab, parent, false);
    // When attachToParent is true the caller must pass a parent; the view is added with the layout
    // params built during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyHeaderTabBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // For example, if ivTab and redBalanceTv are found but redPoint is missing, the block exits
    // with id equal to R.id.redPoint and the error names it.
    missingId: {
      id = R.id.ivTab;
      ImageView ivTab = ViewBindings.findChildViewById(rootView, id);
      if (ivTab == null) {
        break missingId;
      }

      id = R.id.redBalanceTv;
      WPTShapeTextView redBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (redBalanceTv == null) {
        break missingId;
      }

      id = R.id.redPoint;
      FancyPoint redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.tvTabName;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      return new ItemMyHeaderTabBinding((ConstraintLayout) rootView, ivTab, redBalanceTv, redPoint,
          tvTabName);
    }
    // This line is reached only after a break, so id is one of the four view ids checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
