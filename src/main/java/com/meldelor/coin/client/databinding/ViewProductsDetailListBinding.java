/*
 * Binds the product-detail list layout: a ConstraintLayout root holding a RecyclerView, an arrow
 * ImageView, a plain View and a nested ConstraintLayout, all looked up by ID. inflate builds the
 * tree and calls bind. bind checks the four lookups in order and throws on the first missing one,
 * naming its resource.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ViewProductsDetailListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View rvClickView;

  @NonNull
  public final RecyclerView rvDesContent;

  @NonNull
  public final ImageView rvDesContentArrow;

  @NonNull
  public final ConstraintLayout rvDesContentContainer;

  private ViewProductsDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View rvClickView, @NonNull RecyclerView rvDesContent,
      @NonNull ImageView rvDesContentArrow, @NonNull ConstraintLayout rvDesContentContainer) {
    this.rootView = rootView;
    this.rvClickView = rvClickView;
    this.rvDesContent = rvDesContent;
    this.rvDesContentArrow = rvDesContentArrow;
    this.rvDesContentContainer = rvDesContentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductsDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductsDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root stays detached unless attachToParent
    // is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.view_products_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductsDetailListBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it set to the ID that failed, which the
    // code after the block reports.
    missingId: {
      id = R.id.rvClickView;
      View rvClickView = ViewBindings.findChildViewById(rootView, id);
      if (rvClickView == null) {
        break missingId;
      }

      id = R.id.rvDesContent;
      RecyclerView rvDesContent = ViewBindings.findChildViewById(rootView, id);
      if (rvDesContent == null) {
        break missingId;
      }

      id = R.id.rvDesContentArrow;
      ImageView rvDesContentArrow = ViewBindings.findChildViewById(rootView, id);
      if (rvDesContentArrow == null) {
        break missingId;
      }

      id = R.id.rvDesContentContainer;
      ConstraintLayout rvDesContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvDesContentContainer == null) {
        break missingId;
      }

      // Built only after all four lookups succeed; the cast requires the layout's top view to be a
      // ConstraintLayout.
      return new ViewProductsDetailListBinding((ConstraintLayout) rootView, rvClickView,
          rvDesContent, rvDesContentArrow, rvDesContentContainer);
    }
    // For example, a tree without rvDesContentArrow passes the first two checks and then throws
    // with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
