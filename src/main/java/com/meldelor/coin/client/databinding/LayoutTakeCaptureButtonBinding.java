/*
 * Binds the layout_take_capture_button tree, a FrameLayout with a background ImageView and an
 * AppCompatImageView, into an object with final references to both. inflate builds the views
 * detached, adds the root to parent only on request, then calls bind. bind finds backgroundView
 * before ivCapture and throws, naming the first one missing.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class LayoutTakeCaptureButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundView;

  @NonNull
  public final AppCompatImageView ivCapture;

  private LayoutTakeCaptureButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backgroundView, @NonNull AppCompatImageView ivCapture) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.ivCapture = ivCapture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTakeCaptureButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTakeCaptureButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attachToParent false lets the inflated root get layout params
    // suited to that parent without being added to it yet.
    View root = inflater.inflate(R.layout.layout_take_capture_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTakeCaptureButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backgroundView;
      ImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.ivCapture;
      AppCompatImageView ivCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivCapture == null) {
        break missingId;
      }

      // Casting to FrameLayout requires the layout's root to be a FrameLayout. The ivCapture field
      // keeps the AppCompatImageView type, so its compat methods stay available without a cast.
      return new LayoutTakeCaptureButtonBinding((FrameLayout) rootView, backgroundView, ivCapture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
