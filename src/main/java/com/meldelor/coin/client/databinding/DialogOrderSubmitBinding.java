/*
 * Turns the dialog_order_submit layout into an object with typed references to its eleven inner
 * views. These are the submit button, the close and tip icons, three nested ConstraintLayouts, a
 * divider, the message and tip texts, and a payment-method icon and name. Inflation and binding
 * are split: inflate only creates the tree and attaches it if asked, and bind does every lookup.
 * bind checks the views one at a time in a fixed order and stops at the first absent one. The
 * fields are final and set once in the private constructor, so a binding can only come from bind.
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

public final class DialogOrderSubmitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WPTShapeTextView dialogSubmitBtn;

  @NonNull
  public final ImageView dialogSubmitClose;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView; the message and title
   * containers below are likewise separate inner layouts.
   */
  @NonNull
  public final ConstraintLayout dialogSubmitContainer;

  /**
   * Typed as a plain View because only its presence and position are needed, so nothing text- or
   * image-specific can be called on it without a cast.
   */
  @NonNull
  public final View dialogSubmitDiv;

  @NonNull
  public final TextView dialogSubmitMsg;

  @NonNull
  public final ConstraintLayout dialogSubmitMsgContainer;

  @NonNull
  public final TextView dialogSubmitTip;

  @NonNull
  public final ImageView dialogSubmitTipIcon;

  @NonNull
  public final ConstraintLayout dialogSubmitTitle;

  @NonNull
  public final ImageView ivPayMethod;

  @NonNull
  public final TextView tvPayMethodName;

  private DialogOrderSubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull WPTShapeTextView dialogSubmitBtn, @NonNull ImageView dialogSubmitClose,
      @NonNull ConstraintLayout dialogSubmitContainer, @NonNull View dialogSubmitDiv,
      @NonNull TextView dialogSubmitMsg, @NonNull ConstraintLayout dialogSubmitMsgContainer,
      @NonNull TextView dialogSubmitTip, @NonNull ImageView dialogSubmitTipIcon,
      @NonNull ConstraintLayout dialogSubmitTitle, @NonNull ImageView ivPayMethod,
      @NonNull TextView tvPayMethodName) {
    this.rootView = rootView;
    this.dialogSubmitBtn = dialogSubmitBtn;
    this.dialogSubmitClose = dialogSubmitClose;
    this.dialogSubmitContainer = dialogSubmitContainer;
    this.dialogSubmitDiv = dialogSubmitDiv;
    this.dialogSubmitMsg = dialogSubmitMsg;
    this.dialogSubmitMsgContainer = dialogSubmitMsgContainer;
    this.dialogSubmitTip = dialogSubmitTip;
    this.dialogSubmitTipIcon = dialogSubmitTipIcon;
    this.dialogSubmitTitle = dialogSubmitTitle;
    this.ivPayMethod = ivPayMethod;
    this.tvPayMethodName = tvPayMethodName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the returned root must be placed into a
    // window or container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater; the parent only provides
    // layout params, and the manual addView below is skipped when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_order_submit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderSubmitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the same order as the fields, and each one overwrites id first. For
      // example, if both dialog_submit_tip and ivPayMethod were absent, the block would exit at
      // the seventh lookup and the error would name only dialog_submit_tip.
      id = R.id.dialog_submit_btn;
      // findChildViewById returns null rather than throwing when the ID is not under rootView, and
      // it also returns null when the argument is not a ViewGroup.
      WPTShapeTextView dialogSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubmitBtn == null) {
        break missingId;
      }

      id = R.id.dialog_submit_close;
      ImageView dialogSubmitClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubmitClose == null) {
        break missingId;
      }

      id = R.id.dialog_submit_container;
      // The result type is inferred from the variable, so a view with this ID that is not a
      // ConstraintLayout fails with ClassCastException here, not with the missing-view error.
      ConstraintLayout dialogSubmitContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubmitContainer == null) {
        break missingId;
      }

      id = R.id.dialog_submit_div;
      View dialogSubmitDiv = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubmitDiv == null) {
        break missingId;
      }

      id = R.id.dialog_submit_msg;
      TextView dialogSubmitMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubmitMsg == null) {
        break missingId;
      }

      id = R.id.dialog_submit_msg_container;
      ConstraintLayout dialogSubmitMsgContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubmitMsgContainer == null) {
        break missingId;
      }

      id = R.id.dialog_submit_tip;
      TextView dialogSubmitTip = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubmitTip == null) {
        break missingId;
      }

      id = R.id.dialog_submit_tip_icon;
      ImageView dialogSubmitTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubmitTipIcon == null) {
        break missingId;
      }

      id = R.id.dialog_submit_title;
      ConstraintLayout dialogSubmitTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubmitTitle == null) {
        break missingId;
      }

      id = R.id.ivPayMethod;
      ImageView ivPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (ivPayMethod == null) {
        break missingId;
      }

      id = R.id.tvPayMethodName;
      TextView tvPayMethodName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMethodName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; rootView itself must be a ConstraintLayout
      // or this cast throws.
      return new DialogOrderSubmitBinding((ConstraintLayout) rootView, dialogSubmitBtn,
          dialogSubmitClose, dialogSubmitContainer, dialogSubmitDiv, dialogSubmitMsg,
          dialogSubmitMsgContainer, dialogSubmitTip, dialogSubmitTipIcon, dialogSubmitTitle,
          ivPayMethod, tvPayMethodName);
    }
    // The label's break lands here with id still holding the failing ID, which getResourceName
    // turns into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
