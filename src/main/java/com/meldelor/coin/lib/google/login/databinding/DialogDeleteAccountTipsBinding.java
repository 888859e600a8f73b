/*
 * Binds the delete-account tips dialog layout to typed fields. inflate builds the view tree from
 * the layout resource, and bind looks up each required child by id, then passes them with the root
 * to the private constructor. If any child is missing, bind throws instead of returning a partly
 * filled binding, so callers can use all four public fields without null checks.
 */
package com.meldelor.coin.lib.google.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.lib.google.login.R;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogDeleteAccountTipsBinding implements ViewBinding {
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  @NonNull
  public final FancyImageView icClose;

  @NonNull
  public final WPTShapeTextView tvCancelDelete;

  @NonNull
  public final WPTShapeTextView tvDelete;

  @NonNull
  public final TextView tvDeleteAccountHint;

  private DialogDeleteAccountTipsBinding(@NonNull WPTShapeConstraintLayout rootView,
      @NonNull FancyImageView icClose, @NonNull WPTShapeTextView tvCancelDelete,
      @NonNull WPTShapeTextView tvDelete, @NonNull TextView tvDeleteAccountHint) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.tvCancelDelete = tvCancelDelete;
    this.tvDelete = tvDelete;
    this.tvDeleteAccountHint = tvDeleteAccountHint;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAccountTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither adds nor attaches to a parent; the caller must place getRoot() in a dialog or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards, so the inflated root, not the
    // parent, is passed to bind; parent must be non-null when attachToParent is true, because it
    // is dereferenced.
    View root = inflater.inflate(R.layout.dialog_delete_account_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAccountTipsBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that failed,
      // e.g. a missing tvDelete leaves id at R.id.tvDelete for the message below.
      id = R.id.ic_close;
      FancyImageView icClose = (FancyImageView) ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.tvCancelDelete;
      WPTShapeTextView tvCancelDelete = (WPTShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDelete == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      WPTShapeTextView tvDelete = (WPTShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_delete_account_hint;
      TextView tvDeleteAccountHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccountHint == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a WPTShapeConstraintLayout; any other root type
      // raises ClassCastException here.
      return new DialogDeleteAccountTipsBinding((WPTShapeConstraintLayout) rootView, icClose,
          tvCancelDelete, tvDelete, tvDeleteAccountHint);
    }
    // Turns the numeric id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
