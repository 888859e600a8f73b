/*
 * Wraps an inflated item_footer_collect_list_subscribe footer, exposing its background image and
 * its shaped expand text view under a ConstraintLayout root. Both inflate overloads go through
 * bind. bind resolves the two children by id and returns the binding only when both are present.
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

public final class ItemFooterCollectListSubscribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSubscribeFooterBg;

  @NonNull
  public final WPTShapeTextView tvExpandNow;

  private ItemFooterCollectListSubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSubscribeFooterBg, @NonNull WPTShapeTextView tvExpandNow) {
    this.rootView = rootView;
    this.ivSubscribeFooterBg = ivSubscribeFooterBg;
    this.tvExpandNow = tvExpandNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterCollectListSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the footer is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterCollectListSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params. Attaching happens
    // after inflation, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_footer_collect_list_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterCollectListSubscribeBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block. The statement after the block can then
    // report which id failed, because id was assigned just before that lookup.
    missingId: {
      id = R.id.ivSubscribeFooterBg;
      ImageView ivSubscribeFooterBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribeFooterBg == null) {
        break missingId;
      }

      id = R.id.tvExpandNow;
      // findChildViewById is generic, so the result is typed as WPTShapeTextView here. A view of a
      // different type under this id would fail with ClassCastException.
      WPTShapeTextView tvExpandNow = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandNow == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemFooterCollectListSubscribeBinding((ConstraintLayout) rootView,
          ivSubscribeFooterBg, tvExpandNow);
    }
    // Produces a readable resource name from the failing id, so the exception names the missing
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
