/*
 * Wraps the item_phone_country layout in one object whose final fields point at its four child
 * views, so callers reach them without their own id lookups. Both inflate overloads end in bind,
 * which can also be called on a root inflated elsewhere. bind checks the children in a fixed order
 * and then either builds the holder through the private constructor or throws, naming the first id
 * it could not find.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ItemPhoneCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPhoneCountry;

  @NonNull
  public final Space space;

  @NonNull
  public final View tvLine;

  @NonNull
  public final TextView tvPhoneCountry;

  private ItemPhoneCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPhoneCountry, @NonNull Space space, @NonNull View tvLine,
      @NonNull TextView tvPhoneCountry) {
    this.rootView = rootView;
    this.ivPhoneCountry = ivPhoneCountry;
    this.space = space;
    this.tvLine = tvLine;
    this.tvPhoneCountry = tvPhoneCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when a parent is given. The parent then
    // only supplies layout params, and the inflater returns the layout root itself, which bind
    // needs. With attachToParent true the parent must be non-null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.item_phone_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneCountryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the id
    // that failed. For example, if ivPhoneCountry is found but space is not, the message names
    // space.
    missingId: {
      id = R.id.ivPhoneCountry;
      ImageView ivPhoneCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneCountry == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvLine;
      View tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvPhoneCountry;
      TextView tvPhoneCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCountry == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type makes
      // bind throw ClassCastException.
      return new ItemPhoneCountryBinding((ConstraintLayout) rootView, ivPhoneCountry, space, tvLine,
          tvPhoneCountry);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
