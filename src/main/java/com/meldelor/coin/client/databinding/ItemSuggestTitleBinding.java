/*
 * Wraps the item_suggest_title layout, whose root is itself a WPTShapeTextView, in a binding. bind
 * searches for no children: it checks for null, casts the root, and stores it as both rootView and
 * tvContent.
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

public final class ItemSuggestTitleBinding implements ViewBinding {
  @NonNull
  private final WPTShapeTextView rootView;

  @NonNull
  public final WPTShapeTextView tvContent;

  private ItemSuggestTitleBinding(@NonNull WPTShapeTextView rootView,
      @NonNull WPTShapeTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public WPTShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_suggest_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestTitleBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since casting null would succeed and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails here with ClassCastException.
    WPTShapeTextView tvContent = (WPTShapeTextView) rootView;

    return new ItemSuggestTitleBinding((WPTShapeTextView) rootView, tvContent);
  }
}
