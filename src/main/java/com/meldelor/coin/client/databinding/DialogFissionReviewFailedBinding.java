/*
 * Exposes the views of an inflated dialog_fission_review_failed tree as fields. inflate reads the
 * layout detached, attaches the root to the parent only when asked and calls bind. bind finds each
 * child by ID and throws a NullPointerException carrying the resource name of the first one it
 * cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

/**
 * Binds R.layout.dialog_fission_review_failed (FissionReviewFailedDialog): the rejection text, the
 * vote button and the cancel icon.
 */
public final class DialogFissionReviewFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvVote;

  private DialogFissionReviewFailedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCancel, @NonNull TextView tvContent, @NonNull TextView tvVote) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tvContent = tvContent;
    this.tvVote = tvVote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFissionReviewFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFissionReviewFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the parent only supplies layout params; addView does the
    // attaching.
    View root = inflater.inflate(R.layout.dialog_fission_review_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFissionReviewFailedBinding bind(@NonNull View rootView) {
    // The first child view that is not found ends the block, and its ID is reported.
    int id;
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // Lookups run in the order ivCancel, tvContent, tvVote, so if two of these views are absent,
      // the earlier one is named in the error.
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvVote;
      TextView tvVote = ViewBindings.findChildViewById(rootView, id);
      if (tvVote == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
      return new DialogFissionReviewFailedBinding((ConstraintLayout) rootView, ivCancel, tvContent, tvVote);
    }
    // getResourceName converts the ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
