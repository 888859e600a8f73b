/*
 * Binds a layout made of a title bar and a RecyclerView to typed fields. Both inflate overloads
 * inflate the layout and pass its root to bind. bind finds each required child by id and either
 * builds the binding or throws an exception naming the first missing id.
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
import com.meldelor.coin.lib.base.databinding.BaseTitlebarTranBinding;

public final class ActivityCoinRecognitionHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitlebarTranBinding includeTitle;

  @NonNull
  public final RecyclerView rvHistory;

  private ActivityCoinRecognitionHistoryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitlebarTranBinding includeTitle, @NonNull RecyclerView rvHistory) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.rvHistory = rvHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinRecognitionHistoryLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinRecognitionHistoryLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so root is the layout's own root rather than
    // parent. When attachToParent is true, root is then added by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_coin_recognition_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinRecognitionHistoryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id of the first missing view; if
    // rv_history is absent, the message ends with its resource name.
    missingId: {
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      BaseTitlebarTranBinding binding_includeTitle = BaseTitlebarTranBinding.bind(includeTitle);

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ActivityCoinRecognitionHistoryLayoutBinding((LinearLayout) rootView,
          binding_includeTitle, rvHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
