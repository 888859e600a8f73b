/*
 * Gives typed, non-null references to llBg1 and rvCountryList in the dialog_country_select layout.
 * The inflate overloads inflate that layout and pass its root to bind, which looks up both
 * children by ID and throws naming the first one absent.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;

public final class DialogCountrySelectBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the given view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WPTShapeLinearLayout llBg1;

  @NonNull
  public final RecyclerView rvCountryList;

  private DialogCountrySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull WPTShapeLinearLayout llBg1, @NonNull RecyclerView rvCountryList) {
    this.rootView = rootView;
    this.llBg1 = llBg1;
    this.rvCountryList = rvCountryList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountrySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is neither attached nor given LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountrySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_country_select, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountrySelectBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // llBg1 is checked first, so if both views are missing the message names llBg1 only.
      id = R.id.llBg1;
      WPTShapeLinearLayout llBg1 = ViewBindings.findChildViewById(rootView, id);
      if (llBg1 == null) {
        break missingId;
      }

      id = R.id.rvCountryList;
      RecyclerView rvCountryList = ViewBindings.findChildViewById(rootView, id);
      if (rvCountryList == null) {
        break missingId;
      }

      // Because the cast comes after both lookups, a missing child is reported before a root of
      // the wrong type fails with ClassCastException.
      return new DialogCountrySelectBinding((ConstraintLayout) rootView, llBg1, rvCountryList);
    }
    // id is the ID of the failed lookup, so a missing list gives a message ending
    // id/rvCountryList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
