/*
 * Binds the fragment_user_message_order layout, exposing its SmartRefreshLayout and RecyclerView
 * under the user_msg_order IDs next to the ConstraintLayout root. inflate delegates to bind, and
 * bind validates both children before building the binding. A missing child makes it throw with
 * that ID instead of leaving a field null.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentUserMessageOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout userMsgOrderRefresh;

  @NonNull
  public final RecyclerView userMsgOrderRv;

  private FragmentUserMessageOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout userMsgOrderRefresh, @NonNull RecyclerView userMsgOrderRv) {
    this.rootView = rootView;
    this.userMsgOrderRefresh = userMsgOrderRefresh;
    this.userMsgOrderRv = userMsgOrderRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserMessageOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the root carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserMessageOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_message_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserMessageOrderBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below.
    int id;
    missingId: {
      // Unlike FragmentUserMessageAllBinding and FragmentUserMessageNotificationBinding, the
      // refresh container is checked before the list, so if both are absent the error names
      // user_msg_order_refresh.
      id = R.id.user_msg_order_refresh;
      SmartRefreshLayout userMsgOrderRefresh = ViewBindings.findChildViewById(rootView, id);
      if (userMsgOrderRefresh == null) {
        break missingId;
      }

      id = R.id.user_msg_order_rv;
      RecyclerView userMsgOrderRv = ViewBindings.findChildViewById(rootView, id);
      if (userMsgOrderRv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after both children are found; a different
      // root type throws ClassCastException.
      return new FragmentUserMessageOrderBinding((ConstraintLayout) rootView, userMsgOrderRefresh,
          userMsgOrderRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
