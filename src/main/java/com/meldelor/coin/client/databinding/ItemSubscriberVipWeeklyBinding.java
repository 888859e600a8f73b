/*
 * Wraps the weekly VIP subscription item layout, whose root is itself the shaped content
 * container, along with a guideline, a check image and three text views. Both inflate overloads
 * build the layout and pass its root to bind. bind resolves the five children in order and returns
 * the binding, or throws naming the first one absent.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;

public final class ItemSubscriberVipWeeklyBinding implements ViewBinding {
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root, not by ID lookup.
   */
  @NonNull
  public final WPTShapeConstraintLayout clSubContent;

  /**
   * Draws nothing but is still required; a layout lacking it fails bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvBilledTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemSubscriberVipWeeklyBinding(@NonNull WPTShapeConstraintLayout rootView,
      @NonNull WPTShapeConstraintLayout clSubContent, @NonNull Guideline guideline,
      @NonNull ImageView ivChecked, @NonNull TextView tvBilledTitle, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clSubContent = clSubContent;
    this.guideline = guideline;
    this.ivChecked = ivChecked;
    this.tvBilledTitle = tvBilledTitle;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriberVipWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: no parent layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriberVipWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; attaching is done by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_subscriber_vip_weekly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriberVipWeeklyBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its ID.
    int id;
    missingId: {
      // No lookup for the container since it is the root; a root of another class throws
      // ClassCastException here rather than the missing-view error.
      WPTShapeConstraintLayout clSubContent = (WPTShapeConstraintLayout) rootView;

      // id tracks the lookup in progress; if guideline is missing, the break leaves id at
      // R.id.guideline and no later view is checked.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tvBilledTitle;
      TextView tvBilledTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBilledTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSubscriberVipWeeklyBinding((WPTShapeConstraintLayout) rootView, clSubContent,
          guideline, ivChecked, tvBilledTitle, tvPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
