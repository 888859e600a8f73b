/*
 * Binds the default load-more layout, a LinearLayout holding a left image, a right image and a
 * text label, to typed fields. The inflate overloads create the layout's own root and can
 * optionally add it to a parent; bind then resolves the three children by id. Unlike the
 * parent-merging bindings in this package, getRoot returns the layout's own LinearLayout.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ViewLoadMoreDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoadMoreLeft;

  @NonNull
  public final ImageView ivLoadMoreRight;

  @NonNull
  public final TextView tvLoadMore;

  private ViewLoadMoreDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLoadMoreLeft, @NonNull ImageView ivLoadMoreRight,
      @NonNull TextView tvLoadMore) {
    this.rootView = rootView;
    this.ivLoadMoreLeft = ivLoadMoreLeft;
    this.ivLoadMoreRight = ivLoadMoreRight;
    this.tvLoadMore = tvLoadMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadMoreDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadMoreDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off even when a parent is given, so the returned view is the layout
    // root itself. The parent only supplies layout params, and attaching is left to the step
    // below.
    View root = inflater.inflate(R.layout.view_load_more_default, parent, false);
    if (attachToParent) {
      // When attachToParent is true a null parent throws here; callers that pass true must also
      // pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadMoreDefaultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Children are checked left image, right image, then text, and the first missing one decides
    // the id in the error.
    missingId: {
      id = R.id.ivLoadMoreLeft;
      ImageView ivLoadMoreLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadMoreLeft == null) {
        break missingId;
      }

      id = R.id.ivLoadMoreRight;
      ImageView ivLoadMoreRight = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadMoreRight == null) {
        break missingId;
      }

      id = R.id.tvLoadMore;
      TextView tvLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMore == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout or this cast throws a ClassCastException, even when
      // all three children were found.
      return new ViewLoadMoreDefaultBinding((LinearLayout) rootView, ivLoadMoreLeft,
          ivLoadMoreRight, tvLoadMore);
    }
    // Reached only through a break, so id is the id of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
