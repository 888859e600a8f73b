/*
 * Turns the dialog_pay_pal_information layout, whose root is a WPTShapeLinearLayout, into typed
 * references. These cover two shape-styled edit fields, a close image and a submit button. inflate
 * builds the tree and passes the root to bind, which resolves the four children in a fixed order.
 * bind either returns the binding or throws a NullPointerException that names the first missing
 * view.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeEditText;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogPayPalInformationBinding implements ViewBinding {
  @NonNull
  private final WPTShapeLinearLayout rootView;

  /**
   * The text entered here and in etName is not read by this class; callers read both fields
   * directly after binding.
   */
  @NonNull
  public final WPTShapeEditText etEmail;

  @NonNull
  public final WPTShapeEditText etName;

  @NonNull
  public final FancyImageView ivClose;

  @NonNull
  public final WPTShapeTextView tvSubmit;

  private DialogPayPalInformationBinding(@NonNull WPTShapeLinearLayout rootView,
      @NonNull WPTShapeEditText etEmail, @NonNull WPTShapeEditText etName,
      @NonNull FancyImageView ivClose, @NonNull WPTShapeTextView tvSubmit) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etName = etName;
    this.ivClose = ivClose;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public WPTShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayPalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayPalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching, if requested, happens on the next lines, and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay_pal_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayPalInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because id is set before each search, a break leaves it naming the absent view. If only
      // tvSubmit were missing, three lookups would succeed and the error would name tvSubmit.
      id = R.id.etEmail;
      WPTShapeEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      WPTShapeEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivClose;
      FancyImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      WPTShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Assumes the inflated root is a WPTShapeLinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogPayPalInformationBinding((WPTShapeLinearLayout) rootView, etEmail, etName,
          ivClose, tvSubmit);
    }
    // Only the first missing ID is reported, because the labeled block is left at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
