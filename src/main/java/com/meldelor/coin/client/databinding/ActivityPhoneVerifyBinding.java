/*
 * Holds typed references to the views of the activity_phone_verify layout: a ConstraintLayout root
 * with an ImageView, a PasswordEditText, a WPTShapeTextView and five TextViews. Callers either
 * inflate the layout, which then calls bind, or pass an already inflated root straight to bind.
 * bind resolves every child before it builds the object, so a built instance has no null field. A
 * layout lacking any of the eight ids fails with an exception instead of returning a partial
 * binding.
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
import com.meldelor.coin.lib.widgets.PasswordEditText;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ActivityPhoneVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView phoneVerifyClose;

  @NonNull
  public final PasswordEditText phoneVerifyCode;

  @NonNull
  public final TextView phoneVerifyError;

  @NonNull
  public final TextView phoneVerifyExpired;

  @NonNull
  public final TextView phoneVerifyFailed;

  @NonNull
  public final TextView phoneVerifyNumber;

  @NonNull
  public final WPTShapeTextView phoneVerifySubmit;

  @NonNull
  public final TextView phoneVerifyTip;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is already non-null
   * when it is stored.
   */
  private ActivityPhoneVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView phoneVerifyClose, @NonNull PasswordEditText phoneVerifyCode,
      @NonNull TextView phoneVerifyError, @NonNull TextView phoneVerifyExpired,
      @NonNull TextView phoneVerifyFailed, @NonNull TextView phoneVerifyNumber,
      @NonNull WPTShapeTextView phoneVerifySubmit, @NonNull TextView phoneVerifyTip) {
    this.rootView = rootView;
    this.phoneVerifyClose = phoneVerifyClose;
    this.phoneVerifyCode = phoneVerifyCode;
    this.phoneVerifyError = phoneVerifyError;
    this.phoneVerifyExpired = phoneVerifyExpired;
    this.phoneVerifyFailed = phoneVerifyFailed;
    this.phoneVerifyNumber = phoneVerifyNumber;
    this.phoneVerifySubmit = phoneVerifySubmit;
    this.phoneVerifyTip = phoneVerifyTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and without parent-derived
    // layout params, for example to hand to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches the root itself below; passing parent
    // still lets the inflater derive the root's layout params from it. With attachToParent true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_phone_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneVerifyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id whose lookup
    // returned null. The lookup order therefore decides which view is reported when several are
    // absent.
    missingId: {
      id = R.id.phoneVerifyClose;
      ImageView phoneVerifyClose = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifyClose == null) {
        break missingId;
      }

      id = R.id.phoneVerifyCode;
      PasswordEditText phoneVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifyCode == null) {
        break missingId;
      }

      id = R.id.phoneVerifyError;
      TextView phoneVerifyError = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifyError == null) {
        break missingId;
      }

      id = R.id.phoneVerifyExpired;
      TextView phoneVerifyExpired = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifyExpired == null) {
        break missingId;
      }

      id = R.id.phoneVerifyFailed;
      TextView phoneVerifyFailed = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifyFailed == null) {
        break missingId;
      }

      id = R.id.phoneVerifyNumber;
      TextView phoneVerifyNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifyNumber == null) {
        break missingId;
      }

      id = R.id.phoneVerifySubmit;
      WPTShapeTextView phoneVerifySubmit = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifySubmit == null) {
        break missingId;
      }

      id = R.id.phoneVerifyTip;
      TextView phoneVerifyTip = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifyTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, such as a root
      // taken from a different layout that happens to contain these ids.
      return new ActivityPhoneVerifyBinding((ConstraintLayout) rootView, phoneVerifyClose,
          phoneVerifyCode, phoneVerifyError, phoneVerifyExpired, phoneVerifyFailed,
          phoneVerifyNumber, phoneVerifySubmit, phoneVerifyTip);
    }
    // getResourceName returns package:type/entry, so a missing code field yields "Missing required
    // view with ID: <package>:id/phoneVerifyCode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
