/*
 * Holds typed references to the views of the item_goods_or_blindbox layout so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands the new tree to
 * bind, and bind can also be called directly on a tree inflated elsewhere. bind looks up 24 child
 * views by resource id in a fixed order and passes them, with the root, to the private
 * constructor. The first id that is not found stops the lookups and is named in a
 * NullPointerException, so a half-filled binding is never returned.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.transaction.products.ProductsSendStatusView;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

// @formatter:off
public final class ItemGoodsOrBlindboxBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to ConstraintLayout; it is private and read only through
   * getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set once in the constructor, and bind guarantees none is
   * null. The declared type must match the view class in the layout, otherwise the assignment from
   * findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final WPTShapeConstraintLayout clitemSendStatusView;

  @NonNull
  public final WPTShapeTextView itemBlindBoxBtn;

  @NonNull
  public final ConstraintLayout itemBlindBoxContainer;

  @NonNull
  public final RoundedImageView itemBlindBoxIcon;

  @NonNull
  public final RecyclerView itemBlindBoxList;

  @NonNull
  public final TextView itemBlindBoxName;

  @NonNull
  public final TextView itemBlindBoxPrice;

  @NonNull
  public final TextView itemBlindBoxState;

  @NonNull
  public final TextView itemFeedback;

  @NonNull
  public final ConstraintLayout itemGoodsContainer;

  @NonNull
  public final ConstraintLayout itemPurchasedSoldContainer;

  @NonNull
  public final TextView itemPurchasedSoldDes;

  @NonNull
  public final RoundedImageView itemPurchasedSoldIcon;

  @NonNull
  public final TextView itemPurchasedSoldName;

  @NonNull
  public final AppCompatImageView itemPurchasedSoldPic;

  @NonNull
  public final TextView itemPurchasedSoldPrice;

  @NonNull
  public final CardView itemPurchasedSoldRoot;

  @NonNull
  public final TextView itemPurchasedSoldStatus;

  @NonNull
  public final TextView itemPurchasedSoldTitle;

  /**
   * Typed as a project view class rather than a platform one, so the layout must declare that
   * class, or a subclass, under this id.
   */
  @NonNull
  public final ProductsSendStatusView itemSendStatusView;

  @NonNull
  public final WPTShapeTextView itemShipBtn;

  @NonNull
  public final TextView itemShowAppraisalResult;

  /**
   * Kept as a plain View, so any view class in the layout under this id is accepted.
   */
  @NonNull
  public final View itemViewClick;

  @NonNull
  public final WPTShapeTextView tvSupplementShippingAddress;

  /**
   * Private, so within this code only bind creates instances, after it has checked every argument
   * for null; the parameter order must match the call in bind.
   */
  private ItemGoodsOrBlindboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull WPTShapeConstraintLayout clitemSendStatusView,
      @NonNull WPTShapeTextView itemBlindBoxBtn, @NonNull ConstraintLayout itemBlindBoxContainer,
      @NonNull RoundedImageView itemBlindBoxIcon, @NonNull RecyclerView itemBlindBoxList,
      @NonNull TextView itemBlindBoxName, @NonNull TextView itemBlindBoxPrice,
      @NonNull TextView itemBlindBoxState, @NonNull TextView itemFeedback,
      @NonNull ConstraintLayout itemGoodsContainer,
      @NonNull ConstraintLayout itemPurchasedSoldContainer, @NonNull TextView itemPurchasedSoldDes,
      @NonNull RoundedImageView itemPurchasedSoldIcon, @NonNull TextView itemPurchasedSoldName,
      @NonNull AppCompatImageView itemPurchasedSoldPic, @NonNull TextView itemPurchasedSoldPrice,
      @NonNull CardView itemPurchasedSoldRoot, @NonNull TextView itemPurchasedSoldStatus,
      @NonNull TextView itemPurchasedSoldTitle, @NonNull ProductsSendStatusView itemSendStatusView,
      @NonNull WPTShapeTextView itemShipBtn, @NonNull TextView itemShowAppraisalResult,
      @NonNull View itemViewClick, @NonNull WPTShapeTextView tvSupplementShippingAddress) {
    this.rootView = rootView;
    this.clitemSendStatusView = clitemSendStatusView;
    this.itemBlindBoxBtn = itemBlindBoxBtn;
    this.itemBlindBoxContainer = itemBlindBoxContainer;
    this.itemBlindBoxIcon = itemBlindBoxIcon;
    this.itemBlindBoxList = itemBlindBoxList;
    this.itemBlindBoxName = itemBlindBoxName;
    this.itemBlindBoxPrice = itemBlindBoxPrice;
    this.itemBlindBoxState = itemBlindBoxState;
    this.itemFeedback = itemFeedback;
    this.itemGoodsContainer = itemGoodsContainer;
    this.itemPurchasedSoldContainer = itemPurchasedSoldContainer;
    this.itemPurchasedSoldDes = itemPurchasedSoldDes;
    this.itemPurchasedSoldIcon = itemPurchasedSoldIcon;
    this.itemPurchasedSoldName = itemPurchasedSoldName;
    this.itemPurchasedSoldPic = itemPurchasedSoldPic;
    this.itemPurchasedSoldPrice = itemPurchasedSoldPrice;
    this.itemPurchasedSoldRoot = itemPurchasedSoldRoot;
    this.itemPurchasedSoldStatus = itemPurchasedSoldStatus;
    this.itemPurchasedSoldTitle = itemPurchasedSoldTitle;
    this.itemSendStatusView = itemSendStatusView;
    this.itemShipBtn = itemShipBtn;
    this.itemShowAppraisalResult = itemShowAppraisalResult;
    this.itemViewClick = itemViewClick;
    this.tvSupplementShippingAddress = tvSupplementShippingAddress;
  }

  /**
   * Returns the same object bind received, already cast to ConstraintLayout, and this is the view
   * a caller places on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the new tree has no parent and the root's layout_*
   * attributes from the XML are not resolved against any container.
   */
  @NonNull
  public static ItemGoodsOrBlindboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsOrBlindboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true, so inflate returns the
    // layout's own root rather than parent, which is what bind needs. A non-null parent only
    // supplies layout params here, and the attach is done by addView below.
    View root = inflater.inflate(R.layout.item_goods_or_blindbox, parent, false);
    // When attachToParent is true, parent must not be null, because parent.addView would then
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsOrBlindboxBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the resource id of
    // the view that was not found.
    int id;
    // Each lookup below sets id first, then breaks out of the block on null. The order decides
    // which id is reported when several are missing: if itemBlindBoxBtn and itemShipBtn are both
    // absent, only itemBlindBoxBtn is named.
    missingId: {
      id = R.id.clitemSendStatusView;
      WPTShapeConstraintLayout clitemSendStatusView = ViewBindings.findChildViewById(rootView, id);
      if (clitemSendStatusView == null) {
        break missingId;
      }

      id = R.id.itemBlindBoxBtn;
      WPTShapeTextView itemBlindBoxBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBlindBoxBtn == null) {
        break missingId;
      }

      id = R.id.itemBlindBoxContainer;
      ConstraintLayout itemBlindBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemBlindBoxContainer == null) {
        break missingId;
      }

      id = R.id.itemBlindBoxIcon;
      RoundedImageView itemBlindBoxIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemBlindBoxIcon == null) {
        break missingId;
      }

      id = R.id.itemBlindBoxList;
      RecyclerView itemBlindBoxList = ViewBindings.findChildViewById(rootView, id);
      if (itemBlindBoxList == null) {
        break missingId;
      }

      id = R.id.itemBlindBoxName;
      TextView itemBlindBoxName = ViewBindings.findChildViewById(rootView, id);
      if (itemBlindBoxName == null) {
        break missingId;
      }

      id = R.id.itemBlindBoxPrice;
      TextView itemBlindBoxPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemBlindBoxPrice == null) {
        break missingId;
      }

      id = R.id.itemBlindBoxState;
      TextView itemBlindBoxState = ViewBindings.findChildViewById(rootView, id);
      if (itemBlindBoxState == null) {
        break missingId;
      }

      id = R.id.itemFeedback;
      TextView itemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedback == null) {
        break missingId;
      }

      id = R.id.itemGoodsContainer;
      ConstraintLayout itemGoodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsContainer == null) {
        break missingId;
      }

      id = R.id.itemPurchasedSoldContainer;
      ConstraintLayout itemPurchasedSoldContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemPurchasedSoldContainer == null) {
        break missingId;
      }

      id = R.id.itemPurchasedSoldDes;
      TextView itemPurchasedSoldDes = ViewBindings.findChildViewById(rootView, id);
      if (itemPurchasedSoldDes == null) {
        break missingId;
      }

      id = R.id.itemPurchasedSoldIcon;
      RoundedImageView itemPurchasedSoldIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemPurchasedSoldIcon == null) {
        break missingId;
      }

      id = R.id.itemPurchasedSoldName;
      TextView itemPurchasedSoldName = ViewBindings.findChildViewById(rootView, id);
      if (itemPurchasedSoldName == null) {
        break missingId;
      }

      id = R.id.itemPurchasedSoldPic;
      AppCompatImageView itemPurchasedSoldPic = ViewBindings.findChildViewById(rootView, id);
      if (itemPurchasedSoldPic == null) {
        break missingId;
      }

      id = R.id.itemPurchasedSoldPrice;
      TextView itemPurchasedSoldPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPurchasedSoldPrice == null) {
        break missingId;
      }

      id = R.id.itemPurchasedSoldRoot;
      CardView itemPurchasedSoldRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemPurchasedSoldRoot == null) {
        break missingId;
      }

      id = R.id.itemPurchasedSoldStatus;
      TextView itemPurchasedSoldStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemPurchasedSoldStatus == null) {
        break missingId;
      }

      id = R.id.itemPurchasedSoldTitle;
      TextView itemPurchasedSoldTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPurchasedSoldTitle == null) {
        break missingId;
      }

      id = R.id.itemSendStatusView;
      ProductsSendStatusView itemSendStatusView = ViewBindings.findChildViewById(rootView, id);
      if (itemSendStatusView == null) {
        break missingId;
      }

      id = R.id.itemShipBtn;
      WPTShapeTextView itemShipBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemShipBtn == null) {
        break missingId;
      }

      id = R.id.itemShowAppraisalResult;
      TextView itemShowAppraisalResult = ViewBindings.findChildViewById(rootView, id);
      if (itemShowAppraisalResult == null) {
        break missingId;
      }

      id = R.id.itemViewClick;
      View itemViewClick = ViewBindings.findChildViewById(rootView, id);
      if (itemViewClick == null) {
        break missingId;
      }

      id = R.id.tvSupplementShippingAddress;
      WPTShapeTextView tvSupplementShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplementShippingAddress == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemGoodsOrBlindboxBinding((ConstraintLayout) rootView, clitemSendStatusView,
          itemBlindBoxBtn, itemBlindBoxContainer, itemBlindBoxIcon, itemBlindBoxList,
          itemBlindBoxName, itemBlindBoxPrice, itemBlindBoxState, itemFeedback, itemGoodsContainer,
          itemPurchasedSoldContainer, itemPurchasedSoldDes, itemPurchasedSoldIcon,
          itemPurchasedSoldName, itemPurchasedSoldPic, itemPurchasedSoldPrice,
          itemPurchasedSoldRoot, itemPurchasedSoldStatus, itemPurchasedSoldTitle,
          itemSendStatusView, itemShipBtn, itemShowAppraisalResult, itemViewClick,
          tvSupplementShippingAddress);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message, for
    // example ending in id/itemFeedback when that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
// @formatter:on
