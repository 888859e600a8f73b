/*
 * Exposes the freight input field, divider line, price tip and unit label of the
 * dialog_global_freight layout as typed fields of one immutable object. Callers inflate the layout
 * or pass an existing root to bind. bind resolves the four IDs in order. It either returns a fully
 * populated binding or throws a NullPointerException naming the first ID it could not find.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class DialogGlobalFreightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only editable view in this binding; the other three only display content.
   */
  @NonNull
  public final EditText dialogFreight;

  /**
   * Typed as a plain View, so no widget-specific API is available through this field.
   */
  @NonNull
  public final View dialogLine;

  @NonNull
  public final TextView dialogPriceTip;

  @NonNull
  public final TextView freightUnit;

  private DialogGlobalFreightBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText dialogFreight, @NonNull View dialogLine, @NonNull TextView dialogPriceTip,
      @NonNull TextView freightUnit) {
    this.rootView = rootView;
    this.dialogFreight = dialogFreight;
    this.dialogLine = dialogLine;
    this.dialogPriceTip = dialogPriceTip;
    this.freightUnit = freightUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGlobalFreightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGlobalFreightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_global_freight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGlobalFreightBinding bind(@NonNull View rootView) {
    // If dialogFreight and dialogLine are found but dialogPriceTip is not, id is left at
    // R.id.dialogPriceTip and that name appears in the message.
    int id;
    missingId: {
      id = R.id.dialogFreight;
      EditText dialogFreight = ViewBindings.findChildViewById(rootView, id);
      if (dialogFreight == null) {
        break missingId;
      }

      id = R.id.dialogLine;
      View dialogLine = ViewBindings.findChildViewById(rootView, id);
      if (dialogLine == null) {
        break missingId;
      }

      id = R.id.dialogPriceTip;
      TextView dialogPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (dialogPriceTip == null) {
        break missingId;
      }

      id = R.id.freightUnit;
      TextView freightUnit = ViewBindings.findChildViewById(rootView, id);
      if (freightUnit == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a ConstraintLayout.
      return new DialogGlobalFreightBinding((ConstraintLayout) rootView, dialogFreight, dialogLine,
          dialogPriceTip, freightUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
