/*
 * Wraps the free VIP subscription item layout: a ConstraintLayout root with a shaped content
 * container, a guideline, a check image, a shaped badge text and four text views. Both inflate
 * overloads build the layout and pass its root to bind. bind resolves the eight children in a
 * fixed order and returns the binding, or throws for the first one absent. All fields are final,
 * so a binding always points at the views bind found.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ItemSubscriberVipFreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WPTShapeConstraintLayout clSubContent;

  /**
   * Guideline is a layout helper that draws nothing, yet it is still required, so a layout without
   * it fails bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final WPTShapeTextView tvMostPopular;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDes;

  private ItemSubscriberVipFreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull WPTShapeConstraintLayout clSubContent, @NonNull Guideline guideline,
      @NonNull ImageView ivChecked, @NonNull WPTShapeTextView tvMostPopular,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceDes, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleDes) {
    this.rootView = rootView;
    this.clSubContent = clSubContent;
    this.guideline = guideline;
    this.ivChecked = ivChecked;
    this.tvMostPopular = tvMostPopular;
    this.tvPrice = tvPrice;
    this.tvPriceDes = tvPriceDes;
    this.tvTitle = tvTitle;
    this.tvTitleDes = tvTitleDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriberVipFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriberVipFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root; attaching, when asked for, is done by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_subscriber_vip_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriberVipFreeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its ID.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss; if both tvPrice and tvTitle are
      // absent, id ends on R.id.tvPrice and only that one is reported.
      id = R.id.clSubContent;
      // The lookup's return type follows the variable, so a view of another class under this ID
      // throws ClassCastException here instead of the missing-view error.
      WPTShapeConstraintLayout clSubContent = ViewBindings.findChildViewById(rootView, id);
      if (clSubContent == null) {
        break missingId;
      }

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

      id = R.id.tvMostPopular;
      WPTShapeTextView tvMostPopular = ViewBindings.findChildViewById(rootView, id);
      if (tvMostPopular == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceDes;
      TextView tvPriceDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDes;
      TextView tvTitleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDes == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemSubscriberVipFreeBinding((ConstraintLayout) rootView, clSubContent, guideline,
          ivChecked, tvMostPopular, tvPrice, tvPriceDes, tvTitle, tvTitleDes);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
