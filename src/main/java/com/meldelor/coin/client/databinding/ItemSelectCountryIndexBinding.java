/*
 * Wraps the item_select_country_index layout, a FrameLayout holding one index text, so callers can
 * set that text without searching the tree. inflate builds the layout and passes its root to bind.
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

public final class ItemSelectCountryIndexBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCountryIndex;

  private ItemSelectCountryIndexBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCountryIndex) {
    this.rootView = rootView;
    this.tvCountryIndex = tvCountryIndex;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCountryIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCountryIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_country_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCountryIndexBinding bind(@NonNull View rootView) {
    // With a single required child the check is written inline. If tvCountryIndex is absent, the
    // resource name of its ID is resolved for the message and a NullPointerException is thrown, so
    // a returned holder never has a null field.
    TextView tvCountryIndex = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCountryIndex);
    if (tvCountryIndex == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvCountryIndex);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemSelectCountryIndexBinding((FrameLayout) rootView, tvCountryIndex);
  }
}
