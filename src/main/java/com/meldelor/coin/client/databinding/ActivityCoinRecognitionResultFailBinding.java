/*
 * Binds the activity_coin_recognition_result_fail layout, a FrameLayout root holding three nested
 * layouts, each with its own binding class: empty, error and unable. For each one, bind finds the
 * nested root by ID and passes it to that class's bind. A missing nested root is reported here,
 * while a child missing inside a nested layout is reported by the nested bind. The outer binding
 * is built only after all three nested bindings exist.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ActivityCoinRecognitionResultFailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * These fields hold nested bindings rather than views; the nested root views are reached through
   * each binding's getRoot.
   */
  @NonNull
  public final ActivityCoinRecognitionCameraLayoutEmptyBinding coinEmpty;

  @NonNull
  public final ActivityCoinRecognitionCameraLayoutErrorBinding coinError;

  @NonNull
  public final ActivityCoinRecognitionCameraLayoutUnableBinding coinUnable;

  private ActivityCoinRecognitionResultFailBinding(@NonNull FrameLayout rootView,
      @NonNull ActivityCoinRecognitionCameraLayoutEmptyBinding coinEmpty,
      @NonNull ActivityCoinRecognitionCameraLayoutErrorBinding coinError,
      @NonNull ActivityCoinRecognitionCameraLayoutUnableBinding coinUnable) {
    this.rootView = rootView;
    this.coinEmpty = coinEmpty;
    this.coinError = coinError;
    this.coinUnable = coinUnable;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinRecognitionResultFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinRecognitionResultFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coin_recognition_result_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinRecognitionResultFailBinding bind(@NonNull View rootView) {
    // Looks up each included layout in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.coinEmpty;
      // Typed as a plain View because it is only handed to the nested binding, which checks its
      // own children.
      View coinEmpty = ViewBindings.findChildViewById(rootView, id);
      if (coinEmpty == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view exception at this point, before coinError
      // is looked up, and that exception passes straight out of this method.
      ActivityCoinRecognitionCameraLayoutEmptyBinding binding_coinEmpty = ActivityCoinRecognitionCameraLayoutEmptyBinding.bind(coinEmpty);

      id = R.id.coinError;
      View coinError = ViewBindings.findChildViewById(rootView, id);
      if (coinError == null) {
        break missingId;
      }
      ActivityCoinRecognitionCameraLayoutErrorBinding binding_coinError = ActivityCoinRecognitionCameraLayoutErrorBinding.bind(coinError);

      id = R.id.coinUnable;
      View coinUnable = ViewBindings.findChildViewById(rootView, id);
      if (coinUnable == null) {
        break missingId;
      }
      ActivityCoinRecognitionCameraLayoutUnableBinding binding_coinUnable = ActivityCoinRecognitionCameraLayoutUnableBinding.bind(coinUnable);

      // The root must be a FrameLayout, or this cast throws a ClassCastException after all three
      // nested bindings have been built.
      return new ActivityCoinRecognitionResultFailBinding((FrameLayout) rootView, binding_coinEmpty,
          binding_coinError, binding_coinUnable);
    }
    // Only a missing nested root reaches this point; failures inside the nested layouts have
    // already been thrown by their own bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
