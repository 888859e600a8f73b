/*
 * Wraps the five required children of the activity_catalog_secondary layout and its
 * ConstraintLayout root in one immutable object. inflate creates the view tree and passes it to
 * bind; bind can also wrap a tree built elsewhere. bind resolves the children in order and throws
 * on the first one that is missing.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCatalogSecondaryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ConstraintLayout to fill this.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FancyImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final View statusBarSpan;

  @NonNull
  public final TextView tvCatalogTitle;

  /**
   * Reachable only from bind, after all five child lookups have returned non-null views.
   */
  private ActivityCatalogSecondaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FancyImageView ivBack, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshView, @NonNull View statusBarSpan,
      @NonNull TextView tvCatalogTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.statusBarSpan = statusBarSpan;
    this.tvCatalogTitle = tvCatalogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCatalogSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent for layout parameters without letting the inflater attach the view; the view is
   * attached afterwards only if asked. parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityCatalogSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_catalog_secondary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatalogSecondaryBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so a break leaves the ID of the missing view behind.
    int id;
    missingId: {
      id = R.id.ivBack;
      FancyImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.statusBarSpan;
      View statusBarSpan = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpan == null) {
        break missingId;
      }

      id = R.id.tvCatalogTitle;
      TextView tvCatalogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogTitle == null) {
        break missingId;
      }

      // Runs only if no lookup broke out; a root of another type fails this cast.
      return new ActivityCatalogSecondaryBinding((ConstraintLayout) rootView, ivBack, recyclerView,
          refreshView, statusBarSpan, tvCatalogTitle);
    }
    // For example, if refreshView is absent, the message ends with the resource name of
    // R.id.refreshView; statusBarSpan and tvCatalogTitle are not checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
