/*
 * Wraps the dialog_camera_auto layout, whose root ConstraintLayout is exposed twice, through
 * getRoot and as the container field, next to one FancySwitch child. inflate creates the tree, and
 * bind checks for the switch before building the holder.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.widget.FancySwitch;

public final class DialogCameraAutoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view; bind fills it by casting rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FancySwitch fancySwitch;

  private DialogCameraAutoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FancySwitch fancySwitch) {
    this.rootView = rootView;
    this.container = container;
    this.fancySwitch = fancySwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraAutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_camera_auto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraAutoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // The root is cast instead of searched for, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id check.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fancySwitch;
      // The switch is the only required child, so it is the only id that can appear in the
      // missing-view message.
      FancySwitch fancySwitch = ViewBindings.findChildViewById(rootView, id);
      if (fancySwitch == null) {
        break missingId;
      }

      return new DialogCameraAutoBinding((ConstraintLayout) rootView, container, fancySwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
