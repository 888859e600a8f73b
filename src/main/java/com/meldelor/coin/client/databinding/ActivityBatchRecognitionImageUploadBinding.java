/*
 * Binds the activity_batch_recognition_image_upload layout: bind finds nine required children
 * under a ConstraintLayout root and stores them as fields, and the inflate overloads inflate that
 * layout and then delegate to bind. The fields include a CircleProgressBar, two ShadowLayout
 * containers and two plain View instances, viewStatusBar and viewWhiteBg. A returned instance has
 * every field non-null. getRoot returns the root ConstraintLayout.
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
import com.meldelor.coin.lib.widgets.progress.CircleProgressBar;
import com.lihang.ShadowLayout;

/**
 * The fields are final and set only by the private constructor, which bind calls after all nine
 * lookups succeed.
 */
public final class ActivityBatchRecognitionImageUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivSuccessTips;

  @NonNull
  public final CircleProgressBar progressBarImageUpload;

  @NonNull
  public final ShadowLayout slSuccessTips;

  @NonNull
  public final ShadowLayout slUploadProgress;

  @NonNull
  public final TextView tvSuccessSubTips;

  @NonNull
  public final TextView tvSuccessTips;

  /**
   * Typed as plain View, so the lookup accepts a view of any class under this id without a cast
   * failure.
   */
  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final View viewWhiteBg;

  /**
   * Private, so callers cannot pair arbitrary views; bind is the only caller.
   */
  private ActivityBatchRecognitionImageUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivSuccessTips,
      @NonNull CircleProgressBar progressBarImageUpload, @NonNull ShadowLayout slSuccessTips,
      @NonNull ShadowLayout slUploadProgress, @NonNull TextView tvSuccessSubTips,
      @NonNull TextView tvSuccessTips, @NonNull View viewStatusBar, @NonNull View viewWhiteBg) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSuccessTips = ivSuccessTips;
    this.progressBarImageUpload = progressBarImageUpload;
    this.slSuccessTips = slSuccessTips;
    this.slUploadProgress = slUploadProgress;
    this.tvSuccessSubTips = tvSuccessSubTips;
    this.tvSuccessTips = tvSuccessTips;
    this.viewStatusBar = viewStatusBar;
    this.viewWhiteBg = viewWhiteBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchRecognitionImageUploadBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchRecognitionImageUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value the layout root itself rather than the parent; attaching
    // is handled afterwards by addView.
    View root = inflater.inflate(R.layout.activity_batch_recognition_image_upload, parent, false);
    // With true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchRecognitionImageUploadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id and ends in the exception below.
    int id;
    missingId: {
      id = R.id.ivBack;
      // Lookups search below rootView only, and they find nothing if rootView is not a ViewGroup,
      // in which case this first lookup already breaks out.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSuccessTips;
      ImageView ivSuccessTips = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessTips == null) {
        break missingId;
      }

      id = R.id.progressBarImageUpload;
      CircleProgressBar progressBarImageUpload = ViewBindings.findChildViewById(rootView, id);
      if (progressBarImageUpload == null) {
        break missingId;
      }

      id = R.id.slSuccessTips;
      ShadowLayout slSuccessTips = ViewBindings.findChildViewById(rootView, id);
      if (slSuccessTips == null) {
        break missingId;
      }

      id = R.id.slUploadProgress;
      ShadowLayout slUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (slUploadProgress == null) {
        break missingId;
      }

      id = R.id.tvSuccessSubTips;
      TextView tvSuccessSubTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessSubTips == null) {
        break missingId;
      }

      id = R.id.tvSuccessTips;
      TextView tvSuccessTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTips == null) {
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

      // The cast requires the root to be a ConstraintLayout; with all nine children present but
      // another root class, this throws ClassCastException.
      return new ActivityBatchRecognitionImageUploadBinding((ConstraintLayout) rootView, ivBack,
          ivSuccessTips, progressBarImageUpload, slSuccessTips, slUploadProgress, tvSuccessSubTips,
          tvSuccessTips, viewStatusBar, viewWhiteBg);
    }
    // id is the value of the failed lookup; getResourceName yields a package:id/name string, for
    // example one ending in id/slUploadProgress when that container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
