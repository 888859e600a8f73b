/*
 * Binds the view_real_appraisal_bottom layout, a merge layout with no root of its own, so its five
 * children are inflated straight into a caller-supplied parent. inflate attaches them and then
 * hands the parent itself to bind, which finds each child by id in a fixed order. The parent
 * therefore also serves as the binding's root.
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

/**
 * A view binding for a <merge> layout; its children are inflated directly into the parent.
 */
public final class ViewRealAppraisalBottomBinding implements ViewBinding {
  /**
   * Holds the parent that the merged children were added to, not a view declared in the layout.
   */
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

  private ViewRealAppraisalBottomBinding(@NonNull View rootView,
      @NonNull WPTShapeLinearLayout llPay, @NonNull TextView payBtn, @NonNull View tvLine,
      @NonNull TextView tvPravicy, @NonNull TextView tvTems) {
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
  public static ViewRealAppraisalBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a container, so a null parent is rejected here,
    // with the message "parent", before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent whenever parent is non-null, and that is what
    // places the merged children inside it.
    inflater.inflate(R.layout.view_real_appraisal_bottom, parent);
    // Binding against the parent means lookups search everything under it, so the parent should
    // not already hold other views with these ids.
    return bind(parent);
  }

  @NonNull
  public static ViewRealAppraisalBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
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

      // Reached only when all five lookups succeed; rootView stays uncast because a merge parent
      // may be any View.
      return new ViewRealAppraisalBottomBinding(rootView, llPay, payBtn, tvLine, tvPravicy, tvTems);
    }
    // id still holds the first lookup that failed, for example tv_line when ll_pay and payBtn were
    // found, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
