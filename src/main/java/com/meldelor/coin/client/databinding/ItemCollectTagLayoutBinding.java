/*
 * Binds the item_collect_tag_layout layout, whose root is a single text view with no children to
 * look up. bind casts that root and stores it as both the private root and the public itemTagTv,
 * so the two refer to one view.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ItemCollectTagLayoutBinding implements ViewBinding {
  @NonNull
  private final WPTShapeTextView rootView;

  /**
   * The same view that getRoot returns.
   */
  @NonNull
  public final WPTShapeTextView itemTagTv;

  private ItemCollectTagLayoutBinding(@NonNull WPTShapeTextView rootView,
      @NonNull WPTShapeTextView itemTagTv) {
    this.rootView = rootView;
    this.itemTagTv = itemTagTv;
  }

  @Override
  @NonNull
  public WPTShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_collect_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectTagLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is the only explicit error path; a null root
    // throws here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    WPTShapeTextView itemTagTv = (WPTShapeTextView) rootView;

    return new ItemCollectTagLayoutBinding((WPTShapeTextView) rootView, itemTagTv);
  }
}
