/*
 * Holds typed references to the views of the country and language setting list layout, so callers
 * reach them without repeated lookups. Both inflate methods end in bind, and bind can also be
 * called on a root that is already inflated. bind resolves the six required children by ID in a
 * fixed order and builds an instance only when all of them are found; otherwise it throws, naming
 * the first ID it could not find. Every field is final and points into the one view tree that
 * getRoot returns.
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

public final class ActivityCountryLanguageSettingListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final View statusBarSpan;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvLanguage;

  private ActivityCountryLanguageSettingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llTitle, @NonNull RecyclerView rvLanguage,
      @NonNull View statusBarSpan, @NonNull TextView tvCancel, @NonNull TextView tvDone,
      @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rvLanguage = rvLanguage;
    this.statusBarSpan = statusBarSpan;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryLanguageSettingListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached anywhere and gets no layout params
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryLanguageSettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so that addView
    // below does the attaching; parent is still passed so the root's layout params suit it. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_country_language_setting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryLanguageSettingListBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break it identifies the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.llTitle;
      ConstraintLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rvLanguage;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.statusBarSpan;
      View statusBarSpan = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpan == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      // The cast assumes the root element is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCountryLanguageSettingListBinding((ConstraintLayout) rootView, llTitle,
          rvLanguage, statusBarSpan, tvCancel, tvDone, tvLanguage);
    }
    // Example: if tvDone is absent, the break leaves id at R.id.tvDone and the message ends with
    // its full resource name, of the form package:id/tvDone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
