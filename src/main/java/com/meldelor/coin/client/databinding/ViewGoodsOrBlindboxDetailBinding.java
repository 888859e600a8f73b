/*
 * Binds twenty-one views of the view_goods_or_blindbox_detail layout, which is inflated straight
 * into a caller's ViewGroup rather than into a fresh root. inflate adds the layout's views to the
 * parent and passes that parent to bind, so getRoot returns the caller's container. bind walks the
 * ids one by one, in alphabetical order of the field names. Only when every lookup succeeds does
 * it call the private constructor, which copies each view into a public final field. The first
 * missing id stops the walk and becomes the subject of a NullPointerException, so a binding either
 * holds every view or is never created.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.imageview.RoundImageView;

/**
 * Only bind creates instances, and only after confirming that all twenty-one views exist, so every
 * public field is non-null for the life of the object.
 */
public final class ViewGoodsOrBlindboxDetailBinding implements ViewBinding {
  /**
   * Typed as plain View because the root here is whatever container the caller supplied, not a
   * view taken from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout blindBoxDetail;

  @NonNull
  public final AppCompatImageView blindBoxIcon;

  @NonNull
  public final RecyclerView blindBoxList;

  @NonNull
  public final TextView itemBlindBoxName;

  @NonNull
  public final ConstraintLayout orderDetailGoodsCl;

  @NonNull
  public final ConstraintLayout orderDetailGoodsContainer;

  @NonNull
  public final TextView orderDetailGoodsDesc;

  @NonNull
  public final TextView orderDetailGoodsFreight;

  @NonNull
  public final TextView orderDetailGoodsFreightTip;

  @NonNull
  public final TextView orderDetailGoodsHandlingFees;

  @NonNull
  public final ConstraintLayout orderDetailGoodsHandlingFeesContainer;

  @NonNull
  public final TextView orderDetailGoodsHandlingFeesTip;

  @NonNull
  public final RoundImageView orderDetailGoodsIcon;

  @NonNull
  public final View orderDetailGoodsPayDiv;

  @NonNull
  public final TextView orderDetailGoodsPrice;

  @NonNull
  public final TextView orderDetailGoodsPriceIn;

  @NonNull
  public final TextView orderDetailGoodsPriceTip;

  @NonNull
  public final TextView orderDetailGoodsTitle;

  @NonNull
  public final TextView orderDetailGoodsTotal;

  @NonNull
  public final TextView orderDetailGoodsTotalTip;

  /**
   * Private so that the null checks in bind cannot be skipped; each argument is stored as is, with
   * no further validation.
   */
  private ViewGoodsOrBlindboxDetailBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout blindBoxDetail, @NonNull AppCompatImageView blindBoxIcon,
      @NonNull RecyclerView blindBoxList, @NonNull TextView itemBlindBoxName,
      @NonNull ConstraintLayout orderDetailGoodsCl,
      @NonNull ConstraintLayout orderDetailGoodsContainer,
      @NonNull TextView orderDetailGoodsDesc, @NonNull TextView orderDetailGoodsFreight,
      @NonNull TextView orderDetailGoodsFreightTip,
      @NonNull TextView orderDetailGoodsHandlingFees,
      @NonNull ConstraintLayout orderDetailGoodsHandlingFeesContainer,
      @NonNull TextView orderDetailGoodsHandlingFeesTip,
      @NonNull RoundImageView orderDetailGoodsIcon, @NonNull View orderDetailGoodsPayDiv,
      @NonNull TextView orderDetailGoodsPrice, @NonNull TextView orderDetailGoodsPriceIn,
      @NonNull TextView orderDetailGoodsPriceTip, @NonNull TextView orderDetailGoodsTitle,
      @NonNull TextView orderDetailGoodsTotal, @NonNull TextView orderDetailGoodsTotalTip) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.blindBoxDetail = blindBoxDetail;
    this.blindBoxIcon = blindBoxIcon;
    this.blindBoxList = blindBoxList;
    this.itemBlindBoxName = itemBlindBoxName;
    this.orderDetailGoodsCl = orderDetailGoodsCl;
    this.orderDetailGoodsContainer = orderDetailGoodsContainer;
    this.orderDetailGoodsDesc = orderDetailGoodsDesc;
    this.orderDetailGoodsFreight = orderDetailGoodsFreight;
    this.orderDetailGoodsFreightTip = orderDetailGoodsFreightTip;
    this.orderDetailGoodsHandlingFees = orderDetailGoodsHandlingFees;
    this.orderDetailGoodsHandlingFeesContainer = orderDetailGoodsHandlingFeesContainer;
    this.orderDetailGoodsHandlingFeesTip = orderDetailGoodsHandlingFeesTip;
    this.orderDetailGoodsIcon = orderDetailGoodsIcon;
    this.orderDetailGoodsPayDiv = orderDetailGoodsPayDiv;
    this.orderDetailGoodsPrice = orderDetailGoodsPrice;
    this.orderDetailGoodsPriceIn = orderDetailGoodsPriceIn;
    this.orderDetailGoodsPriceTip = orderDetailGoodsPriceTip;
    this.orderDetailGoodsTitle = orderDetailGoodsTitle;
    this.orderDetailGoodsTotal = orderDetailGoodsTotal;
    this.orderDetailGoodsTotalTip = orderDetailGoodsTotalTip;
  }

  /**
   * Returns the view given to bind, which after inflate is the parent that now contains the
   * layout's views.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike ViewGuideStartBinding.inflate, there is no attachToParent flag: the views always end up
   * inside parent, so parent cannot be null.
   */
  @NonNull
  public static ViewGoodsOrBlindboxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check despite the @NonNull annotation, since that annotation is not enforced at run
    // time; the exception message is simply "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate attaches the inflated views to parent, and its return value, which is
    // parent again, is not needed.
    inflater.inflate(R.layout.view_goods_or_blindbox_detail, parent);
    // Binding parent rather than a separate inflated root is what lets the lookups find the views
    // just added.
    return bind(parent);
  }

  /**
   * Can also be called directly on a view that already contains these ids, without going through
   * inflate; the same all-or-nothing rule applies.
   */
  @NonNull
  public static ViewGoodsOrBlindboxDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block used as a single exit for failures: each lookup stores its id before
    // searching, and a null result breaks out to the error code below with id still pointing at
    // the view that was not found.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches below rootView for the id; the declared type must match the
      // layout's view class, or the assignment fails with a ClassCastException.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      // Stopping at the first null means later views are never searched: if both barrier and
      // blindBoxList were absent, only barrier would be reported.
      if (barrier == null) {
        break missingId;
      }

      id = R.id.blindBoxDetail;
      ConstraintLayout blindBoxDetail = ViewBindings.findChildViewById(rootView, id);
      if (blindBoxDetail == null) {
        break missingId;
      }

      id = R.id.blindBoxIcon;
      AppCompatImageView blindBoxIcon = ViewBindings.findChildViewById(rootView, id);
      if (blindBoxIcon == null) {
        break missingId;
      }

      id = R.id.blindBoxList;
      RecyclerView blindBoxList = ViewBindings.findChildViewById(rootView, id);
      if (blindBoxList == null) {
        break missingId;
      }

      id = R.id.itemBlindBoxName;
      TextView itemBlindBoxName = ViewBindings.findChildViewById(rootView, id);
      if (itemBlindBoxName == null) {
        break missingId;
      }

      id = R.id.orderDetailGoodsCl;
      ConstraintLayout orderDetailGoodsCl = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailGoodsCl == null) {
        break missingId;
      }

      id = R.id.orderDetailGoodsContainer;
      ConstraintLayout orderDetailGoodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailGoodsContainer == null) {
        break missingId;
      }

      id = R.id.orderDetailGoodsDesc;
      TextView orderDetailGoodsDesc = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailGoodsDesc == null) {
        break missingId;
      }

      id = R.id.orderDetailGoodsFreight;
      TextView orderDetailGoodsFreight = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailGoodsFreight == null) {
        break missingId;
      }

      id = R.id.orderDetailGoodsFreightTip;
      TextView orderDetailGoodsFreightTip = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailGoodsFreightTip == null) {
        break missingId;
      }

      id = R.id.orderDetailGoodsHandlingFees;
      TextView orderDetailGoodsHandlingFees = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailGoodsHandlingFees == null) {
        break missingId;
      }

      id = R.id.orderDetailGoodsHandlingFeesContainer;
      ConstraintLayout orderDetailGoodsHandlingFeesContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailGoodsHandlingFeesContainer == null) {
        break missingId;
      }

      id = R.id.orderDetailGoodsHandlingFeesTip;
      TextView orderDetailGoodsHandlingFeesTip = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailGoodsHandlingFeesTip == null) {
        break missingId;
      }

      id = R.id.orderDetailGoodsIcon;
      RoundImageView orderDetailGoodsIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailGoodsIcon == null) {
        break missingId;
      }

      id = R.id.orderDetailGoodsPayDiv;
      // Declared as a plain View, so any view class in the layout with this id satisfies the
      // lookup.
      View orderDetailGoodsPayDiv = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailGoodsPayDiv == null) {
        break missingId;
      }

      id = R.id.orderDetailGoodsPrice;
      TextView orderDetailGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailGoodsPrice == null) {
        break missingId;
      }

      id = R.id.orderDetailGoodsPriceIn;
      TextView orderDetailGoodsPriceIn = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailGoodsPriceIn == null) {
        break missingId;
      }

      id = R.id.orderDetailGoodsPriceTip;
      TextView orderDetailGoodsPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailGoodsPriceTip == null) {
        break missingId;
      }

      id = R.id.orderDetailGoodsTitle;
      TextView orderDetailGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailGoodsTitle == null) {
        break missingId;
      }

      id = R.id.orderDetailGoodsTotal;
      TextView orderDetailGoodsTotal = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailGoodsTotal == null) {
        break missingId;
      }

      id = R.id.orderDetailGoodsTotalTip;
      TextView orderDetailGoodsTotalTip = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailGoodsTotalTip == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null; the arguments follow the same
      // order as the fields and constructor parameters.
      return new ViewGoodsOrBlindboxDetailBinding(rootView, barrier, blindBoxDetail, blindBoxIcon,
          blindBoxList, itemBlindBoxName, orderDetailGoodsCl, orderDetailGoodsContainer,
          orderDetailGoodsDesc, orderDetailGoodsFreight, orderDetailGoodsFreightTip,
          orderDetailGoodsHandlingFees, orderDetailGoodsHandlingFeesContainer,
          orderDetailGoodsHandlingFeesTip, orderDetailGoodsIcon, orderDetailGoodsPayDiv,
          orderDetailGoodsPrice, orderDetailGoodsPriceIn, orderDetailGoodsPriceTip,
          orderDetailGoodsTitle, orderDetailGoodsTotal, orderDetailGoodsTotalTip);
    }
    // getResourceName converts the numeric id into its full package:type/entry name, for example
    // one ending in id/orderDetailGoodsTotalTip if that was the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers see the same exception type as for a null
    // parent in inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
