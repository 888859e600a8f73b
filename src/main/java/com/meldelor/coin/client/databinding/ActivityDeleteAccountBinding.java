/*
 * Binds the views of the account deletion layout, which has an agreement image, an agreement text
 * and a submit button, to typed final fields. Each inflate overload inflates the layout and passes
 * its root to bind. bind looks up the three children in order and returns an instance only if all
 * three exist; the first missing one is reported by name in a NullPointerException.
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
import com.meldelor.coin.lib.widgets.alt.AltTextView;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final AltTextView tvAgreement;

  @NonNull
  public final WPTShapeTextView tvSubmit;

  private ActivityDeleteAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAgreement,
      @NonNull AltTextView tvAgreement, @NonNull WPTShapeTextView tvSubmit) {
    this.rootView = rootView;
    this.ivAgreement = ivAgreement;
    this.tvAgreement = tvAgreement;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then attaches manually when asked, so bind always receives
    // the inflated root itself and never the parent.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // Updated before every lookup; on failure it still holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.ivAgreement;
      ImageView ivAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreement == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      // AltTextView is requested by generic type; a view of another type under this ID throws
      // ClassCastException instead of being reported as missing.
      AltTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      WPTShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Casting requires the layout root to be a LinearLayout.
      return new ActivityDeleteAccountBinding((LinearLayout) rootView, ivAgreement, tvAgreement,
          tvSubmit);
    }
    // Example: without tvSubmit in the layout, id is R.id.tvSubmit here and the exception message
    // ends in its name, of the form package:id/tvSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
