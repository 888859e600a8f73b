/*
 * Binds the item_contribution_layout layout, whose root is a WPTShapeConstraintLayout, to four
 * typed child fields. inflate creates the tree and passes the root to bind. bind looks up icon,
 * name, value and background views in that order. It constructs the binding when all four are
 * found, and otherwise throws a NullPointerException naming the first id it could not resolve.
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
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemContributionLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed back by getRoot.
   */
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  @NonNull
  public final RoundedImageView itemIcon;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemValue;

  @NonNull
  public final RoundedImageView ivContributionBg;

  private ItemContributionLayoutBinding(@NonNull WPTShapeConstraintLayout rootView,
      @NonNull RoundedImageView itemIcon, @NonNull TextView itemName, @NonNull TextView itemValue,
      @NonNull RoundedImageView ivContributionBg) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
    this.itemValue = itemValue;
    this.ivContributionBg = ivContributionBg;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContributionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContributionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds to parent only on request. A true attachToParent requires a
    // non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.item_contribution_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContributionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before every lookup, a break exits with the id of the first child that
    // returned null. For example, a missing itemValue leaves id equal to R.id.itemValue, and
    // ivContributionBg is never searched.
    missingId: {
      id = R.id.itemIcon;
      RoundedImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemValue;
      TextView itemValue = ViewBindings.findChildViewById(rootView, id);
      if (itemValue == null) {
        break missingId;
      }

      id = R.id.ivContributionBg;
      RoundedImageView ivContributionBg = ViewBindings.findChildViewById(rootView, id);
      if (ivContributionBg == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed. A root of another type
      // therefore fails here with ClassCastException rather than in a lookup.
      return new ItemContributionLayoutBinding((WPTShapeConstraintLayout) rootView, itemIcon,
          itemName, itemValue, ivContributionBg);
    }
    // Reached only through a break; it resolves the stored id to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
