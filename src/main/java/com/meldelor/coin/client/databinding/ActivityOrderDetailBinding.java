/*
 * Holds typed references to the views of the activity_order_detail layout, so the code that uses
 * the layout needs no ID lookups of its own. Every instance comes from bind, which is called by
 * inflate after inflation or directly on a tree that is already inflated. bind goes through a
 * fixed list of IDs, stops at the first one it cannot find, and otherwise passes every found view
 * to the private constructor. The references are final, so a binding stays tied to the tree it was
 * built from, and inflating again yields a new binding with new views. getRoot gives back the
 * outermost layout, which is what a caller attaches or shows.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.transaction.products.GoodsOrBlindBoxDetailView;
import com.meldelor.coin.client.widgets.transaction.products.ProductsSendStatusView;
import com.meldelor.coin.lib.base.databinding.BaseTitlebarTranBinding;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.meldelor.coin.lib.widgets.imageview.RoundImageView;
import com.lihang.ShadowLayout;

/**
 * Implements ViewBinding, so code written for any binding can reach the root through getRoot. The
 * class is final and its constructor is private, so no other class can subclass it or build one
 * from an arbitrary set of views.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * The view that bind was called with, cast to ConstraintLayout and exposed through getRoot. It
   * is the top of the tree, not one of the looked-up descendants, so it is a different object from
   * orderDetailRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ProductsSendStatusView found under R.id.itemSendStatusView. bind checks this ID first, so a
   * root with no children, or one that is not a ViewGroup, is reported as missing this ID.
   */
  @NonNull
  public final ProductsSendStatusView itemSendStatusView;

  /**
   * Found under the camel-case ID ivPayMethodIcon and typed as ImageView, so any ImageView
   * subclass placed under that ID is accepted too.
   */
  @NonNull
  public final ImageView ivPayMethodIcon;

  /**
   * A ConstraintLayout child that is separate from the root. Changing its visibility affects only
   * its own subtree, not the whole screen.
   */
  @NonNull
  public final ConstraintLayout orderDetailAddressContainer;

  /**
   * Declared as a plain View, so any class of view under this ID passes the lookup, but the
   * binding offers only View methods on it.
   */
  @NonNull
  public final View orderDetailAddressDiv;

  @NonNull
  public final ImageView orderDetailAddressIcon;

  @NonNull
  public final TextView orderDetailAddressName;

  @NonNull
  public final TextView orderDetailAddressProvince;

  @NonNull
  public final TextView orderDetailAddressStreet;

  @NonNull
  public final TextView orderDetailExpressCode;

  /**
   * A LinearLayout under R.id.order_detail_express_code_ll. The reference is final and set once,
   * but the view's own state, such as its text or visibility, can still be changed by callers.
   */
  @NonNull
  public final LinearLayout orderDetailExpressCodeLl;

  @NonNull
  public final TextView orderDetailExpressCodeTv;

  /**
   * The ConstraintLayout that bind finds under R.id.order_detail_express_container. Like every
   * field except rootView, it is a descendant of the root.
   */
  @NonNull
  public final ConstraintLayout orderDetailExpressContainer;

  @NonNull
  public final TextView orderDetailExpressCopy;

  @NonNull
  public final View orderDetailExpressCopyDiv;

  @NonNull
  public final View orderDetailExpressDiv;

  @NonNull
  public final ImageView orderDetailExpressIcon;

  @NonNull
  public final TextView orderDetailExpressName;

  /**
   * Typed as RoundImageView, so the layout must place that class or a subclass under
   * R.id.order_detail_express_proof_iv. A view of any other class makes the assignment in bind
   * throw ClassCastException instead of taking the missing-ID path.
   */
  @NonNull
  public final RoundImageView orderDetailExpressProofIv;

  /**
   * A WPTShapeTextView, one of three fields of this type. Each of them must be that class or a
   * subclass in the layout for bind to succeed.
   */
  @NonNull
  public final WPTShapeTextView orderDetailExpressProofIvTip;

  @NonNull
  public final TextView orderDetailExpressProofTv;

  @NonNull
  public final ConstraintLayout orderDetailFeedbackContainer;

  @NonNull
  public final ImageView orderDetailFeedbackIcon;

  @NonNull
  public final TextView orderDetailFeedbackText;

  /**
   * Holds a GoodsOrBlindBoxDetailView found under R.id.order_detail_goods_container. The field
   * exposes that class's full API, not just View.
   */
  @NonNull
  public final GoodsOrBlindBoxDetailView orderDetailGoodsContainer;

  @NonNull
  public final View orderDetailGoodsDiv;

  /**
   * Found under R.id.order_detail_goods_send_status and typed as ConstraintLayout. It is a
   * separate field from itemSendStatusView, which has a different ID and a different class.
   */
  @NonNull
  public final ConstraintLayout orderDetailGoodsSendStatus;

  /**
   * The first of several payment ConstraintLayouts. Each is a distinct view that bind finds by its
   * own ID.
   */
  @NonNull
  public final ConstraintLayout orderDetailPaymentAccountContainer;

  @NonNull
  public final LinearLayout orderDetailPaymentAccountLl;

  @NonNull
  public final TextView orderDetailPaymentAccountTv;

  @NonNull
  public final TextView orderDetailPaymentCode;

  @NonNull
  public final View orderDetailPaymentDiv;

  @NonNull
  public final ConstraintLayout orderDetailPaymentGoodCodeContainer;

  @NonNull
  public final LinearLayout orderDetailPaymentGoodCodeLl;

  @NonNull
  public final TextView orderDetailPaymentGoodCodeTv;

  @NonNull
  public final TextView orderDetailPaymentGoodsCode;

  @NonNull
  public final TextView orderDetailPaymentGoodsCopy;

  @NonNull
  public final View orderDetailPaymentGoodsCopyDiv;

  @NonNull
  public final TextView orderDetailPaymentPayCode;

  @NonNull
  public final ConstraintLayout orderDetailPaymentPayContainer;

  @NonNull
  public final TextView orderDetailPaymentPayCopy;

  @NonNull
  public final View orderDetailPaymentPayDiv;

  @NonNull
  public final LinearLayout orderDetailPaymentPayLl;

  @NonNull
  public final TextView orderDetailPaymentPayTv;

  @NonNull
  public final TextView orderDetailPaymentSeller;

  @NonNull
  public final TextView orderDetailPaymentSellerConfirmTime;

  @NonNull
  public final ConstraintLayout orderDetailPaymentSellerConfirmTimeContainer;

  @NonNull
  public final TextView orderDetailPaymentSellerConfirmTimeTv;

  @NonNull
  public final ConstraintLayout orderDetailPaymentSellerContainer;

  @NonNull
  public final TextView orderDetailPaymentSellerTime;

  @NonNull
  public final ConstraintLayout orderDetailPaymentSellerTimeContainer;

  @NonNull
  public final TextView orderDetailPaymentSellerTimeTv;

  @NonNull
  public final TextView orderDetailPaymentSellerTv;

  @NonNull
  public final TextView orderDetailPaymentTime;

  @NonNull
  public final ConstraintLayout orderDetailPaymentTimeContainer;

  @NonNull
  public final TextView orderDetailPaymentTimeTv;

  @NonNull
  public final ConstraintLayout orderDetailReceiptContainer;

  @NonNull
  public final TextView orderDetailReceiptName;

  /**
   * A ConstraintLayout found among the root's descendants. It is therefore a separate object from
   * the one getRoot returns, even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout orderDetailRoot;

  @NonNull
  public final TextView orderDetailStatus;

  @NonNull
  public final ConstraintLayout orderDetailStatusContainer;

  @NonNull
  public final TextView orderDetailStatusDes;

  @NonNull
  public final ImageView orderDetailStatusIcon;

  /**
   * A WPTShapeTextView under R.id.order_detail_submit_btn. bind looks it up before
   * order_detail_submit_container, so if both are missing, the message names this one.
   */
  @NonNull
  public final WPTShapeTextView orderDetailSubmitBtn;

  /**
   * Typed as ShadowLayout from the com.lihang library, so the layout must declare that class or a
   * subclass under R.id.order_detail_submit_container.
   */
  @NonNull
  public final ShadowLayout orderDetailSubmitContainer;

  /**
   * A NestedScrollView under R.id.order_detail_sv. Any views nested inside it are still found by
   * bind, because each lookup searches whole subtrees.
   */
  @NonNull
  public final NestedScrollView orderDetailSv;

  /**
   * Holds a BaseTitlebarTranBinding rather than a view. bind finds the view under
   * R.id.order_detail_title and passes it to that class's bind, and the title's inner views are
   * reached through the nested object.
   */
  @NonNull
  public final BaseTitlebarTranBinding orderDetailTitle;

  /**
   * A TextView under the camel-case ID orderFromCountry. The R.id reference in bind must be kept
   * in step with the ID in the layout.
   */
  @NonNull
  public final TextView orderFromCountry;

  @NonNull
  public final WPTShapeTextView orderShippingGuide;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null when it
   * is stored. The parameter order must match the argument order in bind exactly. Many
   * neighbouring parameters share a type, so a swap would still compile but would wire the wrong
   * view to a field.
   */
  private ActivityOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProductsSendStatusView itemSendStatusView, @NonNull ImageView ivPayMethodIcon,
      @NonNull ConstraintLayout orderDetailAddressContainer, @NonNull View orderDetailAddressDiv,
      @NonNull ImageView orderDetailAddressIcon, @NonNull TextView orderDetailAddressName,
      @NonNull TextView orderDetailAddressProvince, @NonNull TextView orderDetailAddressStreet,
      @NonNull TextView orderDetailExpressCode, @NonNull LinearLayout orderDetailExpressCodeLl,
      @NonNull TextView orderDetailExpressCodeTv,
      @NonNull ConstraintLayout orderDetailExpressContainer, @NonNull TextView orderDetailExpressCopy,
      @NonNull View orderDetailExpressCopyDiv, @NonNull View orderDetailExpressDiv,
      @NonNull ImageView orderDetailExpressIcon, @NonNull TextView orderDetailExpressName,
      @NonNull RoundImageView orderDetailExpressProofIv,
      @NonNull WPTShapeTextView orderDetailExpressProofIvTip,
      @NonNull TextView orderDetailExpressProofTv,
      @NonNull ConstraintLayout orderDetailFeedbackContainer, @NonNull ImageView orderDetailFeedbackIcon,
      @NonNull TextView orderDetailFeedbackText,
      @NonNull GoodsOrBlindBoxDetailView orderDetailGoodsContainer,
      @NonNull View orderDetailGoodsDiv,
      @NonNull ConstraintLayout orderDetailGoodsSendStatus,
      @NonNull ConstraintLayout orderDetailPaymentAccountContainer,
      @NonNull LinearLayout orderDetailPaymentAccountLl,
      @NonNull TextView orderDetailPaymentAccountTv, @NonNull TextView orderDetailPaymentCode,
      @NonNull View orderDetailPaymentDiv,
      @NonNull ConstraintLayout orderDetailPaymentGoodCodeContainer,
      @NonNull LinearLayout orderDetailPaymentGoodCodeLl,
      @NonNull TextView orderDetailPaymentGoodCodeTv,
      @NonNull TextView orderDetailPaymentGoodsCode,
      @NonNull TextView orderDetailPaymentGoodsCopy,
      @NonNull View orderDetailPaymentGoodsCopyDiv,
      @NonNull TextView orderDetailPaymentPayCode,
      @NonNull ConstraintLayout orderDetailPaymentPayContainer,
      @NonNull TextView orderDetailPaymentPayCopy, @NonNull View orderDetailPaymentPayDiv,
      @NonNull LinearLayout orderDetailPaymentPayLl,
      @NonNull TextView orderDetailPaymentPayTv, @NonNull TextView orderDetailPaymentSeller,
      @NonNull TextView orderDetailPaymentSellerConfirmTime,
      @NonNull ConstraintLayout orderDetailPaymentSellerConfirmTimeContainer,
      @NonNull TextView orderDetailPaymentSellerConfirmTimeTv,
      @NonNull ConstraintLayout orderDetailPaymentSellerContainer,
      @NonNull TextView orderDetailPaymentSellerTime,
      @NonNull ConstraintLayout orderDetailPaymentSellerTimeContainer,
      @NonNull TextView orderDetailPaymentSellerTimeTv,
      @NonNull TextView orderDetailPaymentSellerTv, @NonNull TextView orderDetailPaymentTime,
      @NonNull ConstraintLayout orderDetailPaymentTimeContainer,
      @NonNull TextView orderDetailPaymentTimeTv,
      @NonNull ConstraintLayout orderDetailReceiptContainer, @NonNull TextView orderDetailReceiptName,
      @NonNull ConstraintLayout orderDetailRoot, @NonNull TextView orderDetailStatus,
      @NonNull ConstraintLayout orderDetailStatusContainer, @NonNull TextView orderDetailStatusDes,
      @NonNull ImageView orderDetailStatusIcon, @NonNull WPTShapeTextView orderDetailSubmitBtn,
      @NonNull ShadowLayout orderDetailSubmitContainer, @NonNull NestedScrollView orderDetailSv,
      @NonNull BaseTitlebarTranBinding orderDetailTitle, @NonNull TextView orderFromCountry,
      @NonNull WPTShapeTextView orderShippingGuide) {
    // Keeping the root in its own field lets getRoot return it without another search.
    this.rootView = rootView;
    this.itemSendStatusView = itemSendStatusView;
    this.ivPayMethodIcon = ivPayMethodIcon;
    this.orderDetailAddressContainer = orderDetailAddressContainer;
    this.orderDetailAddressDiv = orderDetailAddressDiv;
    this.orderDetailAddressIcon = orderDetailAddressIcon;
    this.orderDetailAddressName = orderDetailAddressName;
    this.orderDetailAddressProvince = orderDetailAddressProvince;
    this.orderDetailAddressStreet = orderDetailAddressStreet;
    this.orderDetailExpressCode = orderDetailExpressCode;
    this.orderDetailExpressCodeLl = orderDetailExpressCodeLl;
    this.orderDetailExpressCodeTv = orderDetailExpressCodeTv;
    this.orderDetailExpressContainer = orderDetailExpressContainer;
    this.orderDetailExpressCopy = orderDetailExpressCopy;
    this.orderDetailExpressCopyDiv = orderDetailExpressCopyDiv;
    this.orderDetailExpressDiv = orderDetailExpressDiv;
    this.orderDetailExpressIcon = orderDetailExpressIcon;
    this.orderDetailExpressName = orderDetailExpressName;
    this.orderDetailExpressProofIv = orderDetailExpressProofIv;
    this.orderDetailExpressProofIvTip = orderDetailExpressProofIvTip;
    this.orderDetailExpressProofTv = orderDetailExpressProofTv;
    this.orderDetailFeedbackContainer = orderDetailFeedbackContainer;
    this.orderDetailFeedbackIcon = orderDetailFeedbackIcon;
    this.orderDetailFeedbackText = orderDetailFeedbackText;
    this.orderDetailGoodsContainer = orderDetailGoodsContainer;
    this.orderDetailGoodsDiv = orderDetailGoodsDiv;
    this.orderDetailGoodsSendStatus = orderDetailGoodsSendStatus;
    this.orderDetailPaymentAccountContainer = orderDetailPaymentAccountContainer;
    this.orderDetailPaymentAccountLl = orderDetailPaymentAccountLl;
    this.orderDetailPaymentAccountTv = orderDetailPaymentAccountTv;
    this.orderDetailPaymentCode = orderDetailPaymentCode;
    this.orderDetailPaymentDiv = orderDetailPaymentDiv;
    this.orderDetailPaymentGoodCodeContainer = orderDetailPaymentGoodCodeContainer;
    this.orderDetailPaymentGoodCodeLl = orderDetailPaymentGoodCodeLl;
    this.orderDetailPaymentGoodCodeTv = orderDetailPaymentGoodCodeTv;
    this.orderDetailPaymentGoodsCode = orderDetailPaymentGoodsCode;
    this.orderDetailPaymentGoodsCopy = orderDetailPaymentGoodsCopy;
    this.orderDetailPaymentGoodsCopyDiv = orderDetailPaymentGoodsCopyDiv;
    this.orderDetailPaymentPayCode = orderDetailPaymentPayCode;
    this.orderDetailPaymentPayContainer = orderDetailPaymentPayContainer;
    this.orderDetailPaymentPayCopy = orderDetailPaymentPayCopy;
    this.orderDetailPaymentPayDiv = orderDetailPaymentPayDiv;
    this.orderDetailPaymentPayLl = orderDetailPaymentPayLl;
    this.orderDetailPaymentPayTv = orderDetailPaymentPayTv;
    this.orderDetailPaymentSeller = orderDetailPaymentSeller;
    this.orderDetailPaymentSellerConfirmTime = orderDetailPaymentSellerConfirmTime;
    this.orderDetailPaymentSellerConfirmTimeContainer = orderDetailPaymentSellerConfirmTimeContainer;
    this.orderDetailPaymentSellerConfirmTimeTv = orderDetailPaymentSellerConfirmTimeTv;
    this.orderDetailPaymentSellerContainer = orderDetailPaymentSellerContainer;
    this.orderDetailPaymentSellerTime = orderDetailPaymentSellerTime;
    this.orderDetailPaymentSellerTimeContainer = orderDetailPaymentSellerTimeContainer;
    this.orderDetailPaymentSellerTimeTv = orderDetailPaymentSellerTimeTv;
    this.orderDetailPaymentSellerTv = orderDetailPaymentSellerTv;
    this.orderDetailPaymentTime = orderDetailPaymentTime;
    this.orderDetailPaymentTimeContainer = orderDetailPaymentTimeContainer;
    this.orderDetailPaymentTimeTv = orderDetailPaymentTimeTv;
    this.orderDetailReceiptContainer = orderDetailReceiptContainer;
    this.orderDetailReceiptName = orderDetailReceiptName;
    this.orderDetailRoot = orderDetailRoot;
    this.orderDetailStatus = orderDetailStatus;
    this.orderDetailStatusContainer = orderDetailStatusContainer;
    this.orderDetailStatusDes = orderDetailStatusDes;
    this.orderDetailStatusIcon = orderDetailStatusIcon;
    this.orderDetailSubmitBtn = orderDetailSubmitBtn;
    this.orderDetailSubmitContainer = orderDetailSubmitContainer;
    this.orderDetailSv = orderDetailSv;
    // Stores the nested binding that bind built, not the raw title view it found.
    this.orderDetailTitle = orderDetailTitle;
    this.orderFromCountry = orderFromCountry;
    this.orderShippingGuide = orderShippingGuide;
  }

  /**
   * Returns the ConstraintLayout that was passed to bind. Declaring the return type as
   * ConstraintLayout rather than the interface's View spares callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent, the inflater does not turn the
   * root's layout_ attributes into layout params; the caller decides where the returned root goes.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When it is true, parent.addView is
   * called on parent directly.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. The inflater still uses a non-null parent to build layout
    // params for the new root, and with false it returns that root rather than the parent, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // Attaching by hand after inflation adds the root as the parent's last child, using the layout
    // params built on the line above.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if an ID is missing, the root has already been added to the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Looks up every required view by ID in the fixed order below and builds the binding only if all
   * of them are found. Each lookup searches the children of rootView and their subtrees, never
   * rootView itself, so a rootView that is not a ViewGroup finds nothing. When an ID occurs more
   * than once, the first match in child order wins.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break out of the block it still names the
    // view that was not found, and the code after the block turns that ID into the error message.
    int id;
    // A labeled block. Every failed lookup breaks out to the throw below, and success returns from
    // inside the block, so control reaches the code after the block only on failure.
    missingId: {
      id = R.id.itemSendStatusView;
      // findChildViewById is generic and casts without a check, so the declared local type sets
      // the expected class. A view of a different class under this ID fails with
      // ClassCastException at this assignment.
      ProductsSendStatusView itemSendStatusView = ViewBindings.findChildViewById(rootView, id);
      // A null result means no descendant carries this ID, so control leaves the block with id
      // still set to it.
      if (itemSendStatusView == null) {
        break missingId;
      }

      // Each lookup from here repeats the same three steps: set id, look up, break on null. A new
      // required view needs all three, with id set before the lookup; otherwise a failure would
      // report the previous view's ID.
      id = R.id.ivPayMethodIcon;
      ImageView ivPayMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPayMethodIcon == null) {
        break missingId;
      }

      id = R.id.order_detail_address_container;
      ConstraintLayout orderDetailAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailAddressContainer == null) {
        break missingId;
      }

      id = R.id.order_detail_address_div;
      // Looked up as a plain View, so this step can fail only when the ID is absent, never on the
      // class of the view.
      View orderDetailAddressDiv = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailAddressDiv == null) {
        break missingId;
      }

      id = R.id.order_detail_address_icon;
      ImageView orderDetailAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailAddressIcon == null) {
        break missingId;
      }

      id = R.id.order_detail_address_name;
      TextView orderDetailAddressName = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailAddressName == null) {
        break missingId;
      }

      id = R.id.order_detail_address_province;
      TextView orderDetailAddressProvince = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailAddressProvince == null) {
        break missingId;
      }

      id = R.id.order_detail_address_street;
      TextView orderDetailAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailAddressStreet == null) {
        break missingId;
      }

      id = R.id.order_detail_express_code;
      TextView orderDetailExpressCode = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailExpressCode == null) {
        break missingId;
      }

      id = R.id.order_detail_express_code_ll;
      // Must be a LinearLayout or a subclass. A different layout class under the same ID fails at
      // this assignment, not at the null check.
      LinearLayout orderDetailExpressCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailExpressCodeLl == null) {
        break missingId;
      }

      id = R.id.order_detail_express_code_tv;
      TextView orderDetailExpressCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailExpressCodeTv == null) {
        break missingId;
      }

      id = R.id.order_detail_express_container;
      ConstraintLayout orderDetailExpressContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailExpressContainer == null) {
        break missingId;
      }

      id = R.id.order_detail_express_copy;
      TextView orderDetailExpressCopy = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailExpressCopy == null) {
        break missingId;
      }

      id = R.id.order_detail_express_copy_div;
      View orderDetailExpressCopyDiv = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailExpressCopyDiv == null) {
        break missingId;
      }

      id = R.id.order_detail_express_div;
      View orderDetailExpressDiv = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailExpressDiv == null) {
        break missingId;
      }

      id = R.id.order_detail_express_icon;
      ImageView orderDetailExpressIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailExpressIcon == null) {
        break missingId;
      }

      id = R.id.order_detail_express_name;
      TextView orderDetailExpressName = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailExpressName == null) {
        break missingId;
      }

      id = R.id.order_detail_express_proof_iv;
      // A RoundImageView lookup; the class stated here must agree with the field type for the
      // constructor call to compile.
      RoundImageView orderDetailExpressProofIv = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailExpressProofIv == null) {
        break missingId;
      }

      id = R.id.order_detail_express_proof_iv_tip;
      WPTShapeTextView orderDetailExpressProofIvTip = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailExpressProofIvTip == null) {
        break missingId;
      }

      id = R.id.order_detail_express_proof_tv;
      TextView orderDetailExpressProofTv = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailExpressProofTv == null) {
        break missingId;
      }

      id = R.id.order_detail_feedback_container;
      ConstraintLayout orderDetailFeedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailFeedbackContainer == null) {
        break missingId;
      }

      id = R.id.order_detail_feedback_icon;
      ImageView orderDetailFeedbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailFeedbackIcon == null) {
        break missingId;
      }

      id = R.id.order_detail_feedback_text;
      TextView orderDetailFeedbackText = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailFeedbackText == null) {
        break missingId;
      }

      id = R.id.order_detail_goods_container;
      // A GoodsOrBlindBoxDetailView lookup. Only the class of the found view is checked here;
      // nothing about the state of the view.
      GoodsOrBlindBoxDetailView orderDetailGoodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailGoodsContainer == null) {
        break missingId;
      }

      id = R.id.order_detail_goods_div;
      View orderDetailGoodsDiv = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailGoodsDiv == null) {
        break missingId;
      }

      id = R.id.order_detail_goods_send_status;
      ConstraintLayout orderDetailGoodsSendStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailGoodsSendStatus == null) {
        break missingId;
      }

      id = R.id.order_detail_payment_account_container;
      ConstraintLayout orderDetailPaymentAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentAccountContainer == null) {
        break missingId;
      }

      id = R.id.order_detail_payment_account_ll;
      LinearLayout orderDetailPaymentAccountLl = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentAccountLl == null) {
        break missingId;
      }

      id = R.id.order_detail_payment_account_tv;
      TextView orderDetailPaymentAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentAccountTv == null) {
        break missingId;
      }

      id = R.id.order_detail_payment_code;
      TextView orderDetailPaymentCode = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentCode == null) {
        break missingId;
      }

      id = R.id.order_detail_payment_div;
      View orderDetailPaymentDiv = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentDiv == null) {
        break missingId;
      }

      id = R.id.order_detail_payment_good_code_container;
      ConstraintLayout orderDetailPaymentGoodCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentGoodCodeContainer == null) {
        break missingId;
      }

      id = R.id.order_detail_payment_good_code_ll;
      LinearLayout orderDetailPaymentGoodCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentGoodCodeLl == null) {
        break missingId;
      }

      id = R.id.order_detail_payment_good_code_tv;
      TextView orderDetailPaymentGoodCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentGoodCodeTv == null) {
        break missingId;
      }

      id = R.id.order_detail_payment_goods_code;
      TextView orderDetailPaymentGoodsCode = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentGoodsCode == null) {
        break missingId;
      }

      id = R.id.order_detail_payment_goods_copy;
      TextView orderDetailPaymentGoodsCopy = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentGoodsCopy == null) {
        break missingId;
      }

      id = R.id.order_detail_payment_goods_copy_div;
      View orderDetailPaymentGoodsCopyDiv = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentGoodsCopyDiv == null) {
        break missingId;
      }

      id = R.id.order_detail_payment_pay_code;
      TextView orderDetailPaymentPayCode = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentPayCode == null) {
        break missingId;
      }

      id = R.id.order_detail_payment_pay_container;
      ConstraintLayout orderDetailPaymentPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentPayContainer == null) {
        break missingId;
      }

      id = R.id.order_detail_payment_pay_copy;
      TextView orderDetailPaymentPayCopy = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentPayCopy == null) {
        break missingId;
      }

      id = R.id.order_detail_payment_pay_div;
      View orderDetailPaymentPayDiv = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentPayDiv == null) {
        break missingId;
      }

      id = R.id.order_detail_payment_pay_ll;
      LinearLayout orderDetailPaymentPayLl = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentPayLl == null) {
        break missingId;
      }

      id = R.id.order_detail_payment_pay_tv;
      TextView orderDetailPaymentPayTv = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentPayTv == null) {
        break missingId;
      }

      id = R.id.order_detail_payment_seller;
      TextView orderDetailPaymentSeller = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentSeller == null) {
        break missingId;
      }

      id = R.id.order_detail_payment_seller_confirm_time;
      TextView orderDetailPaymentSellerConfirmTime = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentSellerConfirmTime == null) {
        break missingId;
      }

      id = R.id.order_detail_payment_seller_confirm_time_container;
      ConstraintLayout orderDetailPaymentSellerConfirmTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentSellerConfirmTimeContainer == null) {
        break missingId;
      }

      id = R.id.order_detail_payment_seller_confirm_time_tv;
      TextView orderDetailPaymentSellerConfirmTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentSellerConfirmTimeTv == null) {
        break missingId;
      }

      id = R.id.order_detail_payment_seller_container;
      ConstraintLayout orderDetailPaymentSellerContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentSellerContainer == null) {
        break missingId;
      }

      id = R.id.order_detail_payment_seller_time;
      TextView orderDetailPaymentSellerTime = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentSellerTime == null) {
        break missingId;
      }

      id = R.id.order_detail_payment_seller_time_container;
      ConstraintLayout orderDetailPaymentSellerTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentSellerTimeContainer == null) {
        break missingId;
      }

      id = R.id.order_detail_payment_seller_time_tv;
      TextView orderDetailPaymentSellerTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentSellerTimeTv == null) {
        break missingId;
      }

      id = R.id.order_detail_payment_seller_tv;
      TextView orderDetailPaymentSellerTv = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentSellerTv == null) {
        break missingId;
      }

      id = R.id.order_detail_payment_time;
      TextView orderDetailPaymentTime = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentTime == null) {
        break missingId;
      }

      id = R.id.order_detail_payment_time_container;
      ConstraintLayout orderDetailPaymentTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentTimeContainer == null) {
        break missingId;
      }

      id = R.id.order_detail_payment_time_tv;
      TextView orderDetailPaymentTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentTimeTv == null) {
        break missingId;
      }

      id = R.id.order_detail_receipt_container;
      ConstraintLayout orderDetailReceiptContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailReceiptContainer == null) {
        break missingId;
      }

      id = R.id.order_detail_receipt_name;
      TextView orderDetailReceiptName = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailReceiptName == null) {
        break missingId;
      }

      id = R.id.order_detail_root;
      // Searched among descendants like the rest, so the outer root cannot satisfy this ID even
      // when it carries the same one.
      ConstraintLayout orderDetailRoot = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailRoot == null) {
        break missingId;
      }

      id = R.id.order_detail_status;
      TextView orderDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailStatus == null) {
        break missingId;
      }

      id = R.id.order_detail_status_container;
      ConstraintLayout orderDetailStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailStatusContainer == null) {
        break missingId;
      }

      id = R.id.order_detail_status_des;
      TextView orderDetailStatusDes = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailStatusDes == null) {
        break missingId;
      }

      id = R.id.order_detail_status_icon;
      ImageView orderDetailStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailStatusIcon == null) {
        break missingId;
      }

      id = R.id.order_detail_submit_btn;
      WPTShapeTextView orderDetailSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailSubmitBtn == null) {
        break missingId;
      }

      id = R.id.order_detail_submit_container;
      // A ShadowLayout lookup. The view is stored as found, with no further setup.
      ShadowLayout orderDetailSubmitContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailSubmitContainer == null) {
        break missingId;
      }

      id = R.id.order_detail_sv;
      NestedScrollView orderDetailSv = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailSv == null) {
        break missingId;
      }

      id = R.id.order_detail_title;
      // Looked up as a plain View because it is only passed to the nested binding's bind on the
      // next line and is not stored itself.
      View orderDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailTitle == null) {
        break missingId;
      }
      // Built before the remaining two lookups run, so the title's own bind runs even if
      // orderFromCountry or order_shipping_guide turns out to be missing later; in that case the
      // nested object is dropped when the exception is thrown.
      BaseTitlebarTranBinding binding_orderDetailTitle = BaseTitlebarTranBinding.bind(orderDetailTitle);

      id = R.id.orderFromCountry;
      // The ID here is camel case in R.id, unlike the underscored IDs around it, so this reference
      // must change along with the layout if that ID is renamed.
      TextView orderFromCountry = ViewBindings.findChildViewById(rootView, id);
      if (orderFromCountry == null) {
        break missingId;
      }

      id = R.id.order_shipping_guide;
      WPTShapeTextView orderShippingGuide = ViewBindings.findChildViewById(rootView, id);
      if (orderShippingGuide == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast of rootView to
      // ConstraintLayout is the only type check on the root, so a different ViewGroup with all its
      // children present throws ClassCastException here instead of the missing-ID exception.
      return new ActivityOrderDetailBinding((ConstraintLayout) rootView, itemSendStatusView,
          ivPayMethodIcon, orderDetailAddressContainer, orderDetailAddressDiv, orderDetailAddressIcon,
          orderDetailAddressName, orderDetailAddressProvince, orderDetailAddressStreet,
          orderDetailExpressCode, orderDetailExpressCodeLl, orderDetailExpressCodeTv,
          orderDetailExpressContainer, orderDetailExpressCopy, orderDetailExpressCopyDiv,
          orderDetailExpressDiv, orderDetailExpressIcon, orderDetailExpressName,
          orderDetailExpressProofIv, orderDetailExpressProofIvTip, orderDetailExpressProofTv,
          orderDetailFeedbackContainer, orderDetailFeedbackIcon, orderDetailFeedbackText,
          orderDetailGoodsContainer, orderDetailGoodsDiv, orderDetailGoodsSendStatus,
          orderDetailPaymentAccountContainer, orderDetailPaymentAccountLl,
          orderDetailPaymentAccountTv, orderDetailPaymentCode, orderDetailPaymentDiv,
          orderDetailPaymentGoodCodeContainer, orderDetailPaymentGoodCodeLl,
          orderDetailPaymentGoodCodeTv, orderDetailPaymentGoodsCode, orderDetailPaymentGoodsCopy,
          orderDetailPaymentGoodsCopyDiv, orderDetailPaymentPayCode,
          orderDetailPaymentPayContainer, orderDetailPaymentPayCopy, orderDetailPaymentPayDiv,
          orderDetailPaymentPayLl, orderDetailPaymentPayTv, orderDetailPaymentSeller,
          orderDetailPaymentSellerConfirmTime, orderDetailPaymentSellerConfirmTimeContainer,
          orderDetailPaymentSellerConfirmTimeTv, orderDetailPaymentSellerContainer,
          orderDetailPaymentSellerTime, orderDetailPaymentSellerTimeContainer,
          orderDetailPaymentSellerTimeTv, orderDetailPaymentSellerTv, orderDetailPaymentTime,
          orderDetailPaymentTimeContainer, orderDetailPaymentTimeTv, orderDetailReceiptContainer,
          orderDetailReceiptName, orderDetailRoot, orderDetailStatus, orderDetailStatusContainer,
          orderDetailStatusDes, orderDetailStatusIcon, orderDetailSubmitBtn,
          orderDetailSubmitContainer, orderDetailSv, binding_orderDetailTitle, orderFromCountry,
          orderShippingGuide);
    }
    // getResourceName returns the full name in package:type/entry form. For example, if
    // order_detail_express_copy were absent, id would still hold R.id.order_detail_express_copy,
    // and the message would end with the package name followed by :id/order_detail_express_copy.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch that type will see it. Only the first
    // missing ID in the order above is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
