/*
 * Binds a feature point row for the subscriber screen, made of an icon and its text. inflate
 * creates the layout and calls bind. bind finds both children by id and wraps them with the
 * WPTShapeConstraintLayout root, and otherwise throws with the first absent id.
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

public final class ItemViewSubscriberFuncPointBinding implements ViewBinding {
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivSubIcon;

  @NonNull
  public final TextView tvSubText;

  /**
   * Private, so every instance comes from bind with both children already checked for null.
   */
  private ItemViewSubscriberFuncPointBinding(@NonNull WPTShapeConstraintLayout rootView,
      @NonNull ImageView ivSubIcon, @NonNull TextView tvSubText) {
    this.rootView = rootView;
    this.ivSubIcon = ivSubIcon;
    this.tvSubText = tvSubText;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSubscriberFuncPointBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated detached, and the caller is responsible for adding getRoot() to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSubscriberFuncPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and the attaching below depends on
    // attachToParent.
    View root = inflater.inflate(R.layout.item_view_subscriber_func_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSubscriberFuncPointBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block means a lookup returned null, and id then holds that view's id.
    missingId: {
      id = R.id.ivSubIcon;
      ImageView ivSubIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSubIcon == null) {
        break missingId;
      }

      id = R.id.tvSubText;
      TextView tvSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubText == null) {
        break missingId;
      }

      // A root that is not a WPTShapeConstraintLayout fails this cast after both lookups have
      // succeeded.
      return new ItemViewSubscriberFuncPointBinding((WPTShapeConstraintLayout) rootView, ivSubIcon,
          tvSubText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if ivSubIcon is missing, tvSubText is never searched, and the message names
    // ivSubIcon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
