/*
 * Binds a country choice row that has a selection icon and a country name. inflate creates the
 * layout and delegates to bind. bind finds the icon, then takes the root itself as
 * llCountryCommon, then finds the name, and throws with the first id not found. The root must be a
 * LinearLayout.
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

public final class ItemUnmatchedSelectCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCountrySelect;

  /**
   * This is the root view under a second name, the same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout llCountryCommon;

  @NonNull
  public final TextView tvCountryName;

  private ItemUnmatchedSelectCountryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCountrySelect, @NonNull LinearLayout llCountryCommon,
      @NonNull TextView tvCountryName) {
    this.rootView = rootView;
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
  public static ItemUnmatchedSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built without a container, so its layout parameters apply only once the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnmatchedSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_unmatched_select_country, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnmatchedSelectCountryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the exception code with id still
    // naming the absent view.
    missingId: {
      id = R.id.ivCountrySelect;
      ImageView ivCountrySelect = ViewBindings.findChildViewById(rootView, id);
      if (ivCountrySelect == null) {
        break missingId;
      }

      // This cast follows the icon check, so a missing ivCountrySelect is reported even if the
      // root has the wrong type.
      LinearLayout llCountryCommon = (LinearLayout) rootView;

      id = R.id.tvCountryName;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      return new ItemUnmatchedSelectCountryBinding((LinearLayout) rootView, ivCountrySelect,
          llCountryCommon, tvCountryName);
    }
    // For example, a layout without tvCountryName produces a message ending in its
    // package:id/tvCountryName resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
