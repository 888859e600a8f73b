/*
 * Inflates or binds the dialog_deletion_account layout, whose root is a FrameLayout, and exposes
 * five of its child views as final fields. Every instance comes from bind: the inflate overloads
 * produce a root view and delegate to it, and bind collects the five children by id before calling
 * the private constructor. Binding is all-or-nothing. The first missing id aborts it with a
 * NullPointerException carrying that id's resource name.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogDeletionAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FancyImageView icClose;

  @NonNull
  public final ImageView ivDeleteAccountHint;

  @NonNull
  public final WPTShapeTextView tvDelete;

  @NonNull
  public final TextView tvDeleteAccountHint;

  @NonNull
  public final TextView tvUnderstand;

  private DialogDeletionAccountBinding(@NonNull FrameLayout rootView,
      @NonNull FancyImageView icClose, @NonNull ImageView ivDeleteAccountHint,
      @NonNull WPTShapeTextView tvDelete, @NonNull TextView tvDeleteAccountHint,
      @NonNull TextView tvUnderstand) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.ivDeleteAccountHint = ivDeleteAccountHint;
    this.tvDelete = tvDelete;
    this.tvDeleteAccountHint = tvDeleteAccountHint;
    this.tvUnderstand = tvUnderstand;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeletionAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation leaves the root detached, and its XML layout params are discarded by
    // the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeletionAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root, not parent.
    // Attaching is then done explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_deletion_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeletionAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Resource ids here mix forms such as ic_close and tvDelete, while all field names are
    // camelCase. When tracing a failure, match the entry in the message against the R.id name used
    // in each step.
    missingId: {
      id = R.id.ic_close;
      FancyImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.iv_delete_account_hint;
      ImageView ivDeleteAccountHint = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAccountHint == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      WPTShapeTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_delete_account_hint;
      TextView tvDeleteAccountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccountHint == null) {
        break missingId;
      }

      id = R.id.tvUnderstand;
      TextView tvUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderstand == null) {
        break missingId;
      }

      // The view handed to bind must be a FrameLayout; any other type fails this cast.
      return new DialogDeletionAccountBinding((FrameLayout) rootView, icClose, ivDeleteAccountHint,
          tvDelete, tvDeleteAccountHint, tvUnderstand);
    }
    // The message carries the full resource name, for example "<package>:id/tvUnderstand", rather
    // than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
