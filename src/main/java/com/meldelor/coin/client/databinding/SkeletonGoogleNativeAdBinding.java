/*
 * Wraps the inflated skeleton_google_native_ad layout in a typed holder, so callers reach its root
 * and its ivTop image without repeated lookups. Both inflate overloads lead into bind. bind finds
 * ivTop among the root's descendants and casts the root to WPTShapeConstraintLayout. If ivTop is
 * missing, binding ends in a NullPointerException that names the resource.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class SkeletonGoogleNativeAdBinding implements ViewBinding {
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivTop;

  private SkeletonGoogleNativeAdBinding(@NonNull WPTShapeConstraintLayout rootView,
      @NonNull RoundedImageView ivTop) {
    this.rootView = rootView;
    this.ivTop = ivTop;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonGoogleNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonGoogleNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its LayoutParams can be generated from the layout's attributes.
    // Attaching is left to the next step, so parent must be non-null whenever attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.skeleton_google_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonGoogleNativeAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivTop;
      RoundedImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      return new SkeletonGoogleNativeAdBinding((WPTShapeConstraintLayout) rootView, ivTop);
    }
    // id still holds the lookup that failed, so the message names that resource rather than a
    // generic failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
