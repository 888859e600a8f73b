/*
 * Binds the item_blindbox_detail_list layout, exposing two TextViews, a WPTShapeFrameLayout, a
 * RoundImageView and a plain View named orderDiv under a ConstraintLayout root. inflate creates
 * the tree and passes it to bind. bind checks the five children in declaration order and builds
 * the binding only if all are present; otherwise it throws with the resource name of the first
 * missing id.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;
import com.meldelor.coin.lib.widgets.imageview.RoundImageView;

public final class ItemBlindboxDetailListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView orderDetailGoodsDesc;

  @NonNull
  public final WPTShapeFrameLayout orderDetailGoodsFl;

  @NonNull
  public final RoundImageView orderDetailGoodsIcon;

  @NonNull
  public final TextView orderDetailGoodsTitle;

  /**
   * Kept as a plain View, so any view type carrying this id satisfies bind, and no cast can fail
   * for it.
   */
  @NonNull
  public final View orderDiv;

  private ItemBlindboxDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView orderDetailGoodsDesc, @NonNull WPTShapeFrameLayout orderDetailGoodsFl,
      @NonNull RoundImageView orderDetailGoodsIcon, @NonNull TextView orderDetailGoodsTitle,
      @NonNull View orderDiv) {
    this.rootView = rootView;
    this.orderDetailGoodsDesc = orderDetailGoodsDesc;
    this.orderDetailGoodsFl = orderDetailGoodsFl;
    this.orderDetailGoodsIcon = orderDetailGoodsIcon;
    this.orderDetailGoodsTitle = orderDetailGoodsTitle;
    this.orderDiv = orderDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlindboxDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlindboxDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the inflater's layout params. Attaching happens through addView below,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_blindbox_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlindboxDetailListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.orderDetailGoodsDesc;
      TextView orderDetailGoodsDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailGoodsDesc == null) {
        break missingId;
      }

      id = R.id.orderDetailGoodsFl;
      // A view found under orderDetailGoodsFl that is not a WPTShapeFrameLayout throws
      // ClassCastException here, not the missing-view error.
      WPTShapeFrameLayout orderDetailGoodsFl = (WPTShapeFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailGoodsFl == null) {
        break missingId;
      }

      id = R.id.orderDetailGoodsIcon;
      RoundImageView orderDetailGoodsIcon = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailGoodsIcon == null) {
        break missingId;
      }

      id = R.id.orderDetailGoodsTitle;
      TextView orderDetailGoodsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailGoodsTitle == null) {
        break missingId;
      }

      id = R.id.orderDiv;
      View orderDiv = ViewBindings.findChildViewById(rootView, id);
      if (orderDiv == null) {
        break missingId;
      }

      // The root is cast unchecked, so it must be a ConstraintLayout for construction to succeed.
      return new ItemBlindboxDetailListBinding((ConstraintLayout) rootView, orderDetailGoodsDesc,
          orderDetailGoodsFl, orderDetailGoodsIcon, orderDetailGoodsTitle, orderDiv);
    }
    // If orderDetailGoodsIcon is missing, id still holds its id at the break. The message names
    // it, and orderDetailGoodsTitle and orderDiv are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
