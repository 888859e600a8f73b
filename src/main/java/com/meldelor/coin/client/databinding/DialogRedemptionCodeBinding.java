/*
 * Ties the dialog_redemption_code layout to typed references for an EditText, two icons, a
 * ConstraintLayout container, a shaped submit TextView and a title. Both inflate overloads produce
 * the root and call bind. bind finds the six children in a fixed order and throws a
 * NullPointerException naming the first missing ID; otherwise it casts the root to
 * WPTShapeConstraintLayout and builds the binding.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogRedemptionCodeBinding implements ViewBinding {
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  @NonNull
  public final EditText editName;

  @NonNull
  public final ImageView evCancel;

  @NonNull
  public final FancyImageView ivClose;

  @NonNull
  public final ConstraintLayout llEditName;

  @NonNull
  public final WPTShapeTextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private DialogRedemptionCodeBinding(@NonNull WPTShapeConstraintLayout rootView,
      @NonNull EditText editName, @NonNull ImageView evCancel, @NonNull FancyImageView ivClose,
      @NonNull ConstraintLayout llEditName, @NonNull WPTShapeTextView tvSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editName = editName;
    this.evCancel = evCancel;
    this.ivClose = ivClose;
    this.llEditName = llEditName;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root cast in bind; every public field refers to one of its descendants.
   */
  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedemptionCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no layout parameters are derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedemptionCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_redemption_code, parent, false);
    // Attachment happens only here and only when requested; parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedemptionCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups start from rootView's children; a view whose ID sits on the root itself would not
      // be found and would end in the missing-ID error.
      id = R.id.editName;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.evCancel;
      ImageView evCancel = ViewBindings.findChildViewById(rootView, id);
      if (evCancel == null) {
        break missingId;
      }

      id = R.id.ivClose;
      FancyImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llEditName;
      ConstraintLayout llEditName = ViewBindings.findChildViewById(rootView, id);
      if (llEditName == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      WPTShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens here, after every child lookup, so it is the last check that can
      // fail.
      return new DialogRedemptionCodeBinding((WPTShapeConstraintLayout) rootView, editName, evCancel,
          ivClose, llEditName, tvSubmit, tvTitle);
    }
    // Every break follows an id assignment, so the name looked up here always belongs to the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
