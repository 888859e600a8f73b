/*
 * Inflates the dialog_address_list layout and binds its root ConstraintLayout plus five descendant
 * views to final fields. The inflate overloads build the tree and pass it to bind. bind returns an
 * instance only if every id is present and otherwise throws, naming the first missing id.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.lihang.ShadowLayout;

public final class DialogAddressListBinding implements ViewBinding {
  /**
   * Same object as the view given to bind; getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogAddressClose;

  @NonNull
  public final ConstraintLayout dialogAddressTitle;

  @NonNull
  public final WPTShapeTextView itemDialogAddAddress;

  @NonNull
  public final ShadowLayout itemDialogAddAddressContainer;

  @NonNull
  public final RecyclerView settleAddressRv;

  /**
   * Only bind calls this, after checking that each view exists.
   */
  private DialogAddressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogAddressClose, @NonNull ConstraintLayout dialogAddressTitle,
      @NonNull WPTShapeTextView itemDialogAddAddress,
      @NonNull ShadowLayout itemDialogAddAddressContainer, @NonNull RecyclerView settleAddressRv) {
    this.rootView = rootView;
    this.dialogAddressClose = dialogAddressClose;
    this.dialogAddressTitle = dialogAddressTitle;
    this.itemDialogAddAddress = itemDialogAddAddress;
    this.itemDialogAddAddressContainer = itemDialogAddAddressContainer;
    this.settleAddressRv = settleAddressRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since parent.addView is called without a check.
   */
  @NonNull
  public static DialogAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, not parent. Attaching, when
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first null one decides which id the exception reports.
   * rootView must be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static DialogAddressListBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup jumps past the return to the error path below.
    missingId: {
      id = R.id.dialog_address_close;
      ImageView dialogAddressClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddressClose == null) {
        break missingId;
      }

      id = R.id.dialog_address_title;
      ConstraintLayout dialogAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddressTitle == null) {
        break missingId;
      }

      id = R.id.item_dialog_add_address;
      WPTShapeTextView itemDialogAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogAddAddress == null) {
        break missingId;
      }

      id = R.id.item_dialog_add_address_container;
      ShadowLayout itemDialogAddAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogAddAddressContainer == null) {
        break missingId;
      }

      id = R.id.settle_address_rv;
      RecyclerView settleAddressRv = ViewBindings.findChildViewById(rootView, id);
      if (settleAddressRv == null) {
        break missingId;
      }

      // All five lookups succeeded here.
      return new DialogAddressListBinding((ConstraintLayout) rootView, dialogAddressClose,
          dialogAddressTitle, itemDialogAddAddress, itemDialogAddAddressContainer, settleAddressRv);
    }
    // The message carries the package:type/entry name of the id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
