/*
 * Binds the item_msg_order_list layout and exposes eight of its child views as typed fields, using
 * two different rounded image view classes from separate libraries. Callers inflate or bind once
 * and then update views through the fields. bind walks the ids one at a time, stops at the first
 * it cannot find and throws with that resource's name, so a layout that only partly matches never
 * yields a binding.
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
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.imageview.RoundImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMsgOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemMsgOrderBtn;

  /**
   * This shape container is found as a child by id and is a separate view from the
   * ConstraintLayout root.
   */
  @NonNull
  public final WPTShapeConstraintLayout itemMsgOrderContainer;

  /**
   * The goods icon is a RoundImageView from the project's widgets package, while the seller icon
   * uses RoundedImageView. The XML must declare the same class for each id, or the typed
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundImageView itemMsgOrderGoodsIcon;

  @NonNull
  public final TextView itemMsgOrderGoodsTitle;

  @NonNull
  public final RoundedImageView itemMsgOrderSellerIcon;

  @NonNull
  public final TextView itemMsgOrderSellerName;

  @NonNull
  public final TextView itemMsgOrderStatusDes;

  @NonNull
  public final TextView itemMsgOrderTime;

  private ItemMsgOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemMsgOrderBtn, @NonNull WPTShapeConstraintLayout itemMsgOrderContainer,
      @NonNull RoundImageView itemMsgOrderGoodsIcon, @NonNull TextView itemMsgOrderGoodsTitle,
      @NonNull RoundedImageView itemMsgOrderSellerIcon, @NonNull TextView itemMsgOrderSellerName,
      @NonNull TextView itemMsgOrderStatusDes, @NonNull TextView itemMsgOrderTime) {
    this.rootView = rootView;
    this.itemMsgOrderBtn = itemMsgOrderBtn;
    this.itemMsgOrderContainer = itemMsgOrderContainer;
    this.itemMsgOrderGoodsIcon = itemMsgOrderGoodsIcon;
    this.itemMsgOrderGoodsTitle = itemMsgOrderGoodsTitle;
    this.itemMsgOrderSellerIcon = itemMsgOrderSellerIcon;
    this.itemMsgOrderSellerName = itemMsgOrderSellerName;
    this.itemMsgOrderStatusDes = itemMsgOrderStatusDes;
    this.itemMsgOrderTime = itemMsgOrderTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false for attach in this method; the parent only supplies layout params,
    // and the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_msg_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgOrderListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each id is stored before its lookup so that a break carries it out of the block. The error
    // can name any of the eight views, but only the first missing one in this order.
    missingId: {
      id = R.id.item_msg_order_btn;
      TextView itemMsgOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemMsgOrderBtn == null) {
        break missingId;
      }

      id = R.id.item_msg_order_container;
      // findChildViewById searches only under rootView, so a view with this id elsewhere in the
      // window does not count.
      WPTShapeConstraintLayout itemMsgOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemMsgOrderContainer == null) {
        break missingId;
      }

      id = R.id.item_msg_order_goods_icon;
      RoundImageView itemMsgOrderGoodsIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemMsgOrderGoodsIcon == null) {
        break missingId;
      }

      id = R.id.item_msg_order_goods_title;
      TextView itemMsgOrderGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMsgOrderGoodsTitle == null) {
        break missingId;
      }

      id = R.id.item_msg_order_seller_icon;
      RoundedImageView itemMsgOrderSellerIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemMsgOrderSellerIcon == null) {
        break missingId;
      }

      id = R.id.item_msg_order_seller_name;
      TextView itemMsgOrderSellerName = ViewBindings.findChildViewById(rootView, id);
      if (itemMsgOrderSellerName == null) {
        break missingId;
      }

      id = R.id.item_msg_order_status_des;
      TextView itemMsgOrderStatusDes = ViewBindings.findChildViewById(rootView, id);
      if (itemMsgOrderStatusDes == null) {
        break missingId;
      }

      id = R.id.item_msg_order_time;
      TextView itemMsgOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (itemMsgOrderTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ItemMsgOrderListBinding((ConstraintLayout) rootView, itemMsgOrderBtn,
          itemMsgOrderContainer, itemMsgOrderGoodsIcon, itemMsgOrderGoodsTitle,
          itemMsgOrderSellerIcon, itemMsgOrderSellerName, itemMsgOrderStatusDes, itemMsgOrderTime);
    }
    // This line runs only after a break, when id holds the missing view's id. getResourceName
    // turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
