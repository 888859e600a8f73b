/*
 * Binds R.layout.dialog_international_shipping to typed fields: a close image, a submit view, a
 * title text and the root layout. inflate builds the layout and passes its root to bind. bind
 * searches for three child views and reuses the root as dialogDeleteAddressContainer. It throws on
 * the first view it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogInternationalShippingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  /**
   * Same object as rootView; bind fills it from the root, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout dialogDeleteAddressContainer;

  @NonNull
  public final WPTShapeTextView dialogSubmit;

  @NonNull
  public final TextView dialogTitle;

  private DialogInternationalShippingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogClose, @NonNull ConstraintLayout dialogDeleteAddressContainer,
      @NonNull WPTShapeTextView dialogSubmit, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogDeleteAddressContainer = dialogDeleteAddressContainer;
    this.dialogSubmit = dialogSubmit;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInternationalShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInternationalShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, not the parent, so bind receives
    // the right view.
    View root = inflater.inflate(R.layout.dialog_international_shipping, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInternationalShippingBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.dialogClose;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      // No id is checked for this field because the root itself fills it. A root that is not a
      // ConstraintLayout throws ClassCastException here, but only after dialogClose was found.
      ConstraintLayout dialogDeleteAddressContainer = (ConstraintLayout) rootView;

      id = R.id.dialogSubmit;
      WPTShapeTextView dialogSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubmit == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // rootView and dialogDeleteAddressContainer end up referring to the same view.
      return new DialogInternationalShippingBinding((ConstraintLayout) rootView, dialogClose,
          dialogDeleteAddressContainer, dialogSubmit, dialogTitle);
    }
    // If dialogSubmit is missing, id was last set to R.id.dialogSubmit, so the message names that
    // view even though dialogTitle was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
