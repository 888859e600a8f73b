/*
 * Binds view_pay_success_header, exposing its container, divider, two shaped text buttons, icon,
 * recommendation title and tip as typed fields. Either inflate overload inflates the layout and
 * passes its root to bind. bind resolves the seven children by id in a fixed order and only then
 * calls the private constructor, so a returned binding never has a null field. The first id not
 * found stops the search and is named in the thrown NullPointerException.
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

@SuppressWarnings("VisibleForTests")
public final class ViewPaySuccessHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout paySuccessContainer;

  /**
   * Typed as plain View, so any view class under pay_success_div satisfies the lookup.
   */
  @NonNull
  public final View paySuccessDiv;

  @NonNull
  public final WPTShapeTextView paySuccessGoHome;

  @NonNull
  public final WPTShapeTextView paySuccessGoOrder;

  @NonNull
  public final ImageView paySuccessIcon;

  @NonNull
  public final TextView paySuccessRecommendTitle;

  @NonNull
  public final TextView paySuccessTip;

  /**
   * Reached only from bind; it trusts that every argument was already checked for null.
   */
  private ViewPaySuccessHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout paySuccessContainer, @NonNull View paySuccessDiv,
      @NonNull WPTShapeTextView paySuccessGoHome, @NonNull WPTShapeTextView paySuccessGoOrder,
      @NonNull ImageView paySuccessIcon, @NonNull TextView paySuccessRecommendTitle,
      @NonNull TextView paySuccessTip) {
    this.rootView = rootView;
    this.paySuccessContainer = paySuccessContainer;
    this.paySuccessDiv = paySuccessDiv;
    this.paySuccessGoHome = paySuccessGoHome;
    this.paySuccessGoOrder = paySuccessGoOrder;
    this.paySuccessIcon = paySuccessIcon;
    this.paySuccessRecommendTitle = paySuccessRecommendTitle;
    this.paySuccessTip = paySuccessTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaySuccessHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaySuccessHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies LayoutParams for the root while attachToRoot stays false,
    // so bind receives the root and not the parent.
    View root = inflater.inflate(R.layout.view_pay_success_header, parent, false);
    // Requires a non-null parent; a null one with attachToParent true throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaySuccessHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run in this order, so if both buttons are absent the error names
    // pay_success_go_home, the earlier one; id keeps that value when the break jumps past the
    // return.
    missingId: {
      id = R.id.pay_success_container;
      ConstraintLayout paySuccessContainer = ViewBindings.findChildViewById(rootView, id);
      if (paySuccessContainer == null) {
        break missingId;
      }

      id = R.id.pay_success_div;
      View paySuccessDiv = ViewBindings.findChildViewById(rootView, id);
      if (paySuccessDiv == null) {
        break missingId;
      }

      id = R.id.pay_success_go_home;
      WPTShapeTextView paySuccessGoHome = ViewBindings.findChildViewById(rootView, id);
      if (paySuccessGoHome == null) {
        break missingId;
      }

      id = R.id.pay_success_go_order;
      WPTShapeTextView paySuccessGoOrder = ViewBindings.findChildViewById(rootView, id);
      if (paySuccessGoOrder == null) {
        break missingId;
      }

      id = R.id.pay_success_icon;
      ImageView paySuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (paySuccessIcon == null) {
        break missingId;
      }

      id = R.id.pay_success_recommend_title;
      TextView paySuccessRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (paySuccessRecommendTitle == null) {
        break missingId;
      }

      id = R.id.pay_success_tip;
      TextView paySuccessTip = ViewBindings.findChildViewById(rootView, id);
      if (paySuccessTip == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws a ClassCastException if the layout root is
      // another type.
      return new ViewPaySuccessHeaderBinding((ConstraintLayout) rootView, paySuccessContainer,
          paySuccessDiv, paySuccessGoHome, paySuccessGoOrder, paySuccessIcon,
          paySuccessRecommendTitle, paySuccessTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
