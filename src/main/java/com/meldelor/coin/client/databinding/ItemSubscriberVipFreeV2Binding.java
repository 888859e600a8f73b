/*
 * Wraps the second free VIP item layout: a ConstraintLayout root with a shaped content container,
 * a guideline, a check image, a shaped badge text and three text views. Both inflate overloads
 * build the layout and pass its root to bind. bind resolves the seven children in field order and
 * returns the binding, or throws for the first one absent. All fields are final, so a binding
 * keeps the views bind found.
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

public final class ItemSubscriberVipFreeV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WPTShapeConstraintLayout clSubContent;

  /**
   * Required like the other children even though it draws nothing; a layout lacking it fails bind.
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
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDes;

  private ItemSubscriberVipFreeV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull WPTShapeConstraintLayout clSubContent, @NonNull Guideline guideline,
      @NonNull ImageView ivChecked, @NonNull WPTShapeTextView tvMostPopular,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle, @NonNull TextView tvTitleDes) {
    this.rootView = rootView;
    this.clSubContent = clSubContent;
    this.guideline = guideline;
    this.ivChecked = ivChecked;
    this.tvMostPopular = tvMostPopular;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvTitleDes = tvTitleDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriberVipFreeV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: no parent layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriberVipFreeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; attaching is done by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_subscriber_vip_free_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriberVipFreeV2Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its ID.
    int id;
    missingId: {
      // id is updated before every lookup; with clSubContent present but guideline missing, the
      // break leaves id at R.id.guideline and the message names it.
      id = R.id.clSubContent;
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
      // A view of another class under this ID throws ClassCastException here, since the lookup's
      // type follows the variable.
      WPTShapeTextView tvMostPopular = ViewBindings.findChildViewById(rootView, id);
      if (tvMostPopular == null) {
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

      id = R.id.tvTitleDes;
      TextView tvTitleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDes == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemSubscriberVipFreeV2Binding((ConstraintLayout) rootView, clSubContent, guideline,
          ivChecked, tvMostPopular, tvPrice, tvTitle, tvTitleDes);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
