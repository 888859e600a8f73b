/*
 * Provides typed access to the item_select_google_sheets_file layout, a ConstraintLayout row with
 * a file icon and a file-name text. inflate builds the tree and calls bind. bind reuses the root
 * as clItemRootView, finds the two children by ID and returns the holder, or throws naming the
 * first missing ID.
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

public final class ItemSelectGoogleSheetsFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemRootView;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final TextView tvFileName;

  private ItemSelectGoogleSheetsFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemRootView, @NonNull ImageView ivFileIcon,
      @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.clItemRootView = clItemRootView;
    this.ivFileIcon = ivFileIcon;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectGoogleSheetsFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectGoogleSheetsFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_google_sheets_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectGoogleSheetsFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clItemRootView is the root itself, cast rather than looked up. It is the same object
      // getRoot() returns and takes no part in the missing-ID check.
      ConstraintLayout clItemRootView = (ConstraintLayout) rootView;

      id = R.id.ivFileIcon;
      ImageView ivFileIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      return new ItemSelectGoogleSheetsFileBinding((ConstraintLayout) rootView, clItemRootView,
          ivFileIcon, tvFileName);
    }
    // This point is reached only through a break. id then holds the ID whose lookup just returned
    // null, and getResourceName turns it into a readable name in package:type/entry form, such as
    // one ending in id/tvFileName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
