/*
 * Wraps the fragment_purchases_or_sold layout, exposing its root FrameLayout together with a
 * required SmartRefreshLayout and RecyclerView. Both inflate overloads inflate the layout detached
 * and end in bind, which resolves the two children by id, refresh view first, and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPurchasesOrSoldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout purchasedRefreshView;

  @NonNull
  public final RecyclerView purchasesOrSoldRv;

  private FragmentPurchasesOrSoldBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout purchasedRefreshView, @NonNull RecyclerView purchasesOrSoldRv) {
    this.rootView = rootView;
    this.purchasedRefreshView = purchasedRefreshView;
    this.purchasesOrSoldRv = purchasesOrSoldRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchasesOrSoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchasesOrSoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root rather than parent; when attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_purchases_or_sold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchasesOrSoldBinding bind(@NonNull View rootView) {
    // id ends as the id of the first child not found; if purchased_refresh_view is missing,
    // purchases_or_sold_rv is never looked up.
    int id;
    missingId: {
      id = R.id.purchased_refresh_view;
      SmartRefreshLayout purchasedRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (purchasedRefreshView == null) {
        break missingId;
      }

      id = R.id.purchases_or_sold_rv;
      RecyclerView purchasesOrSoldRv = ViewBindings.findChildViewById(rootView, id);
      if (purchasesOrSoldRv == null) {
        break missingId;
      }

      // Both children exist; the root must be a FrameLayout or the cast throws ClassCastException.
      return new FragmentPurchasesOrSoldBinding((FrameLayout) rootView, purchasedRefreshView,
          purchasesOrSoldRv);
    }
    // Reached only after a break; the message carries the resource name behind id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
