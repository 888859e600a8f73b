/*
 * Binds the price tips layout, whose FrameLayout root holds one TextView. bind exposes the root
 * twice, as the private rootView and as the public flRootView. It then looks up toastTextView and
 * throws with that view's resource name if it is absent.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class DialogProductsPriceTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRootView;

  @NonNull
  public final TextView toastTextView;

  private DialogProductsPriceTipsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRootView, @NonNull TextView toastTextView) {
    this.rootView = rootView;
    this.flRootView = flRootView;
    this.toastTextView = toastTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductsPriceTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductsPriceTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_products_price_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductsPriceTipsBinding bind(@NonNull View rootView) {
    // flRootView is the root itself cast directly, not a child lookup, so it and getRoot() return
    // the same object. A root that is not a FrameLayout throws ClassCastException here, before any
    // lookup.
    FrameLayout flRootView = (FrameLayout) rootView;

    int id;
    // Here id is set only on the failure path, since there is just one child to find.
    missingId: {
      TextView toastTextView = ViewBindings.findChildViewById(rootView, R.id.toastTextView);
      if (toastTextView == null) {
        id = R.id.toastTextView;
        break missingId;
      }

      return new DialogProductsPriceTipsBinding((FrameLayout) rootView, flRootView, toastTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
