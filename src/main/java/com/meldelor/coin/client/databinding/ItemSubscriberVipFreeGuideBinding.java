/*
 * Wraps the free VIP guide item layout, whose root is itself a shaped ConstraintLayout, together
 * with a check image, a shaped flag text and a title text. Both inflate overloads build the layout
 * and pass its root to bind. bind resolves the three children and returns the binding, or throws
 * naming the first missing child.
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
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ItemSubscriberVipFreeGuideBinding implements ViewBinding {
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind takes it from the root rather than by lookup.
   */
  @NonNull
  public final WPTShapeConstraintLayout clFreeGuideContent;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final WPTShapeTextView tvFreeFlag;

  @NonNull
  public final TextView tvSubVipGuideTitle;

  private ItemSubscriberVipFreeGuideBinding(@NonNull WPTShapeConstraintLayout rootView,
      @NonNull WPTShapeConstraintLayout clFreeGuideContent, @NonNull ImageView ivChecked,
      @NonNull WPTShapeTextView tvFreeFlag, @NonNull TextView tvSubVipGuideTitle) {
    this.rootView = rootView;
    this.clFreeGuideContent = clFreeGuideContent;
    this.ivChecked = ivChecked;
    this.tvFreeFlag = tvFreeFlag;
    this.tvSubVipGuideTitle = tvSubVipGuideTitle;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriberVipFreeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriberVipFreeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_subscriber_vip_free_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriberVipFreeGuideBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its ID.
    int id;
    missingId: {
      // The root is the content container, so no lookup is made; a root of another class throws
      // ClassCastException here rather than reaching the missing-view message.
      WPTShapeConstraintLayout clFreeGuideContent = (WPTShapeConstraintLayout) rootView;

      id = R.id.ivChecked;
      // Checked before tvFreeFlag and tvSubVipGuideTitle; if several are missing, only the first
      // in this order is named.
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tvFreeFlag;
      WPTShapeTextView tvFreeFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeFlag == null) {
        break missingId;
      }

      id = R.id.tvSubVipGuideTitle;
      TextView tvSubVipGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubVipGuideTitle == null) {
        break missingId;
      }

      return new ItemSubscriberVipFreeGuideBinding((WPTShapeConstraintLayout) rootView,
          clFreeGuideContent, ivChecked, tvFreeFlag, tvSubVipGuideTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
