/*
 * Gives typed, non-null references to the views of the dialog_confirm_withdraw layout: a close
 * icon, a message, agree and cancel buttons, name, email and goods-price texts, and an info
 * LinearLayout. The inflate overloads inflate that layout and pass its root to bind. Bind resolves
 * each child by ID and throws on the first one absent, so no field of a constructed binding is
 * null. The root ConstraintLayout doubles as dialogDeleteAddressContainer, so that field and
 * getRoot return the same view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogConfirmWithdrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogDeleteAddressClose;

  /**
   * Assigned from the root view, not from an ID lookup; same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout dialogDeleteAddressContainer;

  @NonNull
  public final TextView dialogDeleteAddressMsg;

  @NonNull
  public final WPTShapeTextView dialogWithdrawAgree;

  @NonNull
  public final WPTShapeTextView dialogWithdrawCancel;

  @NonNull
  public final TextView dialogWithdrawEmail;

  @NonNull
  public final TextView dialogWithdrawGoodsPrice;

  /**
   * Unlike dialogDeleteAddressContainer, this one is found by ID under the root and must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout dialogWithdrawInfoContainer;

  @NonNull
  public final TextView dialogWithdrawName;

  private DialogConfirmWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogDeleteAddressClose,
      @NonNull ConstraintLayout dialogDeleteAddressContainer,
      @NonNull TextView dialogDeleteAddressMsg,
      @NonNull WPTShapeTextView dialogWithdrawAgree,
      @NonNull WPTShapeTextView dialogWithdrawCancel, @NonNull TextView dialogWithdrawEmail,
      @NonNull TextView dialogWithdrawGoodsPrice,
      @NonNull LinearLayout dialogWithdrawInfoContainer, @NonNull TextView dialogWithdrawName) {
    this.rootView = rootView;
    this.dialogDeleteAddressClose = dialogDeleteAddressClose;
    this.dialogDeleteAddressContainer = dialogDeleteAddressContainer;
    this.dialogDeleteAddressMsg = dialogDeleteAddressMsg;
    this.dialogWithdrawAgree = dialogWithdrawAgree;
    this.dialogWithdrawCancel = dialogWithdrawCancel;
    this.dialogWithdrawEmail = dialogWithdrawEmail;
    this.dialogWithdrawGoodsPrice = dialogWithdrawGoodsPrice;
    this.dialogWithdrawInfoContainer = dialogWithdrawInfoContainer;
    this.dialogWithdrawName = dialogWithdrawName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root gets no LayoutParams from a
    // parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's root; passing true
    // would make inflate return parent, and bind would then receive the parent instead.
    View root = inflater.inflate(R.layout.dialog_confirm_withdraw, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmWithdrawBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.dialog_delete_address_close;
      ImageView dialogDeleteAddressClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteAddressClose == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here once the close icon is found, before any later ID is checked.
      ConstraintLayout dialogDeleteAddressContainer = (ConstraintLayout) rootView;

      id = R.id.dialog_delete_address_msg;
      TextView dialogDeleteAddressMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteAddressMsg == null) {
        break missingId;
      }

      id = R.id.dialog_withdraw_agree;
      WPTShapeTextView dialogWithdrawAgree = ViewBindings.findChildViewById(rootView, id);
      if (dialogWithdrawAgree == null) {
        break missingId;
      }

      id = R.id.dialog_withdraw_cancel;
      WPTShapeTextView dialogWithdrawCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogWithdrawCancel == null) {
        break missingId;
      }

      id = R.id.dialog_withdraw_email;
      TextView dialogWithdrawEmail = ViewBindings.findChildViewById(rootView, id);
      if (dialogWithdrawEmail == null) {
        break missingId;
      }

      id = R.id.dialog_withdraw_goods_price;
      TextView dialogWithdrawGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (dialogWithdrawGoodsPrice == null) {
        break missingId;
      }

      id = R.id.dialog_withdraw_info_container;
      // The declared type sets the cast: a view with this ID that is not a LinearLayout throws
      // ClassCastException on this assignment.
      LinearLayout dialogWithdrawInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogWithdrawInfoContainer == null) {
        break missingId;
      }

      id = R.id.dialog_withdraw_name;
      TextView dialogWithdrawName = ViewBindings.findChildViewById(rootView, id);
      if (dialogWithdrawName == null) {
        break missingId;
      }

      return new DialogConfirmWithdrawBinding((ConstraintLayout) rootView,
          dialogDeleteAddressClose, dialogDeleteAddressContainer, dialogDeleteAddressMsg,
          dialogWithdrawAgree, dialogWithdrawCancel, dialogWithdrawEmail, dialogWithdrawGoodsPrice,
          dialogWithdrawInfoContainer, dialogWithdrawName);
    }
    // id holds the last ID assigned, which is the one whose lookup failed; e.g. a missing
    // dialog_withdraw_email yields a message ending id/dialog_withdraw_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
