/*
 * Binds the empty_address_select layout, whose LinearLayout root holds an image, a tip text and a
 * shape linear layout with its own text. Both inflate overloads funnel into bind, which finds each
 * child by id in a fixed order and throws on the first one missing.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;

public final class EmptyAddressSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final WPTShapeLinearLayout llCustom;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout llEmptyContent;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvTip;

  private EmptyAddressSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull WPTShapeLinearLayout llCustom, @NonNull LinearLayout llEmptyContent,
      @NonNull TextView tvCustom, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.llCustom = llCustom;
    this.llEmptyContent = llEmptyContent;
    this.tvCustom = tvCustom;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyAddressSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyAddressSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the parent only supplies layout parameters; the explicit addView
    // below does the attaching, and with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.empty_address_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyAddressSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.llCustom;
      WPTShapeLinearLayout llCustom = ViewBindings.findChildViewById(rootView, id);
      if (llCustom == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root itself is taken by casting; a
      // root that is not a LinearLayout throws ClassCastException here, before tvCustom is
      // checked.
      LinearLayout llEmptyContent = (LinearLayout) rootView;

      id = R.id.tvCustom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new EmptyAddressSelectBinding((LinearLayout) rootView, ivEmpty, llCustom,
          llEmptyContent, tvCustom, tvTip);
    }
    // Example: if tvTip alone is absent, the three earlier steps pass, id ends as R.id.tvTip, and
    // the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
