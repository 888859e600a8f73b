/*
 * Binds the activity_catalog_center_search layout. inflate creates the tree, and bind finds three
 * children by id: a SmartRefreshLayout, a RecyclerView and a ProductsSearchView. bind either fails
 * on the first missing id or returns an instance holding the three views with the ConstraintLayout
 * root.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.transaction.ProductsSearchView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCatalogCenterSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvCollect;

  @NonNull
  public final ProductsSearchView searchView;

  @NonNull
  public static ActivityCatalogCenterSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatalogCenterSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind requires.
    // Attaching happens through addView, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_catalog_center_search, parent, false);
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

  private ActivityCatalogCenterSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshView, @NonNull RecyclerView rvCollect,
      @NonNull ProductsSearchView searchView) {
    this.rootView = rootView;
    this.refreshView = refreshView;
    this.rvCollect = rvCollect;
    this.searchView = searchView;
  }

  @NonNull
  public static ActivityCatalogCenterSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // refreshView is checked first, so if it and searchView are both missing, the message names
      // refreshView.
      id = R.id.refreshView;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rvCollect;
      RecyclerView rvCollect = ViewBindings.findChildViewById(rootView, id);
      if (rvCollect == null) {
        break missingId;
      }

      id = R.id.searchView;
      ProductsSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class fails this cast with
      // ClassCastException.
      return new ActivityCatalogCenterSearchBinding((ConstraintLayout) rootView, refreshView,
          rvCollect, searchView);
    }
    // The NullPointerException message carries the full resource name of id, which still holds the
    // lookup that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
