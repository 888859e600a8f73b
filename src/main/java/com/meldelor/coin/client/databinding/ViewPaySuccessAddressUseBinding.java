/*
 * Binds view_pay_success_address_use: the inflate overloads create the view tree, and bind looks
 * up the container, icon and tip by id, building the holder only when all three exist. A missing
 * id ends in a NullPointerException naming it, so the fields are never null on a returned binding.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ViewPaySuccessAddressUseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout paySuccessContainer;

  @NonNull
  public final ImageView paySuccessIcon;

  @NonNull
  public final TextView paySuccessTip;

  private ViewPaySuccessAddressUseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout paySuccessContainer, @NonNull ImageView paySuccessIcon,
      @NonNull TextView paySuccessTip) {
    this.rootView = rootView;
    this.paySuccessContainer = paySuccessContainer;
    this.paySuccessIcon = paySuccessIcon;
    this.paySuccessTip = paySuccessTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaySuccessAddressUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaySuccessAddressUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams from it; adding is done by hand
    // below so bind gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.view_pay_success_address_use, parent, false);
    // attachToParent true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaySuccessAddressUseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Breaking out leaves id set to the lookup that failed; e.g. a missing pay_success_icon after
    // the container was found reports R.id.pay_success_icon.
    missingId: {
      id = R.id.pay_success_container;
      ConstraintLayout paySuccessContainer = ViewBindings.findChildViewById(rootView, id);
      if (paySuccessContainer == null) {
        break missingId;
      }

      id = R.id.pay_success_icon;
      ImageView paySuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (paySuccessIcon == null) {
        break missingId;
      }

      id = R.id.pay_success_tip;
      TextView paySuccessTip = ViewBindings.findChildViewById(rootView, id);
      if (paySuccessTip == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new ViewPaySuccessAddressUseBinding((ConstraintLayout) rootView, paySuccessContainer,
          paySuccessIcon, paySuccessTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
