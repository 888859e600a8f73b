/*
 * Binds the item_illustrated_rv_list layout, whose root is a WPTShapeConstraintLayout, to two
 * RoundedImageView fields and two TextView fields. The inflate overloads inflate the layout and
 * pass the root to bind. bind resolves the four children in order and throws a
 * NullPointerException naming the first missing one.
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

public final class ItemIllustratedRvListBinding implements ViewBinding {
  /**
   * The root type is WPTShapeConstraintLayout rather than a plain ConstraintLayout, so bind's cast
   * fails on any other root.
   */
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  @NonNull
  public final RoundedImageView itemBack;

  @NonNull
  public final RoundedImageView itemPositive;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemYear;

  /**
   * Private, so instances are created only by bind once all four views are found.
   */
  private ItemIllustratedRvListBinding(@NonNull WPTShapeConstraintLayout rootView,
      @NonNull RoundedImageView itemBack, @NonNull RoundedImageView itemPositive,
      @NonNull TextView itemTitle, @NonNull TextView itemYear) {
    this.rootView = rootView;
    this.itemBack = itemBack;
    this.itemPositive = itemPositive;
    this.itemTitle = itemTitle;
    this.itemYear = itemYear;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIllustratedRvListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIllustratedRvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields layout params sized for the parent and returns the
    // item root itself.
    View root = inflater.inflate(R.layout.item_illustrated_rv_list, parent, false);
    // Attaching happens only on request and then needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the root's children and returns null when an id is absent, which ends the
   * block.
   */
  @NonNull
  public static ItemIllustratedRvListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.itemBack;
      RoundedImageView itemBack = ViewBindings.findChildViewById(rootView, id);
      if (itemBack == null) {
        break missingId;
      }

      id = R.id.itemPositive;
      RoundedImageView itemPositive = ViewBindings.findChildViewById(rootView, id);
      if (itemPositive == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.itemYear;
      TextView itemYear = ViewBindings.findChildViewById(rootView, id);
      if (itemYear == null) {
        break missingId;
      }

      // Reached only when itemBack, itemPositive, itemTitle and itemYear were all found.
      return new ItemIllustratedRvListBinding((WPTShapeConstraintLayout) rootView, itemBack,
          itemPositive, itemTitle, itemYear);
    }
    // id keeps the failed lookup. For example, if itemBack and itemPositive resolve but itemTitle
    // does not, the message carries the resource name of R.id.itemTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
