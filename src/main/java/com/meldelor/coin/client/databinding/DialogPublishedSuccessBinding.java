/*
 * Binds the dialog_published_success layout, whose root is a LinearLayout, to typed fields for a
 * close image and two shape text views. inflate builds the tree and delegates to bind, which
 * resolves the three children by ID and constructs the holder. getRoot returns the root.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogPublishedSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final WPTShapeTextView tvAgain;

  @NonNull
  public final WPTShapeTextView tvShare;

  private DialogPublishedSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull WPTShapeTextView tvAgain, @NonNull WPTShapeTextView tvShare) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tvAgain = tvAgain;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublishedSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublishedSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the view to it is done separately so
    // that bind gets the inflated root, not the parent.
    View root = inflater.inflate(R.layout.dialog_published_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublishedSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it still holds the ID that failed. For
    // example, if tvAgain is absent, ivCancel was already found and the exception names tvAgain.
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tvAgain;
      WPTShapeTextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tvShare;
      WPTShapeTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new DialogPublishedSuccessBinding((LinearLayout) rootView, ivCancel, tvAgain, tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
