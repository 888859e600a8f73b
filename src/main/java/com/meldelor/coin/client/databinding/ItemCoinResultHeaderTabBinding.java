/*
 * Binds the coin result header tab: back and front icons, a background image, a loading text, a
 * nested ConstraintLayout container, and the ConstraintLayout root. inflate builds the tree from
 * R.layout.item_coin_result_header_tab and delegates to bind. bind looks up five descendants in
 * order and takes the root itself as itemRoot. A returned instance has every field set, and
 * rootView and itemRoot refer to the same view.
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

public final class ItemCoinResultHeaderTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemBackIcon;

  @NonNull
  public final ImageView itemCoinBg;

  @NonNull
  public final ConstraintLayout itemCoinContainer;

  @NonNull
  public final ImageView itemFrontIcon;

  @NonNull
  public final TextView itemLoading;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public static ItemCoinResultHeaderTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinResultHeaderTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. The explicit addView keeps the result
    // bound to the tab view rather than the parent.
    View root = inflater.inflate(R.layout.item_coin_result_header_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemCoinResultHeaderTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemBackIcon, @NonNull ImageView itemCoinBg,
      @NonNull ConstraintLayout itemCoinContainer, @NonNull ImageView itemFrontIcon,
      @NonNull TextView itemLoading, @NonNull ConstraintLayout itemRoot) {
    this.rootView = rootView;
    this.itemBackIcon = itemBackIcon;
    this.itemCoinBg = itemCoinBg;
    this.itemCoinContainer = itemCoinContainer;
    this.itemFrontIcon = itemFrontIcon;
    this.itemLoading = itemLoading;
    this.itemRoot = itemRoot;
  }

  @NonNull
  public static ItemCoinResultHeaderTabBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // The lookups run back icon, background, container, front icon, loading text. The first null
      // ends the block and is the only one reported.
      id = R.id.itemBackIcon;
      ImageView itemBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemBackIcon == null) {
        break missingId;
      }

      id = R.id.itemCoinBg;
      ImageView itemCoinBg = ViewBindings.findChildViewById(rootView, id);
      if (itemCoinBg == null) {
        break missingId;
      }

      id = R.id.itemCoinContainer;
      // itemCoinContainer is a nested ConstraintLayout, a descendant of the root, so unlike
      // itemRoot it can be found by lookup.
      ConstraintLayout itemCoinContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemCoinContainer == null) {
        break missingId;
      }

      id = R.id.itemFrontIcon;
      ImageView itemFrontIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemFrontIcon == null) {
        break missingId;
      }

      id = R.id.itemLoading;
      TextView itemLoading = ViewBindings.findChildViewById(rootView, id);
      if (itemLoading == null) {
        break missingId;
      }

      // findChildViewById skips the root view itself, so itemRoot, the layout's top element, is
      // obtained by casting rootView instead. The id variable is left unchanged by this step.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      // The root appears twice, as rootView and as itemRoot, because both name the same top-level
      // ConstraintLayout.
      return new ItemCoinResultHeaderTabBinding((ConstraintLayout) rootView, itemBackIcon,
          itemCoinBg, itemCoinContainer, itemFrontIcon, itemLoading, itemRoot);
    }
    // Reached only through a break, so id is the ID of the first descendant that wasn't found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
