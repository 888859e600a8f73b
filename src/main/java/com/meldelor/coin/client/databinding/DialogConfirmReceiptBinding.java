/*
 * Gives typed, non-null references to the views of the dialog_confirm_receipt layout, so callers
 * reach its buttons and texts without their own lookups. The inflate overloads inflate that layout
 * and pass its root to bind. Bind resolves each required child by ID and throws if one is absent,
 * so a constructed binding never holds a null field. The root ConstraintLayout is kept twice: as
 * the private rootView that getRoot returns, and as the public dialogDeleteAddressContainer.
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
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogConfirmReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WPTShapeTextView dialogConfirmReceiptAgree;

  @NonNull
  public final WPTShapeTextView dialogConfirmReceiptCancel;

  @NonNull
  public final ImageView dialogConfirmReceiptClose;

  @NonNull
  public final TextView dialogConfirmReceiptMsg;

  @NonNull
  public final TextView dialogConfirmReceiptTitle;

  /**
   * Not looked up by ID: bind assigns the root view itself, so this is the same instance that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout dialogDeleteAddressContainer;

  private DialogConfirmReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull WPTShapeTextView dialogConfirmReceiptAgree,
      @NonNull WPTShapeTextView dialogConfirmReceiptCancel,
      @NonNull ImageView dialogConfirmReceiptClose, @NonNull TextView dialogConfirmReceiptMsg,
      @NonNull TextView dialogConfirmReceiptTitle,
      @NonNull ConstraintLayout dialogDeleteAddressContainer) {
    this.rootView = rootView;
    this.dialogConfirmReceiptAgree = dialogConfirmReceiptAgree;
    this.dialogConfirmReceiptCancel = dialogConfirmReceiptCancel;
    this.dialogConfirmReceiptClose = dialogConfirmReceiptClose;
    this.dialogConfirmReceiptMsg = dialogConfirmReceiptMsg;
    this.dialogConfirmReceiptTitle = dialogConfirmReceiptTitle;
    this.dialogDeleteAddressContainer = dialogDeleteAddressContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout_ attributes on the layout's root element are not turned into
    // LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies LayoutParams
    // and inflate returns the layout's own root instead of the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_confirm_receipt, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmReceiptBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absent ID; if agree and close are both
      // missing, only dialog_confirm_receipt_agree is reported.
      id = R.id.dialog_confirm_receipt_agree;
      // If a view with this ID exists but is not a WPTShapeTextView, this assignment throws
      // ClassCastException rather than breaking to the missing-ID error.
      WPTShapeTextView dialogConfirmReceiptAgree = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmReceiptAgree == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_receipt_cancel;
      WPTShapeTextView dialogConfirmReceiptCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmReceiptCancel == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_receipt_close;
      ImageView dialogConfirmReceiptClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmReceiptClose == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_receipt_msg;
      TextView dialogConfirmReceiptMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmReceiptMsg == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_receipt_title;
      TextView dialogConfirmReceiptTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmReceiptTitle == null) {
        break missingId;
      }

      // A layout whose root is not a ConstraintLayout throws ClassCastException here, after all
      // five children were found.
      ConstraintLayout dialogDeleteAddressContainer = (ConstraintLayout) rootView;

      return new DialogConfirmReceiptBinding((ConstraintLayout) rootView,
          dialogConfirmReceiptAgree, dialogConfirmReceiptCancel, dialogConfirmReceiptClose,
          dialogConfirmReceiptMsg, dialogConfirmReceiptTitle, dialogDeleteAddressContainer);
    }
    // id still holds the ID whose lookup failed; getResourceName gives its package:type/entry
    // form, so the message ends like id/dialog_confirm_receipt_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
