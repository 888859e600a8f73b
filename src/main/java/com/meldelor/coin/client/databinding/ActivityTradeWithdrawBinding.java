/*
 * Binds the views of the trade withdraw layout to typed final fields, so screen code reaches them
 * without repeated lookups. Both inflate overloads inflate the layout and hand its top view to
 * bind, and bind can also be called directly on a view that already holds this layout. bind looks
 * up every required id below the root in a fixed order and wraps the included title bar in its own
 * binding. The private constructor runs only after all lookups succeed, so an instance never holds
 * a null view; the first missing id ends the lookup with a NullPointerException that names it.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.base.databinding.BaseTitlebarTranBinding;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ActivityTradeWithdrawBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind fills it by casting the view it receives to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tradeWithdrawAccount;

  @NonNull
  public final ImageView tradeWithdrawAccountArrow;

  @NonNull
  public final WPTShapeConstraintLayout tradeWithdrawAccountContainer;

  @NonNull
  public final ConstraintLayout tradeWithdrawContainer;

  @NonNull
  public final TextView tradeWithdrawDes;

  @NonNull
  public final EditText tradeWithdrawMoney;

  @NonNull
  public final TextView tradeWithdrawMoneyTip;

  @NonNull
  public final WPTShapeFrameLayout tradeWithdrawPaypal;

  @NonNull
  public final ConstraintLayout tradeWithdrawPaypalContainer;

  @NonNull
  public final TextView tradeWithdrawPaypalTip;

  @NonNull
  public final WPTShapeTextView tradeWithdrawSubmit;

  @NonNull
  public final TextView tradeWithdrawTip;

  /**
   * Holds a nested binding rather than a view: bind finds the included title bar by id and passes
   * that view to BaseTitlebarTranBinding.bind, so the title bar's inner views are reached through
   * this object.
   */
  @NonNull
  public final BaseTitlebarTranBinding tradeWithdrawTitle;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it stores the
   * references as given, without checking them again.
   */
  private ActivityTradeWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tradeWithdrawAccount, @NonNull ImageView tradeWithdrawAccountArrow,
      @NonNull WPTShapeConstraintLayout tradeWithdrawAccountContainer,
      @NonNull ConstraintLayout tradeWithdrawContainer, @NonNull TextView tradeWithdrawDes,
      @NonNull EditText tradeWithdrawMoney, @NonNull TextView tradeWithdrawMoneyTip,
      @NonNull WPTShapeFrameLayout tradeWithdrawPaypal,
      @NonNull ConstraintLayout tradeWithdrawPaypalContainer,
      @NonNull TextView tradeWithdrawPaypalTip, @NonNull WPTShapeTextView tradeWithdrawSubmit,
      @NonNull TextView tradeWithdrawTip, @NonNull BaseTitlebarTranBinding tradeWithdrawTitle) {
    this.rootView = rootView;
    this.tradeWithdrawAccount = tradeWithdrawAccount;
    this.tradeWithdrawAccountArrow = tradeWithdrawAccountArrow;
    this.tradeWithdrawAccountContainer = tradeWithdrawAccountContainer;
    this.tradeWithdrawContainer = tradeWithdrawContainer;
    this.tradeWithdrawDes = tradeWithdrawDes;
    this.tradeWithdrawMoney = tradeWithdrawMoney;
    this.tradeWithdrawMoneyTip = tradeWithdrawMoneyTip;
    this.tradeWithdrawPaypal = tradeWithdrawPaypal;
    this.tradeWithdrawPaypalContainer = tradeWithdrawPaypalContainer;
    this.tradeWithdrawPaypalTip = tradeWithdrawPaypalTip;
    this.tradeWithdrawSubmit = tradeWithdrawSubmit;
    this.tradeWithdrawTip = tradeWithdrawTip;
    this.tradeWithdrawTitle = tradeWithdrawTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and stays detached until the
   * caller places getRoot() somewhere.
   */
  @NonNull
  public static ActivityTradeWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTradeWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater returns parent instead of
    // the layout's own top view, and bind would then work on the parent; a non-null parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_trade_withdraw, parent, false);
    // Attaching by hand keeps the returned root as the layout's top view; attachToParent true
    // needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTradeWithdrawBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    // Each failed lookup breaks out to the throw below, while a full match returns from inside the
    // block, so control reaches the throw only when a view is missing.
    missingId: {
      id = R.id.trade_withdraw_account;
      // findChildViewById searches the root's descendants, not the root itself, and gives null
      // when no view has the id; the result is cast to the declared type, so a view of another
      // class with this id fails here with ClassCastException instead.
      TextView tradeWithdrawAccount = ViewBindings.findChildViewById(rootView, id);
      if (tradeWithdrawAccount == null) {
        break missingId;
      }

      id = R.id.trade_withdraw_account_arrow;
      ImageView tradeWithdrawAccountArrow = ViewBindings.findChildViewById(rootView, id);
      if (tradeWithdrawAccountArrow == null) {
        break missingId;
      }

      id = R.id.trade_withdraw_account_container;
      WPTShapeConstraintLayout tradeWithdrawAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (tradeWithdrawAccountContainer == null) {
        break missingId;
      }

      id = R.id.trade_withdraw_container;
      ConstraintLayout tradeWithdrawContainer = ViewBindings.findChildViewById(rootView, id);
      if (tradeWithdrawContainer == null) {
        break missingId;
      }

      id = R.id.trade_withdraw_des;
      TextView tradeWithdrawDes = ViewBindings.findChildViewById(rootView, id);
      if (tradeWithdrawDes == null) {
        break missingId;
      }

      id = R.id.trade_withdraw_money;
      EditText tradeWithdrawMoney = ViewBindings.findChildViewById(rootView, id);
      if (tradeWithdrawMoney == null) {
        break missingId;
      }

      id = R.id.trade_withdraw_money_tip;
      TextView tradeWithdrawMoneyTip = ViewBindings.findChildViewById(rootView, id);
      if (tradeWithdrawMoneyTip == null) {
        break missingId;
      }

      id = R.id.trade_withdraw_paypal;
      WPTShapeFrameLayout tradeWithdrawPaypal = ViewBindings.findChildViewById(rootView, id);
      if (tradeWithdrawPaypal == null) {
        break missingId;
      }

      id = R.id.trade_withdraw_paypal_container;
      ConstraintLayout tradeWithdrawPaypalContainer = ViewBindings.findChildViewById(rootView, id);
      if (tradeWithdrawPaypalContainer == null) {
        break missingId;
      }

      id = R.id.trade_withdraw_paypal_tip;
      TextView tradeWithdrawPaypalTip = ViewBindings.findChildViewById(rootView, id);
      if (tradeWithdrawPaypalTip == null) {
        break missingId;
      }

      id = R.id.trade_withdraw_submit;
      WPTShapeTextView tradeWithdrawSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tradeWithdrawSubmit == null) {
        break missingId;
      }

      id = R.id.trade_withdraw_tip;
      TextView tradeWithdrawTip = ViewBindings.findChildViewById(rootView, id);
      if (tradeWithdrawTip == null) {
        break missingId;
      }

      id = R.id.trade_withdraw_title;
      // The title is found as a plain View and then bound separately, because its own children are
      // looked up by the title bar binding, not by this class.
      View tradeWithdrawTitle = ViewBindings.findChildViewById(rootView, id);
      if (tradeWithdrawTitle == null) {
        break missingId;
      }
      BaseTitlebarTranBinding binding_tradeWithdrawTitle = BaseTitlebarTranBinding.bind(tradeWithdrawTitle);

      // The root is cast only after every child was found, so a root of a class other than
      // ConstraintLayout throws ClassCastException at this point.
      return new ActivityTradeWithdrawBinding((ConstraintLayout) rootView, tradeWithdrawAccount,
          tradeWithdrawAccountArrow, tradeWithdrawAccountContainer, tradeWithdrawContainer,
          tradeWithdrawDes, tradeWithdrawMoney, tradeWithdrawMoneyTip, tradeWithdrawPaypal,
          tradeWithdrawPaypalContainer, tradeWithdrawPaypalTip, tradeWithdrawSubmit,
          tradeWithdrawTip, binding_tradeWithdrawTitle);
    }
    // getResourceName turns the int id into its package:type/entry form; if trade_withdraw_account
    // is found but the arrow is not, id still holds R.id.trade_withdraw_account_arrow and the
    // message ends in id/trade_withdraw_account_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
