/*
 * Turns the dialog_pay_method layout into typed references to its seven inner views. These are a
 * close icon, two nested ConstraintLayouts, a RecyclerView, a title, a price text and a submit
 * button. inflate creates the tree and hands the root to bind, which resolves each view by ID in a
 * fixed order. bind then either builds the binding or throws for the first view that is absent.
 * The binding keeps only references; it configures none of the views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogPayMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final ConstraintLayout dialogPayContainer;

  /**
   * bind only fetches this RecyclerView; nothing here sets a layout manager or adapter, so the
   * caller must do both before any rows appear.
   */
  @NonNull
  public final RecyclerView dialogPayMethodRv;

  @NonNull
  public final TextView dialogPayMethodTitle;

  @NonNull
  public final WPTShapeTextView dialogPaySubmit;

  @NonNull
  public final ConstraintLayout dialogPaySubmitContainer;

  @NonNull
  public final TextView dialogPrice;

  private DialogPayMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogClose, @NonNull ConstraintLayout dialogPayContainer,
      @NonNull RecyclerView dialogPayMethodRv, @NonNull TextView dialogPayMethodTitle,
      @NonNull WPTShapeTextView dialogPaySubmit,
      @NonNull ConstraintLayout dialogPaySubmitContainer, @NonNull TextView dialogPrice) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogPayContainer = dialogPayContainer;
    this.dialogPayMethodRv = dialogPayMethodRv;
    this.dialogPayMethodTitle = dialogPayMethodTitle;
    this.dialogPaySubmit = dialogPaySubmit;
    this.dialogPaySubmitContainer = dialogPaySubmitContainer;
    this.dialogPrice = dialogPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and false, yielding a detached root that the
    // caller must attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so that a non-null parent contributes layout params
    // only; attaching is done explicitly just below.
    View root = inflater.inflate(R.layout.dialog_pay_method, parent, false);
    if (attachToParent) {
      // A true attachToParent paired with a null parent throws NullPointerException here, so that
      // combination is not allowed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the ID before searching, so that after a break id names the view that was
      // missing. With seven lookups, a layout lacking only dialogPrice passes the first six checks
      // and reports dialogPrice.
      id = R.id.dialogClose;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialogPayContainer;
      // Variable types drive the generic lookup, so a view found under this ID but of another
      // class throws ClassCastException instead of the missing-view error.
      ConstraintLayout dialogPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogPayContainer == null) {
        break missingId;
      }

      id = R.id.dialogPayMethodRv;
      RecyclerView dialogPayMethodRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogPayMethodRv == null) {
        break missingId;
      }

      id = R.id.dialogPayMethodTitle;
      TextView dialogPayMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogPayMethodTitle == null) {
        break missingId;
      }

      id = R.id.dialogPaySubmit;
      WPTShapeTextView dialogPaySubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogPaySubmit == null) {
        break missingId;
      }

      id = R.id.dialogPaySubmitContainer;
      ConstraintLayout dialogPaySubmitContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogPaySubmitContainer == null) {
        break missingId;
      }

      id = R.id.dialogPrice;
      TextView dialogPrice = ViewBindings.findChildViewById(rootView, id);
      if (dialogPrice == null) {
        break missingId;
      }

      // Only reached if none of the seven lookups broke out; the root must itself be a
      // ConstraintLayout for this cast to succeed.
      return new DialogPayMethodBinding((ConstraintLayout) rootView, dialogClose,
          dialogPayContainer, dialogPayMethodRv, dialogPayMethodTitle, dialogPaySubmit,
          dialogPaySubmitContainer, dialogPrice);
    }
    // Converts the last attempted ID into its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
