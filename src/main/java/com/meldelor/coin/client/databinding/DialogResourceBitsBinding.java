/*
 * Binds the dialog_resource_bits layout to typed references. inflate expands the layout,
 * optionally adds it to a parent, then hands the root to bind. bind finds the two ImageView
 * children by ID and builds the binding, which holds the ConstraintLayout root and both children
 * for the caller. If a child is absent, bind ends with a NullPointerException naming that ID.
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

public final class DialogResourceBitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBlindBoxPic;

  @NonNull
  public final ImageView viewClose;

  private DialogResourceBitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBlindBoxPic, @NonNull ImageView viewClose) {
    this.rootView = rootView;
    this.ivBlindBoxPic = ivBlindBoxPic;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResourceBitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResourceBitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout parameters. Attaching
    // is done by the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_resource_bits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResourceBitsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivBlindBoxPic;
      ImageView ivBlindBoxPic = ViewBindings.findChildViewById(rootView, id);
      if (ivBlindBoxPic == null) {
        break missingId;
      }

      id = R.id.viewClose;
      ImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new DialogResourceBitsBinding((ConstraintLayout) rootView, ivBlindBoxPic, viewClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
