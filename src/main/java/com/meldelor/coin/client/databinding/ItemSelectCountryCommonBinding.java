/*
 * Holds typed references for the item_select_country_common layout, a row whose root is a
 * LinearLayout containing two images and a country-name text. inflate builds the tree and passes
 * its root to bind. bind resolves each child by ID in a fixed order, wraps them with the root, and
 * throws when any of them is absent. The holder cannot change after construction, and its fields
 * are non-null because bind is the only caller of the private constructor.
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

public final class ItemSelectCountryCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivCountrySelect;

  @NonNull
  public final LinearLayout llCountryCommon;

  @NonNull
  public final TextView tvCountryName;

  private ItemSelectCountryCommonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCountry, @NonNull ImageView ivCountrySelect,
      @NonNull LinearLayout llCountryCommon, @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.ivCountry = ivCountry;
    this.ivCountrySelect = ivCountrySelect;
    this.llCountryCommon = llCountryCommon;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCountryCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCountryCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so bind receives the row root. Attaching is done afterwards
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_country_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCountryCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCountry;
      ImageView ivCountry = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivCountrySelect;
      ImageView ivCountrySelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCountrySelect == null) {
        break missingId;
      }

      // The root itself serves as llCountryCommon, so this field and getRoot() return the same
      // object. It is not looked up and cannot be missing, but the cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      LinearLayout llCountryCommon = (LinearLayout) rootView;

      id = R.id.tvCountryName;
      TextView tvCountryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      return new ItemSelectCountryCommonBinding((LinearLayout) rootView, ivCountry, ivCountrySelect,
          llCountryCommon, tvCountryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
