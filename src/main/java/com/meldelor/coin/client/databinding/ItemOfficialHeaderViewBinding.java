/*
 * Adds the contents of the item_official_header_view resource into a caller's container and keeps
 * typed references to its thirteen views. These are layouts, two decorative images, a
 * GradientTextView and several text views. inflate adds the views straight into the given parent
 * and then binds against that parent. As a result, getRoot returns the parent, and the lookups
 * search every view already in that parent. bind checks each id in a fixed order and throws
 * NullPointerException for the first one that is missing, so a finished instance has every field
 * set.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;
import com.meldelor.coin.lib.widgets.layout.GradientTextView;

public final class ItemOfficialHeaderViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was passed to bind; it is not a view of
   * this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * This and the other fields are found by id under rootView; the binding sets no text, visibility
   * or listeners.
   */
  @NonNull
  public final LinearLayout collectAllRoot;

  @NonNull
  public final WPTShapeLinearLayout collectInfo;

  @NonNull
  public final LinearLayout collectRoot;

  @NonNull
  public final ImageView ivWheatLeft;

  @NonNull
  public final ImageView ivWheatRight;

  @NonNull
  public final WPTShapeLinearLayout priceInfoTip;

  @NonNull
  public final LinearLayout priceRoot;

  @NonNull
  public final TextView tvCoinsPriceTip;

  @NonNull
  public final TextView tvCollectAll;

  @NonNull
  public final TextView tvCollectAllTip;

  @NonNull
  public final TextView tvCollectNum;

  /**
   * Declared as GradientTextView, so a plain TextView with this id would fail the typed lookup
   * rather than return null.
   */
  @NonNull
  public final GradientTextView tvPrice;

  @NonNull
  public final TextView tvPriceTip;

  private ItemOfficialHeaderViewBinding(@NonNull View rootView,
      @NonNull LinearLayout collectAllRoot, @NonNull WPTShapeLinearLayout collectInfo,
      @NonNull LinearLayout collectRoot, @NonNull ImageView ivWheatLeft,
      @NonNull ImageView ivWheatRight, @NonNull WPTShapeLinearLayout priceInfoTip,
      @NonNull LinearLayout priceRoot, @NonNull TextView tvCoinsPriceTip,
      @NonNull TextView tvCollectAll, @NonNull TextView tvCollectAllTip,
      @NonNull TextView tvCollectNum, @NonNull GradientTextView tvPrice,
      @NonNull TextView tvPriceTip) {
    this.rootView = rootView;
    this.collectAllRoot = collectAllRoot;
    this.collectInfo = collectInfo;
    this.collectRoot = collectRoot;
    this.ivWheatLeft = ivWheatLeft;
    this.ivWheatRight = ivWheatRight;
    this.priceInfoTip = priceInfoTip;
    this.priceRoot = priceRoot;
    this.tvCoinsPriceTip = tvCoinsPriceTip;
    this.tvCollectAll = tvCollectAll;
    this.tvCollectAllTip = tvCollectAllTip;
    this.tvCollectNum = tvCollectNum;
    this.tvPrice = tvPrice;
    this.tvPriceTip = tvPriceTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the container, so removing this view would also remove content that this binding did
    // not add.
    return rootView;
  }

  @NonNull
  public static ItemOfficialHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runs at run time despite @NonNull, so a null parent throws here with the message "parent",
    // before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root with the two-argument form attaches the layout's children to parent instead
    // of returning a separate root.
    inflater.inflate(R.layout.item_official_header_view, parent);
    // Binding against parent means a view with a matching id elsewhere in the container could be
    // picked up instead of this layout's view.
    return bind(parent);
  }

  @NonNull
  public static ItemOfficialHeaderViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups follow field order. For example, if both priceRoot and tvPrice are absent, the block
    // exits at priceRoot with id set to R.id.priceRoot, and only that name appears in the
    // exception.
    missingId: {
      id = R.id.collectAllRoot;
      LinearLayout collectAllRoot = ViewBindings.findChildViewById(rootView, id);
      if (collectAllRoot == null) {
        break missingId;
      }

      id = R.id.collectInfo;
      WPTShapeLinearLayout collectInfo = ViewBindings.findChildViewById(rootView, id);
      if (collectInfo == null) {
        break missingId;
      }

      id = R.id.collectRoot;
      LinearLayout collectRoot = ViewBindings.findChildViewById(rootView, id);
      if (collectRoot == null) {
        break missingId;
      }

      id = R.id.ivWheatLeft;
      ImageView ivWheatLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivWheatLeft == null) {
        break missingId;
      }

      id = R.id.ivWheatRight;
      ImageView ivWheatRight = ViewBindings.findChildViewById(rootView, id);
      if (ivWheatRight == null) {
        break missingId;
      }

      id = R.id.priceInfoTip;
      WPTShapeLinearLayout priceInfoTip = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoTip == null) {
        break missingId;
      }

      id = R.id.priceRoot;
      LinearLayout priceRoot = ViewBindings.findChildViewById(rootView, id);
      if (priceRoot == null) {
        break missingId;
      }

      id = R.id.tvCoinsPriceTip;
      TextView tvCoinsPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsPriceTip == null) {
        break missingId;
      }

      id = R.id.tvCollectAll;
      TextView tvCollectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectAll == null) {
        break missingId;
      }

      id = R.id.tvCollectAllTip;
      TextView tvCollectAllTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectAllTip == null) {
        break missingId;
      }

      id = R.id.tvCollectNum;
      TextView tvCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNum == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      GradientTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceTip;
      TextView tvPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTip == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; many parameters share the
      // types LinearLayout, ImageView or TextView, so a swap would compile but bind the wrong
      // views.
      return new ItemOfficialHeaderViewBinding(rootView, collectAllRoot, collectInfo, collectRoot,
          ivWheatLeft, ivWheatRight, priceInfoTip, priceRoot, tvCoinsPriceTip, tvCollectAll,
          tvCollectAllTip, tvCollectNum, tvPrice, tvPriceTip);
    }
    // id is always set here, because every break comes after an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
