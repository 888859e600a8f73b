/*
 * Binds the dialog_delete_account_tips layout, whose root is a WPTShapeConstraintLayout, to four
 * typed child views: icClose, tvCancelDelete, tvDelete and tvDeleteAccountHint. inflate creates
 * the tree and calls bind. bind requires all four ids before calling the private constructor;
 * otherwise it throws with the missing id's name.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogDeleteAccountTipsBinding implements ViewBinding {
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  @NonNull
  public final FancyImageView icClose;

  /**
   * tvCancelDelete and tvDelete share the WPTShapeTextView type, so the constructor cannot tell
   * them apart by type; their order in the call from bind decides which field gets which view.
   */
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
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent adds the root to parent through addView after inflation; a null parent
   * in that case throws NullPointerException.
   */
  @NonNull
  public static DialogDeleteAccountTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_account_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAccountTipsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // The layout id ic_close maps to the field icClose; this layout uses both underscore ids and
      // camel case ids.
      id = R.id.ic_close;
      FancyImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.tvCancelDelete;
      WPTShapeTextView tvCancelDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDelete == null) {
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

      // Reached only after all four lookups return views. A root that is not a
      // WPTShapeConstraintLayout then fails the cast with ClassCastException.
      return new DialogDeleteAccountTipsBinding((WPTShapeConstraintLayout) rootView, icClose,
          tvCancelDelete, tvDelete, tvDeleteAccountHint);
    }
    // For example, if tv_delete_account_hint is absent, id equals R.id.tv_delete_account_hint and
    // the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
