/*
 * Holds typed references to the activity_pay_success layout: a SmartRefreshLayout, a RecyclerView
 * and a title bar wrapped as BaseTitlebarTranBinding, all under a ConstraintLayout root. inflate
 * produces the view tree and calls bind. bind finds the three children in order, wraps the title
 * view in its own binding, and only then runs the private constructor. When a child is missing,
 * bind throws a NullPointerException with the resource name of that ID.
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
import com.meldelor.coin.lib.base.databinding.BaseTitlebarTranBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPaySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout paySuccessRecommendRefreshView;

  @NonNull
  public final RecyclerView paySuccessRecommendRv;

  @NonNull
  public final BaseTitlebarTranBinding paySuccessTitle;

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_success, parent, false);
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

  private ActivityPaySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout paySuccessRecommendRefreshView,
      @NonNull RecyclerView paySuccessRecommendRv,
      @NonNull BaseTitlebarTranBinding paySuccessTitle) {
    this.rootView = rootView;
    this.paySuccessRecommendRefreshView = paySuccessRecommendRefreshView;
    this.paySuccessRecommendRv = paySuccessRecommendRv;
    this.paySuccessTitle = paySuccessTitle;
  }

  @NonNull
  public static ActivityPaySuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout IDs here use underscores while the fields use camel case. Each R.id constant
      // must match the layout's ID, not the field name.
      id = R.id.pay_success_recommend_refresh_view;
      SmartRefreshLayout paySuccessRecommendRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (paySuccessRecommendRefreshView == null) {
        break missingId;
      }

      id = R.id.pay_success_recommend_rv;
      RecyclerView paySuccessRecommendRv = ViewBindings.findChildViewById(rootView, id);
      if (paySuccessRecommendRv == null) {
        break missingId;
      }

      id = R.id.pay_success_title;
      // The title is looked up as a plain View because it is handed to
      // BaseTitlebarTranBinding.bind below. The field keeps the result of that call, not the raw
      // view.
      View paySuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (paySuccessTitle == null) {
        break missingId;
      }
      BaseTitlebarTranBinding binding_paySuccessTitle = BaseTitlebarTranBinding.bind(paySuccessTitle);

      // Reaching this point means all three lookups returned non-null, so every field of the new
      // instance is set.
      return new ActivityPaySuccessBinding((ConstraintLayout) rootView,
          paySuccessRecommendRefreshView, paySuccessRecommendRv, binding_paySuccessTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
