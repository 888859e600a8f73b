/*
 * Holds typed references to the views of the dialog_withdraw_account layout: a close image, two
 * text inputs, a submit text view, a tip and a title, all under a shape constraint layout root.
 * Callers either inflate the layout through one of the inflate overloads or pass an existing view
 * to bind. Both paths end in bind, which looks up each child by id and throws when any is absent,
 * so a returned binding has every field set.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogWithdrawAccountBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the given view to this type, so a
   * root of another class fails with ClassCastException.
   */
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  @NonNull
  public final FancyImageView dialogWithdrawClose;

  @NonNull
  public final EditText dialogWithdrawEmail;

  @NonNull
  public final EditText dialogWithdrawName;

  @NonNull
  public final WPTShapeTextView dialogWithdrawSubmit;

  @NonNull
  public final TextView dialogWithdrawTip;

  @NonNull
  public final TextView dialogWithdrawTitle;

  private DialogWithdrawAccountBinding(@NonNull WPTShapeConstraintLayout rootView,
      @NonNull FancyImageView dialogWithdrawClose, @NonNull EditText dialogWithdrawEmail,
      @NonNull EditText dialogWithdrawName, @NonNull WPTShapeTextView dialogWithdrawSubmit,
      @NonNull TextView dialogWithdrawTip, @NonNull TextView dialogWithdrawTitle) {
    this.rootView = rootView;
    this.dialogWithdrawClose = dialogWithdrawClose;
    this.dialogWithdrawEmail = dialogWithdrawEmail;
    this.dialogWithdrawName = dialogWithdrawName;
    this.dialogWithdrawSubmit = dialogWithdrawSubmit;
    this.dialogWithdrawTip = dialogWithdrawTip;
    this.dialogWithdrawTitle = dialogWithdrawTitle;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching gives a detached root whose layout parameters the caller
    // must supply when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent so layout parameters come from it, but with attach fixed at
    // false, then adds the root itself when asked; attachToParent true with a null parent
    // therefore fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_withdraw_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Views are looked up in a fixed order and only the first missing one is reported; for
    // example, if both the name and submit views are absent, id still holds the name id when the
    // break happens, so the message names dialog_withdraw_name.
    missingId: {
      id = R.id.dialog_withdraw_close;
      FancyImageView dialogWithdrawClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogWithdrawClose == null) {
        break missingId;
      }

      id = R.id.dialog_withdraw_email;
      EditText dialogWithdrawEmail = ViewBindings.findChildViewById(rootView, id);
      if (dialogWithdrawEmail == null) {
        break missingId;
      }

      id = R.id.dialog_withdraw_name;
      EditText dialogWithdrawName = ViewBindings.findChildViewById(rootView, id);
      if (dialogWithdrawName == null) {
        break missingId;
      }

      id = R.id.dialog_withdraw_submit;
      WPTShapeTextView dialogWithdrawSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogWithdrawSubmit == null) {
        break missingId;
      }

      id = R.id.dialog_withdraw_tip;
      TextView dialogWithdrawTip = ViewBindings.findChildViewById(rootView, id);
      if (dialogWithdrawTip == null) {
        break missingId;
      }

      id = R.id.dialog_withdraw_title;
      TextView dialogWithdrawTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogWithdrawTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so no field of the new binding is null.
      return new DialogWithdrawAccountBinding((WPTShapeConstraintLayout) rootView,
          dialogWithdrawClose, dialogWithdrawEmail, dialogWithdrawName, dialogWithdrawSubmit,
          dialogWithdrawTip, dialogWithdrawTitle);
    }
    // The id is turned into its full package:type/entry resource name so the message says which
    // layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
