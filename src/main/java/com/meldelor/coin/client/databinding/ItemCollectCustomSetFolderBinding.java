/*
 * Exposes the children of the item_collect_custom_set_folder layout as typed fields. Inflation
 * goes through bind, which finds ivCheck, ivCover, tvName and vLine by ID in that order. It stops
 * at the first absent one with a NullPointerException naming it. The root layout is stored twice:
 * privately as rootLayout, which getRoot returns, and publicly as rootView, so both fields refer
 * to one view.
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

public final class ItemCollectCustomSetFolderBinding implements ViewBinding {
  @NonNull
  private final WPTShapeConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivCover;

  /**
   * Same view as rootLayout; bind supplies the cast root for both.
   */
  @NonNull
  public final WPTShapeConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vLine;

  private ItemCollectCustomSetFolderBinding(@NonNull WPTShapeConstraintLayout rootLayout,
      @NonNull ImageView ivCheck, @NonNull ImageView ivCover,
      @NonNull WPTShapeConstraintLayout rootView, @NonNull TextView tvName, @NonNull View vLine) {
    this.rootLayout = rootLayout;
    this.ivCheck = ivCheck;
    this.ivCover = ivCover;
    this.rootView = rootView;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemCollectCustomSetFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectCustomSetFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply; a true attachToParent needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.item_collect_custom_set_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectCustomSetFolderBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so the code after it can read which lookup failed.
    int id;
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The root fills the rootView slot directly, so no lookup is done for it.
      WPTShapeConstraintLayout rootView_ = (WPTShapeConstraintLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemCollectCustomSetFolderBinding((WPTShapeConstraintLayout) rootView, ivCheck,
          ivCover, rootView_, tvName, vLine);
    }
    // getResourceName yields the missing ID's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
