/*
 * Binds the item_blind_box_list layout, whose root is a WPTShapeConstraintLayout. It exposes the
 * image child itemBlindBoxPic and exposes the root a second time as itemBlindBoxRoot. inflate
 * creates the tree and passes it to bind, which looks up only the image by id and throws naming
 * that id if it is absent.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;

public final class ItemBlindBoxListBinding implements ViewBinding {
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  @NonNull
  public final ImageView itemBlindBoxPic;

  /**
   * This is the same object as rootView. Because it is public, callers can reach the root through
   * this field as well as through getRoot.
   */
  @NonNull
  public final WPTShapeConstraintLayout itemBlindBoxRoot;

  private ItemBlindBoxListBinding(@NonNull WPTShapeConstraintLayout rootView,
      @NonNull ImageView itemBlindBoxPic,
      @NonNull WPTShapeConstraintLayout itemBlindBoxRoot) {
    this.rootView = rootView;
    this.itemBlindBoxPic = itemBlindBoxPic;
    this.itemBlindBoxRoot = itemBlindBoxRoot;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlindBoxListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlindBoxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False always reaches the inflater, so attaching is left to addView below, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_blind_box_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlindBoxListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.itemBlindBoxPic;
      ImageView itemBlindBoxPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemBlindBoxPic == null) {
        break missingId;
      }

      // The root is reused here instead of being looked up, so no id is checked for
      // itemBlindBoxRoot. This cast, like the one below, throws ClassCastException if the layout
      // root is a different type.
      WPTShapeConstraintLayout itemBlindBoxRoot = (WPTShapeConstraintLayout) rootView;

      return new ItemBlindBoxListBinding((WPTShapeConstraintLayout) rootView, itemBlindBoxPic,
          itemBlindBoxRoot);
    }
    // The only id that can be reported is itemBlindBoxPic's, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
