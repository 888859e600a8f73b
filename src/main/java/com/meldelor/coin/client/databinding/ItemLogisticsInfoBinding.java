/*
 * Wraps a view inflated from item_logistics_info, whose root is a ConstraintLayout, and exposes
 * seven of its child views as typed final fields. The inflate overloads create the view and
 * delegate to bind, and bind can also be called on a view inflated elsewhere. A binding is
 * returned only after every child lookup succeeds, so each field is non-null for the life of the
 * instance.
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
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;

public final class ItemLogisticsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WPTShapeConstraintLayout bgBrew;

  @NonNull
  public final ImageView bgCheck;

  /**
   * Declared as plain View, so any view type carrying this id is accepted.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewTop;

  private ItemLogisticsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull WPTShapeConstraintLayout bgBrew, @NonNull ImageView bgCheck,
      @NonNull View lineBottom, @NonNull TextView tvLocation, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull View viewTop) {
    this.rootView = rootView;
    this.bgBrew = bgBrew;
    this.bgCheck = bgCheck;
    this.lineBottom = lineBottom;
    this.tvLocation = tvLocation;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the root's layout_
    // attributes from the XML are not kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_logistics_info, parent, false);
    // Adding here rather than in the inflate call keeps the view from being attached twice;
    // passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The ids are checked in declaration order. For example, a layout lacking tvStatus passes four
    // checks and exits with id equal to R.id.tvStatus.
    missingId: {
      id = R.id.bgBrew;
      WPTShapeConstraintLayout bgBrew = ViewBindings.findChildViewById(rootView, id);
      if (bgBrew == null) {
        break missingId;
      }

      id = R.id.bgCheck;
      ImageView bgCheck = ViewBindings.findChildViewById(rootView, id);
      if (bgCheck == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root type is not checked until here, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all children were found.
      return new ItemLogisticsInfoBinding((ConstraintLayout) rootView, bgBrew, bgCheck, lineBottom,
          tvLocation, tvStatus, tvTime, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
