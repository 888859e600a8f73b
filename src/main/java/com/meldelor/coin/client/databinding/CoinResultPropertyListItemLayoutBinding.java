/*
 * Binds the coin_result_property_list_item_layout layout, a LinearLayout root holding an image and
 * two text views, to typed fields. inflate creates the views and hands the root to bind. bind
 * finds each child by id and fails with a NullPointerException naming the first one that is
 * absent. The llRoot field is not looked up; it is the root itself.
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

public final class CoinResultPropertyListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCountryType;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private CoinResultPropertyListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCountryType, @NonNull LinearLayout llRoot, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCountryType = ivCountryType;
    this.llRoot = llRoot;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinResultPropertyListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinResultPropertyListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the item root. With attachToParent true, the caller
    // must pass a non-null parent.
    View root = inflater.inflate(R.layout.coin_result_property_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinResultPropertyListItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ivCountryType;
      ImageView ivCountryType = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryType == null) {
        break missingId;
      }

      // llRoot takes the root view directly rather than through a child search, so rootView and
      // llRoot refer to the same object and this step can never report a missing view. A root that
      // is not a LinearLayout throws ClassCastException here, before tvContent and tvTitle are
      // searched.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CoinResultPropertyListItemLayoutBinding((LinearLayout) rootView, ivCountryType,
          llRoot, tvContent, tvTitle);
    }
    // id still holds the last id searched, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
