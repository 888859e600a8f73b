/*
 * Binds the two child views of R.layout.dialog_input_page_num, an edit field and a text view,
 * under a ConstraintLayout root. inflate creates the view tree and passes its root to bind. bind
 * looks up dialogPageEt, then dialogPageTip, and throws on the first one not found.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeEditText;

public final class DialogInputPageNumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WPTShapeEditText dialogPageEt;

  @NonNull
  public final TextView dialogPageTip;

  private DialogInputPageNumBinding(@NonNull ConstraintLayout rootView,
      @NonNull WPTShapeEditText dialogPageEt, @NonNull TextView dialogPageTip) {
    this.rootView = rootView;
    this.dialogPageEt = dialogPageEt;
    this.dialogPageTip = dialogPageTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputPageNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputPageNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself, which bind expects; the parent, if any, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_input_page_num, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, since no null check precedes addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputPageNumBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.dialogPageEt;
      WPTShapeEditText dialogPageEt = ViewBindings.findChildViewById(rootView, id);
      if (dialogPageEt == null) {
        break missingId;
      }

      id = R.id.dialogPageTip;
      TextView dialogPageTip = ViewBindings.findChildViewById(rootView, id);
      if (dialogPageTip == null) {
        break missingId;
      }

      return new DialogInputPageNumBinding((ConstraintLayout) rootView, dialogPageEt,
          dialogPageTip);
    }
    // With both views absent, the first lookup breaks with id equal to R.id.dialogPageEt, so only
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
