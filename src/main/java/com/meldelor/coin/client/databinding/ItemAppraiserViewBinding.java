/*
 * Holds typed references to the views of the item_appraiser_view layout so callers can reach them
 * without repeated lookups. Either inflate method builds the view tree and hands its root to bind.
 * bind looks up each required child by id, then either returns a fully populated binding or throws
 * an exception naming the first id it could not find.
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
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;

public final class ItemAppraiserViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind takes this from the layout root itself rather than from a child lookup, so it is the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout clPayContent;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final WPTShapeConstraintLayout ivVipPrice;

  @NonNull
  public final ImageView ivVipPrice1;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * left null.
   */
  private ItemAppraiserViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPayContent, @NonNull ImageView ivTip,
      @NonNull WPTShapeConstraintLayout ivVipPrice, @NonNull ImageView ivVipPrice1,
      @NonNull TextView tvPrice, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clPayContent = clPayContent;
    this.ivTip = ivTip;
    this.ivVipPrice = ivVipPrice;
    this.ivVipPrice1 = ivVipPrice1;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppraiserViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppraiserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching
    // stays false here and is done by hand below. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_appraiser_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppraiserViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any id lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view exception.
      ConstraintLayout clPayContent = (ConstraintLayout) rootView;

      // findChildViewById searches below the root and returns null when nothing matches. The first
      // null leaves the block with id still naming that view.
      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.ivVipPrice;
      WPTShapeConstraintLayout ivVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivVipPrice == null) {
        break missingId;
      }

      id = R.id.ivVipPrice1;
      ImageView ivVipPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (ivVipPrice1 == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAppraiserViewBinding((ConstraintLayout) rootView, clPayContent, ivTip,
          ivVipPrice, ivVipPrice1, tvPrice, tvTime, tvTitle);
    }
    // For example, if ivTip is found but ivVipPrice is not, id holds R.id.ivVipPrice and the
    // message ends with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
