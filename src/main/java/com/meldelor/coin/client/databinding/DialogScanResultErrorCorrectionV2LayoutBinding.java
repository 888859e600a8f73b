/*
 * Binds the dialog_scan_result_error_correction_v2_layout layout to six children under a
 * ConstraintLayout root: etDes, etLine, tvDesContent, tvSubmit, wtvNo and wtvYes. inflate expands
 * the layout and optionally adds it to a parent, then passes the root to bind. bind finds each
 * child by ID and constructs the binding only after all six are found, throwing for the first one
 * that is absent.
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
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogScanResultErrorCorrectionV2LayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etDes;

  /**
   * Declared as plain View, so any view type with ID et_line satisfies the lookup in bind.
   */
  @NonNull
  public final View etLine;

  @NonNull
  public final TextView tvDesContent;

  @NonNull
  public final WPTShapeTextView tvSubmit;

  @NonNull
  public final WPTShapeTextView wtvNo;

  @NonNull
  public final WPTShapeTextView wtvYes;

  private DialogScanResultErrorCorrectionV2LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etDes, @NonNull View etLine, @NonNull TextView tvDesContent,
      @NonNull WPTShapeTextView tvSubmit, @NonNull WPTShapeTextView wtvNo,
      @NonNull WPTShapeTextView wtvYes) {
    this.rootView = rootView;
    this.etDes = etDes;
    this.etLine = etLine;
    this.tvDesContent = tvDesContent;
    this.tvSubmit = tvSubmit;
    this.wtvNo = wtvNo;
    this.wtvYes = wtvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanResultErrorCorrectionV2LayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the result is detached and carries no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanResultErrorCorrectionV2LayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater never attaches; attaching happens only through the
    // addView below. A null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_scan_result_error_correction_v2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanResultErrorCorrectionV2LayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each miss breaks out with id naming that child. For instance, with et_des and et_line
    // present but tv_des_content missing, the exception names tv_des_content and the remaining
    // three children are not searched.
    missingId: {
      id = R.id.et_des;
      EditText etDes = ViewBindings.findChildViewById(rootView, id);
      if (etDes == null) {
        break missingId;
      }

      id = R.id.et_line;
      View etLine = ViewBindings.findChildViewById(rootView, id);
      if (etLine == null) {
        break missingId;
      }

      id = R.id.tv_des_content;
      TextView tvDesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDesContent == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      WPTShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.wtvNo;
      WPTShapeTextView wtvNo = ViewBindings.findChildViewById(rootView, id);
      if (wtvNo == null) {
        break missingId;
      }

      id = R.id.wtvYes;
      WPTShapeTextView wtvYes = ViewBindings.findChildViewById(rootView, id);
      if (wtvYes == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise bind fails with
      // ClassCastException rather than the missing-view message.
      return new DialogScanResultErrorCorrectionV2LayoutBinding((ConstraintLayout) rootView, etDes,
          etLine, tvDesContent, tvSubmit, wtvNo, wtvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
