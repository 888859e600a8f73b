/*
 * Binds the views of the activity_contact_us layout to typed fields: four LinearLayout rows and
 * four TextViews under a LinearLayout root. Either inflate overload inflates the layout and passes
 * its root to bind. bind looks up each child by ID in field order and throws on the first absent
 * one, so a returned binding always has every field set.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ActivityContactUsBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to LinearLayout there; getRoot returns it as is.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llFacebook;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llWhatsApp;

  @NonNull
  public final TextView tvFacebook;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private; reached only from bind after all eight lookups have succeeded.
   */
  private ActivityContactUsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llFacebook, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llWhatsApp, @NonNull TextView tvFacebook, @NonNull TextView tvFeedback,
      @NonNull TextView tvMail, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.llEmail = llEmail;
    this.llFacebook = llFacebook;
    this.llFeedback = llFeedback;
    this.llWhatsApp = llWhatsApp;
    this.tvFacebook = tvFacebook;
    this.tvFeedback = tvFeedback;
    this.tvMail = tvMail;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the root itself, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; the inflater is told not to attach, and the
    // check below does it instead.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    // Requires a non-null parent when true; the view is added before bind, so it stays attached
    // even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // Ordering fixes which ID the error names: with llEmail and tvPhone both absent, only llEmail
    // is reported.
    missingId: {
      id = R.id.llEmail;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llFacebook;
      LinearLayout llFacebook = ViewBindings.findChildViewById(rootView, id);
      if (llFacebook == null) {
        break missingId;
      }

      id = R.id.llFeedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.llWhatsApp;
      LinearLayout llWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (llWhatsApp == null) {
        break missingId;
      }

      id = R.id.tvFacebook;
      TextView tvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvMail;
      TextView tvMail = ViewBindings.findChildViewById(rootView, id);
      if (tvMail == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ActivityContactUsBinding((LinearLayout) rootView, llEmail, llFacebook, llFeedback,
          llWhatsApp, tvFacebook, tvFeedback, tvMail, tvPhone);
    }
    // Converts the numeric ID of the first failed lookup into its resource name so the message is
    // readable, for example one ending in id/tvMail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
