/*
 * Binds the dialog_scan_result_error_correction_layout layout to eight children under a
 * ConstraintLayout root. The children are an EditText etDes, a plain View etLine, a close image, a
 * description text, a submit text view, a title, and wtvNo and wtvYes. inflate expands the layout,
 * optionally adds it to a parent, and passes the root to bind. bind resolves the children in a
 * fixed order and only then builds the binding, so every public field is non-null once a binding
 * exists.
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
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogScanResultErrorCorrectionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etDes;

  /**
   * Typed only as View, so this field offers no widget-specific methods, and the bind lookup
   * accepts any view type at et_line.
   */
  @NonNull
  public final View etLine;

  @NonNull
  public final FancyImageView icClose;

  @NonNull
  public final TextView tvDesContent;

  @NonNull
  public final WPTShapeTextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WPTShapeTextView wtvNo;

  @NonNull
  public final WPTShapeTextView wtvYes;

  private DialogScanResultErrorCorrectionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etDes, @NonNull View etLine, @NonNull FancyImageView icClose,
      @NonNull TextView tvDesContent, @NonNull WPTShapeTextView tvSubmit,
      @NonNull TextView tvTitle, @NonNull WPTShapeTextView wtvNo, @NonNull WPTShapeTextView wtvYes) {
    this.rootView = rootView;
    this.etDes = etDes;
    this.etLine = etLine;
    this.icClose = icClose;
    this.tvDesContent = tvDesContent;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.wtvNo = wtvNo;
    this.wtvYes = wtvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanResultErrorCorrectionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is created without container layout parameters and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanResultErrorCorrectionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. attachToRoot stays false and addView below
    // attaches the view, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_scan_result_error_correction_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanResultErrorCorrectionLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The lookups use snake_case IDs such as et_des and ic_close while the fields are camelCase,
    // so renaming an ID in the layout means changing the lookup here. A break from this labelled
    // block skips the constructor call and lands on the shared error path.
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

      id = R.id.ic_close;
      FancyImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // If all earlier children exist but wtvNo is absent, id is R.id.wtvNo when the block is
      // left, and wtvYes is never searched.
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

      return new DialogScanResultErrorCorrectionLayoutBinding((ConstraintLayout) rootView, etDes,
          etLine, icClose, tvDesContent, tvSubmit, tvTitle, wtvNo, wtvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
