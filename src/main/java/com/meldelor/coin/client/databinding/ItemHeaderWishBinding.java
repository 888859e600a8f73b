/*
 * Wraps the item_header_wish layout, a ConstraintLayout root with one ImageView named
 * ivOfficialSeries. The inflate overloads inflate the layout and delegate to bind. bind returns
 * the holder when the image view is present among the root's children and otherwise throws naming
 * its id.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ItemHeaderWishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOfficialSeries;

  private ItemHeaderWishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOfficialSeries) {
    this.rootView = rootView;
    this.ivOfficialSeries = ivOfficialSeries;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderWishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_header_wish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderWishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivOfficialSeries;
      ImageView ivOfficialSeries = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialSeries == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException if the view passed
      // to bind has another type.
      return new ItemHeaderWishBinding((ConstraintLayout) rootView, ivOfficialSeries);
    }
    // Only one id is checked, so when this line runs the message always names ivOfficialSeries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
