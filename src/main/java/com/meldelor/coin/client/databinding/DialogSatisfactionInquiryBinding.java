/*
 * Binds the dialog_satisfaction_inquiry layout, whose root is a FrameLayout, to a close image, two
 * WPTShapeTextView choices and a title. inflate expands the layout and optionally adds it to a
 * parent, then delegates to bind. bind resolves every child by ID before calling the private
 * constructor, so a binding exists only when all four children were found.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogSatisfactionInquiryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FancyImageView ivClose;

  @NonNull
  public final WPTShapeTextView tvNotSatisfied;

  @NonNull
  public final WPTShapeTextView tvSatisfied;

  @NonNull
  public final TextView tvTitle;

  private DialogSatisfactionInquiryBinding(@NonNull FrameLayout rootView,
      @NonNull FancyImageView ivClose, @NonNull WPTShapeTextView tvNotSatisfied,
      @NonNull WPTShapeTextView tvSatisfied, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvNotSatisfied = tvNotSatisfied;
    this.tvSatisfied = tvSatisfied;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSatisfactionInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSatisfactionInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is left to addView so that it
    // happens exactly once.
    View root = inflater.inflate(R.layout.dialog_satisfaction_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSatisfactionInquiryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The lookups run in field order and stop at the first miss, so once one child is absent the
    // later ones are never searched.
    missingId: {
      id = R.id.ivClose;
      FancyImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvNotSatisfied;
      WPTShapeTextView tvNotSatisfied = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSatisfied == null) {
        break missingId;
      }

      id = R.id.tvSatisfied;
      WPTShapeTextView tvSatisfied = ViewBindings.findChildViewById(rootView, id);
      if (tvSatisfied == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to FrameLayout requires the layout's root to be that type; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new DialogSatisfactionInquiryBinding((FrameLayout) rootView, ivClose, tvNotSatisfied,
          tvSatisfied, tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, such as one ending in
    // id/tvSatisfied, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
