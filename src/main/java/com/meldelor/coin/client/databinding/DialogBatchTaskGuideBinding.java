/*
 * Binds the dialog_batch_task_guide layout to a Lottie animation view, the app's shape text view
 * and a plain TextView under a ConstraintLayout root. inflate creates the layout and delegates to
 * bind, which returns a fully populated instance or throws naming the first absent id.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogBatchTaskGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final WPTShapeTextView tvConfig;

  @NonNull
  public final TextView tvDialogContent;

  /**
   * Called only from bind once all three lookups have succeeded.
   */
  private DialogBatchTaskGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieView, @NonNull WPTShapeTextView tvConfig,
      @NonNull TextView tvDialogContent) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.tvConfig = tvConfig;
    this.tvDialogContent = tvDialogContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBatchTaskGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is used, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatchTaskGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the root is attached only by the addView below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_batch_task_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatchTaskGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A null result breaks here to the throw with id holding the missing view's id; the checks run
    // lottieView, tvConfig, tvDialogContent in that order.
    missingId: {
      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tvConfig;
      WPTShapeTextView tvConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvConfig == null) {
        break missingId;
      }

      id = R.id.tvDialogContent;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new DialogBatchTaskGuideBinding((ConstraintLayout) rootView, lottieView, tvConfig,
          tvDialogContent);
    }
    // Resolves the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
