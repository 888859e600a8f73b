/*
 * Wraps the fragment_publish_goods_list layout, exposing its root ConstraintLayout and three
 * required children, a LinearLayout, a RecyclerView and a SmartRefreshLayout, as final fields. The
 * inflate overloads inflate the layout detached and pass the root to bind. bind looks up the
 * children by id in order and either constructs the holder or throws naming the first absent id.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPublishGoodsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llDiscontinuedTip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  private FragmentPublishGoodsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llDiscontinuedTip, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshView) {
    this.rootView = rootView;
    this.llDiscontinuedTip = llDiscontinuedTip;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublishGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublishGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root itself; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_publish_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublishGoodsListBinding bind(@NonNull View rootView) {
    // id keeps the value of the last lookup, so when llDiscontinuedTip is found but recyclerView
    // is not, the exception names R.id.recyclerView and refreshView is never looked up.
    int id;
    missingId: {
      id = R.id.llDiscontinuedTip;
      LinearLayout llDiscontinuedTip = ViewBindings.findChildViewById(rootView, id);
      if (llDiscontinuedTip == null) {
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

      // Every lookup succeeded here; the cast requires the layout root to be a ConstraintLayout.
      return new FragmentPublishGoodsListBinding((ConstraintLayout) rootView, llDiscontinuedTip,
          recyclerView, refreshView);
    }
    // Only a break reaches this point, and getResourceName turns id into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
