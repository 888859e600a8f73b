/*
 * Binds the views of the activity_batch_verify_completed layout to typed fields, so callers reach
 * them without repeated lookups. Either inflate overload inflates the layout and hands the root to
 * bind. A caller that already holds an inflated root can call bind directly. bind finds each
 * required child by id and builds the instance, or throws if any child is absent, so every public
 * field is non-null once a binding exists.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.lihang.ShadowLayout;

public final class ActivityBatchVerifyCompletedBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind casts whatever view it is
   * given to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivSuccessTips;

  @NonNull
  public final ShadowLayout slSuccessTips;

  @NonNull
  public final TextView tvPassCount;

  @NonNull
  public final TextView tvSuccessTips;

  @NonNull
  public final TextView tvUnPassCount;

  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final View viewWhiteBg;

  /**
   * The constructor is private, so instances come only from bind, after all eight lookups have
   * succeeded.
   */
  private ActivityBatchVerifyCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivSuccessTips,
      @NonNull ShadowLayout slSuccessTips, @NonNull TextView tvPassCount,
      @NonNull TextView tvSuccessTips, @NonNull TextView tvUnPassCount, @NonNull View viewStatusBar,
      @NonNull View viewWhiteBg) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSuccessTips = ivSuccessTips;
    this.slSuccessTips = slSuccessTips;
    this.tvPassCount = tvPassCount;
    this.tvSuccessTips = tvSuccessTips;
    this.tvUnPassCount = tvUnPassCount;
    this.viewStatusBar = viewStatusBar;
    this.viewWhiteBg = viewWhiteBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchVerifyCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchVerifyCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root gets layout params generated from
    // that container; attaching, if asked for, is done separately just below.
    View root = inflater.inflate(R.layout.activity_batch_verify_completed, parent, false);
    // A true attachToParent requires a non-null parent; with null, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchVerifyCompletedBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported after the block.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, leaving id set to
    // the id just tried; e.g. if ivBack is found but ivSuccessTips is not, id holds
    // R.id.ivSuccessTips when control reaches the throw.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSuccessTips;
      ImageView ivSuccessTips = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessTips == null) {
        break missingId;
      }

      id = R.id.slSuccessTips;
      ShadowLayout slSuccessTips = ViewBindings.findChildViewById(rootView, id);
      if (slSuccessTips == null) {
        break missingId;
      }

      id = R.id.tvPassCount;
      TextView tvPassCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPassCount == null) {
        break missingId;
      }

      id = R.id.tvSuccessTips;
      TextView tvSuccessTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTips == null) {
        break missingId;
      }

      id = R.id.tvUnPassCount;
      TextView tvUnPassCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnPassCount == null) {
        break missingId;
      }

      id = R.id.viewStatusBar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      id = R.id.viewWhiteBg;
      View viewWhiteBg = ViewBindings.findChildViewById(rootView, id);
      if (viewWhiteBg == null) {
        break missingId;
      }

      // Reached only when every child was found; the cast throws ClassCastException if the root
      // given to bind is not a ConstraintLayout.
      return new ActivityBatchVerifyCompletedBinding((ConstraintLayout) rootView, ivBack,
          ivSuccessTips, slSuccessTips, tvPassCount, tvSuccessTips, tvUnPassCount, viewStatusBar,
          viewWhiteBg);
    }
    // getResourceName turns the numeric id into its resource name for the message, such as
    // "com.meldelor.coin.client:id/ivBack".
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view in lookup order, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
