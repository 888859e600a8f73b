/*
 * Inflates or wraps the dialog_common_vertical_btn layout, exposing a title, message, close icon,
 * cancel and submit buttons, their container, and the root. The six child ids use underscore
 * resource names and map to camel-case fields, for example dialog_confirm_cancel to
 * dialogConfirmCancel. bind checks them in order and throws a NullPointerException naming the
 * first absent id.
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

public final class DialogCommonVerticalBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogConfirmBtnContainer;

  @NonNull
  public final WPTShapeTextView dialogConfirmCancel;

  @NonNull
  public final ImageView dialogConfirmClose;

  @NonNull
  public final TextView dialogConfirmMsg;

  @NonNull
  public final WPTShapeTextView dialogConfirmSubmit;

  @NonNull
  public final TextView dialogConfirmTitle;

  /**
   * Same object as rootView: bind assigns the cast root to this field instead of looking up a
   * child, so it can never be missing.
   */
  @NonNull
  public final ConstraintLayout dialogDeleteAddressContainer;

  private DialogCommonVerticalBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogConfirmBtnContainer,
      @NonNull WPTShapeTextView dialogConfirmCancel, @NonNull ImageView dialogConfirmClose,
      @NonNull TextView dialogConfirmMsg, @NonNull WPTShapeTextView dialogConfirmSubmit,
      @NonNull TextView dialogConfirmTitle,
      @NonNull ConstraintLayout dialogDeleteAddressContainer) {
    this.rootView = rootView;
    this.dialogConfirmBtnContainer = dialogConfirmBtnContainer;
    this.dialogConfirmCancel = dialogConfirmCancel;
    this.dialogConfirmClose = dialogConfirmClose;
    this.dialogConfirmMsg = dialogConfirmMsg;
    this.dialogConfirmSubmit = dialogConfirmSubmit;
    this.dialogConfirmTitle = dialogConfirmTitle;
    this.dialogDeleteAddressContainer = dialogDeleteAddressContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonVerticalBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonVerticalBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens via addView after inflation, never inside the inflater; with
    // attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_common_vertical_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonVerticalBtnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six lookups go container, cancel, close, msg, submit, title. The first null ends the
    // block with id naming that resource, so later views are not searched.
    missingId: {
      id = R.id.dialog_confirm_btn_container;
      ConstraintLayout dialogConfirmBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmBtnContainer == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_cancel;
      WPTShapeTextView dialogConfirmCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmCancel == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_close;
      ImageView dialogConfirmClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmClose == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_msg;
      TextView dialogConfirmMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmMsg == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_submit;
      WPTShapeTextView dialogConfirmSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmSubmit == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_title;
      TextView dialogConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmTitle == null) {
        break missingId;
      }

      // Done only after all six lookups succeed; this cast cannot produce the missing-view error,
      // only a ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout dialogDeleteAddressContainer = (ConstraintLayout) rootView;

      return new DialogCommonVerticalBtnBinding((ConstraintLayout) rootView,
          dialogConfirmBtnContainer, dialogConfirmCancel, dialogConfirmClose, dialogConfirmMsg,
          dialogConfirmSubmit, dialogConfirmTitle, dialogDeleteAddressContainer);
    }
    // For example, if the layout lacks dialog_confirm_msg, the first three lookups succeed and the
    // message ends with the full resource name of R.id.dialog_confirm_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
