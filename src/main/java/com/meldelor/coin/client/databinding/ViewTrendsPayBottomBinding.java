/*
 * Gives typed access to five child views that the view_trends_pay_bottom layout adds to a caller's
 * parent. inflate inflates the layout into parent and binds parent as the root; bind resolves each
 * child by ID and throws naming the first missing one.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;

public final class ViewTrendsPayBottomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WPTShapeLinearLayout llPay;

  @NonNull
  public final TextView payBtn;

  @NonNull
  public final View tvLine;

  @NonNull
  public final TextView tvPravicy;

  @NonNull
  public final TextView tvTems;

  private ViewTrendsPayBottomBinding(@NonNull View rootView, @NonNull WPTShapeLinearLayout llPay,
      @NonNull TextView payBtn, @NonNull View tvLine, @NonNull TextView tvPravicy,
      @NonNull TextView tvTems) {
    this.rootView = rootView;
    this.llPay = llPay;
    this.payBtn = payBtn;
    this.tvLine = tvLine;
    this.tvPravicy = tvPravicy;
    this.tvTems = tvTems;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrendsPayBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly, since the layout is attached into it and it also becomes
    // the root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_trends_pay_bottom, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTrendsPayBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Resource IDs here are snake_case while fields are camelCase, so R.id.ll_pay fills llPay
      // and R.id.tv_pravicy fills tvPravicy.
      id = R.id.ll_pay;
      WPTShapeLinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.payBtn;
      TextView payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      // Typed only as View, so any view with this ID is accepted.
      id = R.id.tv_line;
      View tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_pravicy;
      TextView tvPravicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPravicy == null) {
        break missingId;
      }

      id = R.id.tv_tems;
      TextView tvTems = ViewBindings.findChildViewById(rootView, id);
      if (tvTems == null) {
        break missingId;
      }

      // No cast is applied: rootView is stored as the plain View given to bind.
      return new ViewTrendsPayBottomBinding(rootView, llPay, payBtn, tvLine, tvPravicy, tvTems);
    }
    // Reached only by a break; if payBtn is missing, id is R.id.payBtn and the message ends with
    // id/payBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
