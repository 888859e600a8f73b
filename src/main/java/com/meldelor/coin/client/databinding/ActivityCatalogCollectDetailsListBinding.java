/*
 * Binds the activity_catalog_collect_details_list layout. inflate builds the tree, and bind
 * resolves six children by id: five are stored directly as views, and the included title bar is
 * wrapped in its own BaseTitlebarTranBinding that the includeTitle field holds. Any absent id
 * stops bind with a NullPointerException that names it.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.base.databinding.BaseTitlebarTranBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCatalogCollectDetailsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding built from the view found under R.id.includeTitle, not that view itself.
   */
  @NonNull
  public final BaseTitlebarTranBinding includeTitle;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvCollect;

  @NonNull
  public final View statusBarSpan;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static ActivityCatalogCollectDetailsListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatalogCollectDetailsListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind receives the layout root; attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_catalog_collect_details_list, parent, false);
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

  private ActivityCatalogCollectDetailsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseTitlebarTranBinding includeTitle, @NonNull LinearLayout llTitle,
      @NonNull SmartRefreshLayout refreshView, @NonNull RecyclerView rvCollect,
      @NonNull View statusBarSpan, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.llTitle = llTitle;
    this.refreshView = refreshView;
    this.rvCollect = rvCollect;
    this.statusBarSpan = statusBarSpan;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityCatalogCollectDetailsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeTitle;
      // Fetched as a plain View and handed to BaseTitlebarTranBinding.bind on the next step, which
      // is given only this subtree.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested bind runs before llTitle and the rest are looked up, so any exception it throws
      // surfaces before a missing llTitle could be reported. Such an exception propagates directly
      // and does not pass through this method's missingId path.
      BaseTitlebarTranBinding binding_includeTitle = BaseTitlebarTranBinding.bind(includeTitle);

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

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

      id = R.id.statusBarSpan;
      View statusBarSpan = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpan == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // binding_includeTitle is passed in the includeTitle position, so the field keeps the nested
      // binding; the argument order must match the constructor.
      return new ActivityCatalogCollectDetailsListBinding((ConstraintLayout) rootView,
          binding_includeTitle, llTitle, refreshView, rvCollect, statusBarSpan, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
