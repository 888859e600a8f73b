/*
 * Wraps the dialog_check_recognition_limit layout, whose root is a LinearLayout, with typed
 * references to three required child views. inflate builds the layout and hands its root to bind,
 * which finds ivCancel, tvGoogleAd and tvSubscribe in that order and throws, naming the first id
 * that is absent.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogCheckRecognitionLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvGoogleAd;

  @NonNull
  public final WPTShapeTextView tvSubscribe;

  private DialogCheckRecognitionLimitBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCancel, @NonNull TextView tvGoogleAd,
      @NonNull WPTShapeTextView tvSubscribe) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tvGoogleAd = tvGoogleAd;
    this.tvSubscribe = tvSubscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckRecognitionLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: the root gets no parent layout params and is added to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckRecognitionLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.dialog_check_recognition_limit, parent, false);
    // parent is dereferenced only on this path, so it must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckRecognitionLimitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tvGoogleAd;
      TextView tvGoogleAd = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleAd == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      WPTShapeTextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new DialogCheckRecognitionLimitBinding((LinearLayout) rootView, ivCancel, tvGoogleAd,
          tvSubscribe);
    }
    // id still holds the value from the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
