/*
 * Binds the appraisal-history list layout, which has a refresh container and a RecyclerView under
 * a LinearLayout root. Either inflate overload builds the view tree and passes it to bind, which
 * looks up the two children in order. It then returns them as typed fields, or throws naming the
 * first missing id.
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

public final class FragmentCoinAppraisalHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind casts the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvAppraisal;

  private FragmentCoinAppraisalHistoryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRootView, @NonNull SmartRefreshLayout refreshView,
      @NonNull RecyclerView rvAppraisal) {
    this.rootView = rootView;
    this.llRootView = llRootView;
    this.refreshView = refreshView;
    this.rvAppraisal = rvAppraisal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoinAppraisalHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no LayoutParams until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoinAppraisalHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; attaching is done separately below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_coin_appraisal_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoinAppraisalHistoryLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Cast first, so a root that is not a LinearLayout throws ClassCastException before either
      // child lookup runs.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.refreshView;
      // refreshView is checked before rvAppraisal, so if both are missing the error names
      // refreshView.
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rvAppraisal;
      RecyclerView rvAppraisal = ViewBindings.findChildViewById(rootView, id);
      if (rvAppraisal == null) {
        break missingId;
      }

      // Reached only after both children were found.
      return new FragmentCoinAppraisalHistoryLayoutBinding((LinearLayout) rootView, llRootView,
          refreshView, rvAppraisal);
    }
    // The id is converted to its package:type/entry name for the message, so only the first
    // missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
