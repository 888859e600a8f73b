/*
 * Gives typed, non-null references to the views of the dialog_country_years layout: the
 * RecyclerViews dialogCountryRv and dialogYearsRv, the dialogCancel and dialogSubmit texts, and
 * the WPTShapeLinearLayout dialogCountryContainer. The inflate overloads inflate that layout and
 * pass its root to bind. Bind resolves the five children by ID and throws on the first one absent,
 * so a constructed binding has no null field.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;

public final class DialogCountryYearsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  /**
   * Found by ID under the root, unlike the root itself, which bind takes directly from its
   * argument.
   */
  @NonNull
  public final WPTShapeLinearLayout dialogCountryContainer;

  @NonNull
  public final RecyclerView dialogCountryRv;

  @NonNull
  public final TextView dialogSubmit;

  @NonNull
  public final RecyclerView dialogYearsRv;

  private DialogCountryYearsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogCancel, @NonNull WPTShapeLinearLayout dialogCountryContainer,
      @NonNull RecyclerView dialogCountryRv, @NonNull TextView dialogSubmit,
      @NonNull RecyclerView dialogYearsRv) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogCountryContainer = dialogCountryContainer;
    this.dialogCountryRv = dialogCountryRv;
    this.dialogSubmit = dialogSubmit;
    this.dialogYearsRv = dialogYearsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountryYearsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and has no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountryYearsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root; the parent, if any, only
    // contributes LayoutParams.
    View root = inflater.inflate(R.layout.dialog_country_years, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountryYearsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Order of checks: dialogCancel, dialogCountryContainer, dialogCountryRv, dialogSubmit,
      // dialogYearsRv; the first absent one ends the search.
      id = R.id.dialogCancel;
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialogCountryContainer;
      WPTShapeLinearLayout dialogCountryContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogCountryContainer == null) {
        break missingId;
      }

      id = R.id.dialogCountryRv;
      // Typed as RecyclerView; a view with this ID of another type makes this assignment throw
      // ClassCastException.
      RecyclerView dialogCountryRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCountryRv == null) {
        break missingId;
      }

      id = R.id.dialogSubmit;
      TextView dialogSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubmit == null) {
        break missingId;
      }

      id = R.id.dialogYearsRv;
      RecyclerView dialogYearsRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogYearsRv == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new DialogCountryYearsBinding((ConstraintLayout) rootView, dialogCancel,
          dialogCountryContainer, dialogCountryRv, dialogSubmit, dialogYearsRv);
    }
    // Example: with dialogSubmit absent, the first three lookups pass and the message ends with
    // id/dialogSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
