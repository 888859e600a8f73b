/*
 * Holds the five child views of the item_prize_detail_layout_item_2 layout in final fields of a
 * ConstraintLayout-rooted object: two plain TextViews, a WPTShapeTextView, a RoundedImageView and
 * a WPTShapeConstraintLayout. Callers inflate the layout through inflate, which ends in bind, or
 * bind a root they already have. bind resolves each child in a fixed order and builds the holder
 * only when all five are found.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemPrizeDetailLayoutItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemBlindBox3D;

  @NonNull
  public final TextView itemBlindBoxName;

  @NonNull
  public final WPTShapeTextView itemPrizeDetail3d;

  @NonNull
  public final RoundedImageView itemPrizeDetailIcon;

  @NonNull
  public final WPTShapeConstraintLayout itemPrizeDetailIconBg;

  private ItemPrizeDetailLayoutItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemBlindBox3D, @NonNull TextView itemBlindBoxName,
      @NonNull WPTShapeTextView itemPrizeDetail3d, @NonNull RoundedImageView itemPrizeDetailIcon,
      @NonNull WPTShapeConstraintLayout itemPrizeDetailIconBg) {
    this.rootView = rootView;
    this.itemBlindBox3D = itemBlindBox3D;
    this.itemBlindBoxName = itemBlindBoxName;
    this.itemPrizeDetail3d = itemPrizeDetail3d;
    this.itemPrizeDetailIcon = itemPrizeDetailIcon;
    this.itemPrizeDetailIconBg = itemPrizeDetailIconBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrizeDetailLayoutItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrizeDetailLayoutItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view as this layout's root
    // while still taking the parent's layout params. Attaching is a separate step that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_prize_detail_layout_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrizeDetailLayoutItem2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each id is stored before its lookup, so a break reports the first child missing in this
    // order. For example, if itemPrizeDetailIcon and itemPrizeDetailIconBg are both absent, the
    // message names itemPrizeDetailIcon.
    missingId: {
      id = R.id.itemBlindBox3D;
      TextView itemBlindBox3D = ViewBindings.findChildViewById(rootView, id);
      if (itemBlindBox3D == null) {
        break missingId;
      }

      id = R.id.itemBlindBoxName;
      TextView itemBlindBoxName = ViewBindings.findChildViewById(rootView, id);
      if (itemBlindBoxName == null) {
        break missingId;
      }

      id = R.id.itemPrizeDetail3d;
      WPTShapeTextView itemPrizeDetail3d = ViewBindings.findChildViewById(rootView, id);
      if (itemPrizeDetail3d == null) {
        break missingId;
      }

      id = R.id.itemPrizeDetailIcon;
      // findChildViewById casts the found view to RoundedImageView here, so a view with this id of
      // another type throws ClassCastException and is not treated as missing.
      RoundedImageView itemPrizeDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemPrizeDetailIcon == null) {
        break missingId;
      }

      id = R.id.itemPrizeDetailIconBg;
      WPTShapeConstraintLayout itemPrizeDetailIconBg = ViewBindings.findChildViewById(rootView, id);
      if (itemPrizeDetailIconBg == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The constructor stores the five references
      // unchanged.
      return new ItemPrizeDetailLayoutItem2Binding((ConstraintLayout) rootView, itemBlindBox3D,
          itemBlindBoxName, itemPrizeDetail3d, itemPrizeDetailIcon, itemPrizeDetailIconBg);
    }
    // Reached only through a break; id holds the failed lookup's id at that point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
