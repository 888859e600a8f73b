/*
 * Builds the view holder for the dialog_delete_address layout, either by inflating it or by
 * wrapping an existing root. The inflate overloads hand their root to bind. bind resolves four
 * children by id, reuses the root itself as the container field, and passes everything to the
 * private constructor. The first child that cannot be found stops binding with an exception naming
 * its id, so a returned instance never carries a null field. After construction the object is only
 * read, and getRoot and the public fields all point into one view tree.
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

public final class DialogDeleteAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogDeleteAddressClose;

  @NonNull
  public final ConstraintLayout dialogDeleteAddressContainer;

  @NonNull
  public final TextView dialogDeleteAddressMsg;

  @NonNull
  public final WPTShapeTextView dialogDeleteAgree;

  @NonNull
  public final WPTShapeTextView dialogDeleteCancel;

  private DialogDeleteAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogDeleteAddressClose,
      @NonNull ConstraintLayout dialogDeleteAddressContainer,
      @NonNull TextView dialogDeleteAddressMsg, @NonNull WPTShapeTextView dialogDeleteAgree,
      @NonNull WPTShapeTextView dialogDeleteCancel) {
    this.rootView = rootView;
    this.dialogDeleteAddressClose = dialogDeleteAddressClose;
    this.dialogDeleteAddressContainer = dialogDeleteAddressContainer;
    this.dialogDeleteAddressMsg = dialogDeleteAddressMsg;
    this.dialogDeleteAgree = dialogDeleteAgree;
    this.dialogDeleteCancel = dialogDeleteCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are ignored and the view comes back
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so the root gets layout params
    // suited to parent but stays free. It is added only when attachToParent is true, and in that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_delete_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Children are checked in the order close, msg, agree, cancel. If agree and cancel are both
    // absent, the exception names dialog_delete_agree.
    missingId: {
      id = R.id.dialog_delete_address_close;
      ImageView dialogDeleteAddressClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteAddressClose == null) {
        break missingId;
      }

      // There is no lookup here because the container is the root view itself. findChildViewById
      // only searches the root's descendants, and taking the root directly means this entry can
      // never be the one reported missing.
      ConstraintLayout dialogDeleteAddressContainer = (ConstraintLayout) rootView;

      id = R.id.dialog_delete_address_msg;
      TextView dialogDeleteAddressMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteAddressMsg == null) {
        break missingId;
      }

      id = R.id.dialog_delete_agree;
      WPTShapeTextView dialogDeleteAgree = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteAgree == null) {
        break missingId;
      }

      id = R.id.dialog_delete_cancel;
      WPTShapeTextView dialogDeleteCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteCancel == null) {
        break missingId;
      }

      // Casting requires the bound view to be a ConstraintLayout; the same object fills both the
      // root and container parameters.
      return new DialogDeleteAddressBinding((ConstraintLayout) rootView, dialogDeleteAddressClose,
          dialogDeleteAddressContainer, dialogDeleteAddressMsg, dialogDeleteAgree,
          dialogDeleteCancel);
    }
    // The numeric id becomes a readable resource name, for example
    // "<package>:id/dialog_delete_cancel", which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
