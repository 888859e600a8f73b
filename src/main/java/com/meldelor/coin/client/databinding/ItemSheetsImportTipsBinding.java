/*
 * Binds the item_sheets_import_tips layout, a WPTShapeConstraintLayout holding help and status
 * images plus error, sheet-name and title texts. inflate creates the tree and sends its root to
 * bind, which finds the five children by ID in a fixed order and returns a holder with all of
 * them. When a child is absent, bind stops there and throws a NullPointerException naming that ID.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;

public final class ItemSheetsImportTipsBinding implements ViewBinding {
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvSheetName;

  @NonNull
  public final TextView tvTitle;

  private ItemSheetsImportTipsBinding(@NonNull WPTShapeConstraintLayout rootView,
      @NonNull ImageView ivHelp, @NonNull ImageView ivStatus, @NonNull TextView tvError,
      @NonNull TextView tvSheetName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHelp = ivHelp;
    this.ivStatus = ivStatus;
    this.tvError = tvError;
    this.tvSheetName = tvSheetName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSheetsImportTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent, so the root has no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSheetsImportTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView after inflation so the layout root stays the value passed
    // to bind. When attachToParent is true, a null parent makes addView fail.
    View root = inflater.inflate(R.layout.item_sheets_import_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSheetsImportTipsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivHelp, ivStatus, tvError, tvSheetName, tvTitle. id is set before
    // each one, which is how the failure message knows which view was missing.
    missingId: {
      id = R.id.ivHelp;
      ImageView ivHelp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvSheetName;
      TextView tvSheetName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSheetName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a WPTShapeConstraintLayout; otherwise the cast throws ClassCastException.
      return new ItemSheetsImportTipsBinding((WPTShapeConstraintLayout) rootView, ivHelp, ivStatus,
          tvError, tvSheetName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
