/*
 * Binds the empty-result layout, whose root is a LinearLayout, to an icon, two text views and the
 * root itself under the name llEmptyContent. The one-argument inflate delegates to the
 * three-argument form. That form inflates without attaching, optionally adds the root to the
 * parent, and then runs bind, which throws naming the first required id it cannot find.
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

public final class ActivityCoinRecognitionCameraLayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyContentIcon;

  @NonNull
  public final LinearLayout llEmptyContent;

  @NonNull
  public final TextView tvEmptyContentHint;

  @NonNull
  public final TextView tvEmptyFeedback;

  private ActivityCoinRecognitionCameraLayoutEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmptyContentIcon, @NonNull LinearLayout llEmptyContent,
      @NonNull TextView tvEmptyContentHint, @NonNull TextView tvEmptyFeedback) {
    this.rootView = rootView;
    this.ivEmptyContentIcon = ivEmptyContentIcon;
    this.llEmptyContent = llEmptyContent;
    this.tvEmptyContentHint = tvEmptyContentHint;
    this.tvEmptyFeedback = tvEmptyFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinRecognitionCameraLayoutEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinRecognitionCameraLayoutEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view separately makes inflate return the layout's own root
    // rather than the parent, which bind needs for its cast. parent is still used to supply layout
    // params.
    View root = inflater.inflate(R.layout.activity_coin_recognition_camera_layout_empty, parent, false);
    // Passing attachToParent as true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinRecognitionCameraLayoutEmptyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivEmptyContentIcon;
      ImageView ivEmptyContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyContentIcon == null) {
        break missingId;
      }

      // The root itself serves as llEmptyContent, so it is taken by cast rather than searched for
      // and can never be the missing id. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llEmptyContent = (LinearLayout) rootView;

      id = R.id.tvEmptyContentHint;
      TextView tvEmptyContentHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContentHint == null) {
        break missingId;
      }

      id = R.id.tvEmptyFeedback;
      TextView tvEmptyFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyFeedback == null) {
        break missingId;
      }

      return new ActivityCoinRecognitionCameraLayoutEmptyBinding((LinearLayout) rootView,
          ivEmptyContentIcon, llEmptyContent, tvEmptyContentHint, tvEmptyFeedback);
    }
    // Only reached after a break; id still holds the first failed lookup, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
