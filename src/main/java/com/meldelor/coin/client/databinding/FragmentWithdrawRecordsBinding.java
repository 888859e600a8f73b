/*
 * Binds the fragment_withdraw_records layout, whose LinearLayout root is exposed both through
 * getRoot and as llRootView. It also exposes a SmartRefreshLayout and a RecyclerView named
 * rv_history. bind casts the root before any lookup, then finds the two children by ID and throws
 * naming the first missing one.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentWithdrawRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView; no separate lookup is done for it.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvHistory;

  private FragmentWithdrawRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRootView, @NonNull SmartRefreshLayout refreshView,
      @NonNull RecyclerView rvHistory) {
    this.rootView = rootView;
    this.llRootView = llRootView;
    this.refreshView = refreshView;
    this.rvHistory = rvHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_withdraw_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawRecordsBinding bind(@NonNull View rootView) {
    // The root layout itself is also exposed as llRootView.
    LinearLayout llRootView = (LinearLayout) rootView;

    // A missing required child view breaks out to the error below.
    int id;
    // The root cast above runs before the child checks, so a root that is not a LinearLayout
    // throws ClassCastException even when both children exist.
    missingId: {
      // refreshView is looked up first, so if both children are absent the message names it rather
      // than rv_history.
      id = R.id.refreshView;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      return new FragmentWithdrawRecordsBinding((LinearLayout) rootView, llRootView, refreshView,
          rvHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the resource name of the failed id, and the exception type is
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
