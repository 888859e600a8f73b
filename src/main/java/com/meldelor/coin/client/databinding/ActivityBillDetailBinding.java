/*
 * Wraps the view tree of R.layout.activity_bill_detail so callers reach each named child through a
 * typed final field instead of repeated id lookups. Control runs inflate, then bind, then the
 * private constructor: inflate builds the tree, bind finds every required child by id, and only
 * when all are found does it build the object. getRoot then returns the top ConstraintLayout. The
 * billDetailTitle field holds a nested BaseTitlebarTranBinding made from the title view, not the
 * view itself. No field can be reassigned after construction, so one instance stays tied to one
 * inflated tree, though the views it points to can still be changed.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.base.databinding.BaseTitlebarTranBinding;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;
import com.meldelor.coin.lib.widgets.imageview.RoundImageView;

public final class ActivityBillDetailBinding implements ViewBinding {
  /**
   * Top of the tree; bind casts the view it receives to ConstraintLayout, so the layout's root
   * element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout billDetailGoods;

  @NonNull
  public final ConstraintLayout billDetailGoodsContainer;

  @NonNull
  public final TextView billDetailGoodsDesc;

  /**
   * Typed as RoundImageView, so the lookup result for this id is checked against that type when
   * assigned in bind; a different view class under the same id fails there with
   * ClassCastException.
   */
  @NonNull
  public final RoundImageView billDetailGoodsIcon;

  /**
   * Declared as plain View, so any view class under this id binds; only View methods are available
   * here without a cast.
   */
  @NonNull
  public final View billDetailGoodsPayDiv;

  @NonNull
  public final TextView billDetailGoodsPriceIn;

  @NonNull
  public final TextView billDetailGoodsTitle;

  @NonNull
  public final TextView billDetailMoney;

  @NonNull
  public final TextView billDetailMoneyDes;

  @NonNull
  public final TextView billDetailOrder;

  @NonNull
  public final ConstraintLayout billDetailPaymentAccount;

  @NonNull
  public final ConstraintLayout billDetailPaymentAccountContainer;

  @NonNull
  public final LinearLayout billDetailPaymentAccountLl;

  @NonNull
  public final TextView billDetailPaymentAccountTv;

  @NonNull
  public final TextView billDetailPaymentCode;

  @NonNull
  public final ConstraintLayout billDetailPaymentGoodCodeContainer;

  @NonNull
  public final TextView billDetailPaymentGoodCodeTv;

  @NonNull
  public final TextView billDetailPaymentGoodsCode;

  @NonNull
  public final LinearLayout billDetailPaymentGoodsContainer;

  @NonNull
  public final TextView billDetailPaymentGoodsCopy;

  /**
   * Plain View like billDetailGoodsPayDiv, so the view class behind this id is not checked.
   */
  @NonNull
  public final View billDetailPaymentGoodsCopyDiv;

  @NonNull
  public final LinearLayout billDetailPaymentOrderContainer;

  @NonNull
  public final TextView billDetailPaymentPayCode;

  @NonNull
  public final ConstraintLayout billDetailPaymentPayContainer;

  @NonNull
  public final TextView billDetailPaymentPayCopy;

  /**
   * Also plain View; any view class with this id is accepted.
   */
  @NonNull
  public final View billDetailPaymentPayDiv;

  @NonNull
  public final TextView billDetailPaymentPayTv;

  /**
   * Typed as WPTShapeFrameLayout, so the view with this id must be that class or a subclass,
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WPTShapeFrameLayout billDetailPaymentPaypal;

  @NonNull
  public final TextView billDetailPaymentSellerTime;

  @NonNull
  public final ConstraintLayout billDetailPaymentSellerTimeContainer;

  @NonNull
  public final TextView billDetailPaymentSellerTimeTv;

  @NonNull
  public final TextView billDetailPaymentTime;

  @NonNull
  public final ConstraintLayout billDetailPaymentTimeContainer;

  @NonNull
  public final TextView billDetailPaymentTimeTv;

  @NonNull
  public final ConstraintLayout billDetailReceiptContainer;

  @NonNull
  public final TextView billDetailReceiptName;

  /**
   * Holds a binding object rather than a view; the title bar's views are reached through this
   * object.
   */
  @NonNull
  public final BaseTitlebarTranBinding billDetailTitle;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup; the
   * constructor itself only stores its arguments.
   */
  private ActivityBillDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout billDetailGoods,
      @NonNull ConstraintLayout billDetailGoodsContainer, @NonNull TextView billDetailGoodsDesc,
      @NonNull RoundImageView billDetailGoodsIcon, @NonNull View billDetailGoodsPayDiv,
      @NonNull TextView billDetailGoodsPriceIn, @NonNull TextView billDetailGoodsTitle,
      @NonNull TextView billDetailMoney, @NonNull TextView billDetailMoneyDes,
      @NonNull TextView billDetailOrder, @NonNull ConstraintLayout billDetailPaymentAccount,
      @NonNull ConstraintLayout billDetailPaymentAccountContainer,
      @NonNull LinearLayout billDetailPaymentAccountLl, @NonNull TextView billDetailPaymentAccountTv,
      @NonNull TextView billDetailPaymentCode,
      @NonNull ConstraintLayout billDetailPaymentGoodCodeContainer,
      @NonNull TextView billDetailPaymentGoodCodeTv, @NonNull TextView billDetailPaymentGoodsCode,
      @NonNull LinearLayout billDetailPaymentGoodsContainer,
      @NonNull TextView billDetailPaymentGoodsCopy, @NonNull View billDetailPaymentGoodsCopyDiv,
      @NonNull LinearLayout billDetailPaymentOrderContainer,
      @NonNull TextView billDetailPaymentPayCode,
      @NonNull ConstraintLayout billDetailPaymentPayContainer,
      @NonNull TextView billDetailPaymentPayCopy, @NonNull View billDetailPaymentPayDiv,
      @NonNull TextView billDetailPaymentPayTv,
      @NonNull WPTShapeFrameLayout billDetailPaymentPaypal,
      @NonNull TextView billDetailPaymentSellerTime,
      @NonNull ConstraintLayout billDetailPaymentSellerTimeContainer,
      @NonNull TextView billDetailPaymentSellerTimeTv, @NonNull TextView billDetailPaymentTime,
      @NonNull ConstraintLayout billDetailPaymentTimeContainer,
      @NonNull TextView billDetailPaymentTimeTv,
      @NonNull ConstraintLayout billDetailReceiptContainer,
      @NonNull TextView billDetailReceiptName, @NonNull BaseTitlebarTranBinding billDetailTitle) {
    // Plain field copies with no checks of their own; nulls never arrive because bind breaks out
    // before reaching the constructor.
    this.rootView = rootView;
    this.billDetailGoods = billDetailGoods;
    this.billDetailGoodsContainer = billDetailGoodsContainer;
    this.billDetailGoodsDesc = billDetailGoodsDesc;
    this.billDetailGoodsIcon = billDetailGoodsIcon;
    this.billDetailGoodsPayDiv = billDetailGoodsPayDiv;
    this.billDetailGoodsPriceIn = billDetailGoodsPriceIn;
    this.billDetailGoodsTitle = billDetailGoodsTitle;
    this.billDetailMoney = billDetailMoney;
    this.billDetailMoneyDes = billDetailMoneyDes;
    this.billDetailOrder = billDetailOrder;
    this.billDetailPaymentAccount = billDetailPaymentAccount;
    this.billDetailPaymentAccountContainer = billDetailPaymentAccountContainer;
    this.billDetailPaymentAccountLl = billDetailPaymentAccountLl;
    this.billDetailPaymentAccountTv = billDetailPaymentAccountTv;
    this.billDetailPaymentCode = billDetailPaymentCode;
    this.billDetailPaymentGoodCodeContainer = billDetailPaymentGoodCodeContainer;
    this.billDetailPaymentGoodCodeTv = billDetailPaymentGoodCodeTv;
    this.billDetailPaymentGoodsCode = billDetailPaymentGoodsCode;
    this.billDetailPaymentGoodsContainer = billDetailPaymentGoodsContainer;
    this.billDetailPaymentGoodsCopy = billDetailPaymentGoodsCopy;
    this.billDetailPaymentGoodsCopyDiv = billDetailPaymentGoodsCopyDiv;
    this.billDetailPaymentOrderContainer = billDetailPaymentOrderContainer;
    this.billDetailPaymentPayCode = billDetailPaymentPayCode;
    this.billDetailPaymentPayContainer = billDetailPaymentPayContainer;
    this.billDetailPaymentPayCopy = billDetailPaymentPayCopy;
    this.billDetailPaymentPayDiv = billDetailPaymentPayDiv;
    this.billDetailPaymentPayTv = billDetailPaymentPayTv;
    this.billDetailPaymentPaypal = billDetailPaymentPaypal;
    this.billDetailPaymentSellerTime = billDetailPaymentSellerTime;
    this.billDetailPaymentSellerTimeContainer = billDetailPaymentSellerTimeContainer;
    this.billDetailPaymentSellerTimeTv = billDetailPaymentSellerTimeTv;
    this.billDetailPaymentTime = billDetailPaymentTime;
    this.billDetailPaymentTimeContainer = billDetailPaymentTimeContainer;
    this.billDetailPaymentTimeTv = billDetailPaymentTimeTv;
    this.billDetailReceiptContainer = billDetailReceiptContainer;
    this.billDetailReceiptName = billDetailReceiptName;
    this.billDetailTitle = billDetailTitle;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout; it is the same object
   * bind received as rootView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root comes back detached and without layout params built from
   * a parent; the caller has to attach it.
   */
  @NonNull
  public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is then called on parent
   * directly.
   */
  @NonNull
  public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root itself rather than parent;
    // parent still lets the inflater build layout params of the parent's type for the root.
    View root = inflater.inflate(R.layout.activity_bill_detail, parent, false);
    // Attaching by hand after inflation keeps root as the layout's own top view, which bind needs
    // for its final cast.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing the exception is thrown
    // while root is already a child of parent.
    return bind(root);
  }

  /**
   * Expects a view already inflated from activity_bill_detail. rootView must be a ConstraintLayout
   * or the final cast throws ClassCastException, and every listed id must exist below it or a
   * NullPointerException names the first one missing.
   */
  @NonNull
  public static ActivityBillDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to the error.
    int id;
    // The label and the later local String share the name missingId without clash, because Java
    // keeps labels and variables in separate namespaces. Control leaves the block only through a
    // break, since its last statement returns.
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the id that
      // failed. Example: if bill_detail_goods exists but bill_detail_goods_container does not, the
      // second check breaks with id = R.id.bill_detail_goods_container and the message names that
      // resource.
      id = R.id.bill_detail_goods;
      ConstraintLayout billDetailGoods = ViewBindings.findChildViewById(rootView, id);
      if (billDetailGoods == null) {
        break missingId;
      }

      id = R.id.bill_detail_goods_container;
      ConstraintLayout billDetailGoodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (billDetailGoodsContainer == null) {
        break missingId;
      }

      id = R.id.bill_detail_goods_desc;
      TextView billDetailGoodsDesc = ViewBindings.findChildViewById(rootView, id);
      if (billDetailGoodsDesc == null) {
        break missingId;
      }

      id = R.id.bill_detail_goods_icon;
      RoundImageView billDetailGoodsIcon = ViewBindings.findChildViewById(rootView, id);
      if (billDetailGoodsIcon == null) {
        break missingId;
      }

      id = R.id.bill_detail_goods_pay_div;
      View billDetailGoodsPayDiv = ViewBindings.findChildViewById(rootView, id);
      if (billDetailGoodsPayDiv == null) {
        break missingId;
      }

      id = R.id.bill_detail_goods_price_in;
      TextView billDetailGoodsPriceIn = ViewBindings.findChildViewById(rootView, id);
      if (billDetailGoodsPriceIn == null) {
        break missingId;
      }

      id = R.id.bill_detail_goods_title;
      TextView billDetailGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (billDetailGoodsTitle == null) {
        break missingId;
      }

      // Checks run top to bottom, so if bill_detail_money and bill_detail_title are both absent,
      // only bill_detail_money is reported; fixing it would then reveal the title on the next run.
      id = R.id.bill_detail_money;
      TextView billDetailMoney = ViewBindings.findChildViewById(rootView, id);
      if (billDetailMoney == null) {
        break missingId;
      }

      id = R.id.bill_detail_money_des;
      TextView billDetailMoneyDes = ViewBindings.findChildViewById(rootView, id);
      if (billDetailMoneyDes == null) {
        break missingId;
      }

      id = R.id.bill_detail_order;
      TextView billDetailOrder = ViewBindings.findChildViewById(rootView, id);
      if (billDetailOrder == null) {
        break missingId;
      }

      id = R.id.bill_detail_payment_account;
      ConstraintLayout billDetailPaymentAccount = ViewBindings.findChildViewById(rootView, id);
      if (billDetailPaymentAccount == null) {
        break missingId;
      }

      id = R.id.bill_detail_payment_account_container;
      ConstraintLayout billDetailPaymentAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (billDetailPaymentAccountContainer == null) {
        break missingId;
      }

      id = R.id.bill_detail_payment_account_ll;
      LinearLayout billDetailPaymentAccountLl = ViewBindings.findChildViewById(rootView, id);
      if (billDetailPaymentAccountLl == null) {
        break missingId;
      }

      id = R.id.bill_detail_payment_account_tv;
      TextView billDetailPaymentAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (billDetailPaymentAccountTv == null) {
        break missingId;
      }

      id = R.id.bill_detail_payment_code;
      TextView billDetailPaymentCode = ViewBindings.findChildViewById(rootView, id);
      if (billDetailPaymentCode == null) {
        break missingId;
      }

      id = R.id.bill_detail_payment_good_code_container;
      ConstraintLayout billDetailPaymentGoodCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (billDetailPaymentGoodCodeContainer == null) {
        break missingId;
      }

      id = R.id.bill_detail_payment_good_code_tv;
      TextView billDetailPaymentGoodCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (billDetailPaymentGoodCodeTv == null) {
        break missingId;
      }

      id = R.id.bill_detail_payment_goods_code;
      TextView billDetailPaymentGoodsCode = ViewBindings.findChildViewById(rootView, id);
      if (billDetailPaymentGoodsCode == null) {
        break missingId;
      }

      id = R.id.bill_detail_payment_goods_container;
      LinearLayout billDetailPaymentGoodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (billDetailPaymentGoodsContainer == null) {
        break missingId;
      }

      id = R.id.bill_detail_payment_goods_copy;
      TextView billDetailPaymentGoodsCopy = ViewBindings.findChildViewById(rootView, id);
      if (billDetailPaymentGoodsCopy == null) {
        break missingId;
      }

      id = R.id.bill_detail_payment_goods_copy_div;
      View billDetailPaymentGoodsCopyDiv = ViewBindings.findChildViewById(rootView, id);
      if (billDetailPaymentGoodsCopyDiv == null) {
        break missingId;
      }

      id = R.id.bill_detail_payment_order_container;
      LinearLayout billDetailPaymentOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (billDetailPaymentOrderContainer == null) {
        break missingId;
      }

      id = R.id.bill_detail_payment_pay_code;
      TextView billDetailPaymentPayCode = ViewBindings.findChildViewById(rootView, id);
      if (billDetailPaymentPayCode == null) {
        break missingId;
      }

      id = R.id.bill_detail_payment_pay_container;
      ConstraintLayout billDetailPaymentPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (billDetailPaymentPayContainer == null) {
        break missingId;
      }

      id = R.id.bill_detail_payment_pay_copy;
      TextView billDetailPaymentPayCopy = ViewBindings.findChildViewById(rootView, id);
      if (billDetailPaymentPayCopy == null) {
        break missingId;
      }

      id = R.id.bill_detail_payment_pay_div;
      View billDetailPaymentPayDiv = ViewBindings.findChildViewById(rootView, id);
      if (billDetailPaymentPayDiv == null) {
        break missingId;
      }

      id = R.id.bill_detail_payment_pay_tv;
      TextView billDetailPaymentPayTv = ViewBindings.findChildViewById(rootView, id);
      if (billDetailPaymentPayTv == null) {
        break missingId;
      }

      // A view found under this id but of another class throws ClassCastException on this
      // assignment, not the missing-view exception below.
      id = R.id.bill_detail_payment_paypal;
      WPTShapeFrameLayout billDetailPaymentPaypal = ViewBindings.findChildViewById(rootView, id);
      if (billDetailPaymentPaypal == null) {
        break missingId;
      }

      id = R.id.bill_detail_payment_seller_time;
      TextView billDetailPaymentSellerTime = ViewBindings.findChildViewById(rootView, id);
      if (billDetailPaymentSellerTime == null) {
        break missingId;
      }

      id = R.id.bill_detail_payment_seller_time_container;
      ConstraintLayout billDetailPaymentSellerTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (billDetailPaymentSellerTimeContainer == null) {
        break missingId;
      }

      id = R.id.bill_detail_payment_seller_time_tv;
      TextView billDetailPaymentSellerTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (billDetailPaymentSellerTimeTv == null) {
        break missingId;
      }

      id = R.id.bill_detail_payment_time;
      TextView billDetailPaymentTime = ViewBindings.findChildViewById(rootView, id);
      if (billDetailPaymentTime == null) {
        break missingId;
      }

      id = R.id.bill_detail_payment_time_container;
      ConstraintLayout billDetailPaymentTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (billDetailPaymentTimeContainer == null) {
        break missingId;
      }

      id = R.id.bill_detail_payment_time_tv;
      TextView billDetailPaymentTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (billDetailPaymentTimeTv == null) {
        break missingId;
      }

      id = R.id.bill_detail_receipt_container;
      ConstraintLayout billDetailReceiptContainer = ViewBindings.findChildViewById(rootView, id);
      if (billDetailReceiptContainer == null) {
        break missingId;
      }

      id = R.id.bill_detail_receipt_name;
      TextView billDetailReceiptName = ViewBindings.findChildViewById(rootView, id);
      if (billDetailReceiptName == null) {
        break missingId;
      }

      id = R.id.bill_detail_title;
      // Fetched as plain View because it is passed to the title bar's own binding instead of being
      // stored directly.
      View billDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (billDetailTitle == null) {
        break missingId;
      }
      // Runs only after every other lookup succeeded; its result, not billDetailTitle itself, is
      // what the constructor receives.
      BaseTitlebarTranBinding binding_billDetailTitle = BaseTitlebarTranBinding.bind(billDetailTitle);

      // Reached only when every lookup found a view. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, for example if the layout's root element changes type.
      return new ActivityBillDetailBinding((ConstraintLayout) rootView, billDetailGoods,
          billDetailGoodsContainer, billDetailGoodsDesc, billDetailGoodsIcon,
          billDetailGoodsPayDiv, billDetailGoodsPriceIn, billDetailGoodsTitle, billDetailMoney,
          billDetailMoneyDes, billDetailOrder, billDetailPaymentAccount,
          billDetailPaymentAccountContainer, billDetailPaymentAccountLl, billDetailPaymentAccountTv,
          billDetailPaymentCode, billDetailPaymentGoodCodeContainer, billDetailPaymentGoodCodeTv,
          billDetailPaymentGoodsCode, billDetailPaymentGoodsContainer, billDetailPaymentGoodsCopy,
          billDetailPaymentGoodsCopyDiv, billDetailPaymentOrderContainer,
          billDetailPaymentPayCode, billDetailPaymentPayContainer, billDetailPaymentPayCopy,
          billDetailPaymentPayDiv, billDetailPaymentPayTv, billDetailPaymentPaypal,
          billDetailPaymentSellerTime, billDetailPaymentSellerTimeContainer,
          billDetailPaymentSellerTimeTv, billDetailPaymentTime, billDetailPaymentTimeContainer,
          billDetailPaymentTimeTv, billDetailReceiptContainer, billDetailReceiptName,
          binding_billDetailTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here reports a required view absent from the tree, not a null
    // argument; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
