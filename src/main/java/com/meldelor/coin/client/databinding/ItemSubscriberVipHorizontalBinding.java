/*
 * Wraps the horizontal VIP subscription item layout: a ConstraintLayout root with a select icon, a
 * shaped linear content container and two text views. Both inflate overloads build the layout and
 * pass its root to bind. bind resolves the four children in order and returns the binding, or
 * throws naming the first one absent.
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
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;

public final class ItemSubscriberVipHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectIcon;

  @NonNull
  public final WPTShapeLinearLayout llSubContent;

  @NonNull
  public final TextView tvSubPrice;

  @NonNull
  public final TextView tvSubTitle;

  private ItemSubscriberVipHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectIcon, @NonNull WPTShapeLinearLayout llSubContent,
      @NonNull TextView tvSubPrice, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.ivSelectIcon = ivSelectIcon;
    this.llSubContent = llSubContent;
    this.tvSubPrice = tvSubPrice;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriberVipHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriberVipHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root; the manual attach below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_subscriber_vip_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriberVipHorizontalBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its ID.
    int id;
    missingId: {
      // With both tvSubPrice and tvSubTitle missing, id stops at R.id.tvSubPrice and only that ID
      // is reported.
      id = R.id.ivSelectIcon;
      ImageView ivSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectIcon == null) {
        break missingId;
      }

      id = R.id.llSubContent;
      // A view under this ID that is not a WPTShapeLinearLayout throws ClassCastException here
      // instead of the missing-view error.
      WPTShapeLinearLayout llSubContent = ViewBindings.findChildViewById(rootView, id);
      if (llSubContent == null) {
        break missingId;
      }

      id = R.id.tvSubPrice;
      TextView tvSubPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSubPrice == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemSubscriberVipHorizontalBinding((ConstraintLayout) rootView, ivSelectIcon,
          llSubContent, tvSubPrice, tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
