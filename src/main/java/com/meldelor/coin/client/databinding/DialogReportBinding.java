/*
 * Ties the dialog_report layout to typed references for a shaped description EditText, a close
 * icon, a TextView and a shaped submit TextView. inflate creates the root and defers to bind,
 * which checks the four children in order. The first missing one is reported by resource name in a
 * NullPointerException; otherwise the views are wrapped with the root cast to ConstraintLayout.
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
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeEditText;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogReportBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout, so getRoot gives callers that type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WPTShapeEditText etDescription;

  @NonNull
  public final FancyImageView ivClose;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final WPTShapeTextView tvSubmit;

  /**
   * Each argument arrives already non-null from bind; the constructor does no checking itself.
   */
  private DialogReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull WPTShapeEditText etDescription, @NonNull FancyImageView ivClose,
      @NonNull TextView tvDescribe, @NonNull WPTShapeTextView tvSubmit) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.ivClose = ivClose;
    this.tvDescribe = tvDescribe;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root always comes from the inflater itself, never the parent, because attachment is done
    // separately below.
    View root = inflater.inflate(R.layout.dialog_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null result means the ID is absent from the inflated tree; it ends the block at once,
      // and the later lookups are skipped.
      id = R.id.etDescription;
      WPTShapeEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.ivClose;
      FancyImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      WPTShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new DialogReportBinding((ConstraintLayout) rootView, etDescription, ivClose, tvDescribe,
          tvSubmit);
    }
    // The thrown exception carries only the missing ID's name; no binding is returned for a
    // partial layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
