/*
 * Holds typed references to the views of the dialog_unmatched_select_country layout, whose root is
 * a LinearLayout. inflate builds the tree and passes its root to bind, which looks up each
 * required child by id and either returns the filled binding or throws naming the first missing
 * view. The object only stores the references and keeps no other state.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeEditText;

public final class DialogUnmatchedSelectCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout countryListContainer;

  @NonNull
  public final TextView countrySelectedTitle;

  @NonNull
  public final WPTShapeEditText etSearch;

  @NonNull
  public final FancyImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so bind is the only way to create an instance; no argument is checked here.
   */
  private DialogUnmatchedSelectCountryBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout countryListContainer, @NonNull TextView countrySelectedTitle,
      @NonNull WPTShapeEditText etSearch, @NonNull FancyImageView ivClose,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.countryListContainer = countryListContainer;
    this.countrySelectedTitle = countrySelectedTitle;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnmatchedSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnmatchedSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root; parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_unmatched_select_country, parent, false);
    // A true flag with a null parent makes this addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root LinearLayout of this layout; otherwise the cast at the end throws
   * ClassCastException. A child found by id but of another class throws ClassCastException on
   * assignment.
   */
  @NonNull
  public static DialogUnmatchedSelectCountryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it holding the id of the first view, in
    // this order, that was not found.
    missingId: {
      id = R.id.countryListContainer;
      ConstraintLayout countryListContainer = ViewBindings.findChildViewById(rootView, id);
      if (countryListContainer == null) {
        break missingId;
      }

      id = R.id.countrySelectedTitle;
      TextView countrySelectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (countrySelectedTitle == null) {
        break missingId;
      }

      id = R.id.etSearch;
      WPTShapeEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClose;
      FancyImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded.
      return new DialogUnmatchedSelectCountryBinding((LinearLayout) rootView, countryListContainer,
          countrySelectedTitle, etSearch, ivClose, recyclerView);
    }
    // Example: if etSearch is absent, id still equals R.id.etSearch, and the message ends with its
    // full resource name ending in id/etSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
