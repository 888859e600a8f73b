/*
 * Holds typed references to the base_video_browse_controller_view layout: a FrameLayout root that
 * also serves as flPosterContainer, with one poster ImageView inside. bind needs only that single
 * child lookup and throws naming ivPosterCover when it is absent.
 */
package com.meldelor.coin.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.lib.base.R;

public final class BaseVideoBrowseControllerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPosterContainer;

  @NonNull
  public final ImageView ivPosterCover;

  private BaseVideoBrowseControllerViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flPosterContainer, @NonNull ImageView ivPosterCover) {
    this.rootView = rootView;
    this.flPosterContainer = flPosterContainer;
    this.ivPosterCover = ivPosterCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseVideoBrowseControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseVideoBrowseControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.base_video_browse_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseVideoBrowseControllerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flPosterContainer and rootView are one object, and a root that is not a FrameLayout fails
      // this cast.
      FrameLayout flPosterContainer = (FrameLayout) rootView;

      id = R.id.ivPosterCover;
      ImageView ivPosterCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterCover == null) {
        break missingId;
      }

      return new BaseVideoBrowseControllerViewBinding((FrameLayout) rootView, flPosterContainer,
          ivPosterCover);
    }
    // Only ivPosterCover can be missing here, so id is always R.id.ivPosterCover at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
