/*
 * Holds typed references to the views of the item_official_collect_child_layout resource so
 * callers don't have to search for them again. Both inflate overloads build the layout and pass
 * its root to bind. bind looks up each child by id, checks that it was found and builds an
 * immutable holder; it can also be called on a view that was already inflated from this layout.
 * Once an instance exists, every public field is non-null, because any missing child ends
 * construction with a NullPointerException.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemOfficialCollectChildLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WPTShapeTextView itemChildBg;

  @NonNull
  public final RoundedImageView itemChildImg;

  @NonNull
  public final ImageView itemChildLight;

  @NonNull
  public final ConstraintLayout itemChildMark;

  /**
   * This is the same object as rootView: the layout's root carries this id, so it is cast rather
   * than searched for.
   */
  @NonNull
  public final ConstraintLayout itemChildRoot;

  @NonNull
  public final WPTShapeTextView itemChildTip;

  private ItemOfficialCollectChildLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull WPTShapeTextView itemChildBg, @NonNull RoundedImageView itemChildImg,
      @NonNull ImageView itemChildLight, @NonNull ConstraintLayout itemChildMark,
      @NonNull ConstraintLayout itemChildRoot, @NonNull WPTShapeTextView itemChildTip) {
    this.rootView = rootView;
    this.itemChildBg = itemChildBg;
    this.itemChildImg = itemChildImg;
    this.itemChildLight = itemChildLight;
    this.itemChildMark = itemChildMark;
    this.itemChildRoot = itemChildRoot;
    this.itemChildTip = itemChildTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficialCollectChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficialCollectChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout params from parent
    // but still return the layout's own root, which bind needs; the view is attached below only if
    // asked.
    View root = inflater.inflate(R.layout.item_official_collect_child_layout, parent, false);
    // If attachToParent is true and parent is null, the next line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficialCollectChildLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set to that view's id. For example, if
    // itemChildImg is absent, the message names itemChildImg even if itemChildTip is also missing.
    missingId: {
      id = R.id.itemChildBg;
      WPTShapeTextView itemChildBg = ViewBindings.findChildViewById(rootView, id);
      if (itemChildBg == null) {
        break missingId;
      }

      id = R.id.itemChildImg;
      RoundedImageView itemChildImg = ViewBindings.findChildViewById(rootView, id);
      if (itemChildImg == null) {
        break missingId;
      }

      id = R.id.itemChildLight;
      ImageView itemChildLight = ViewBindings.findChildViewById(rootView, id);
      if (itemChildLight == null) {
        break missingId;
      }

      id = R.id.itemChildMark;
      ConstraintLayout itemChildMark = ViewBindings.findChildViewById(rootView, id);
      if (itemChildMark == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      ConstraintLayout itemChildRoot = (ConstraintLayout) rootView;

      id = R.id.itemChildTip;
      WPTShapeTextView itemChildTip = ViewBindings.findChildViewById(rootView, id);
      if (itemChildTip == null) {
        break missingId;
      }

      return new ItemOfficialCollectChildLayoutBinding((ConstraintLayout) rootView, itemChildBg,
          itemChildImg, itemChildLight, itemChildMark, itemChildRoot, itemChildTip);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
