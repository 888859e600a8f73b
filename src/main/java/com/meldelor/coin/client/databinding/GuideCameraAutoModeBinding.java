/*
 * Binds the guide_camera_auto_mode layout, which exposes only its LinearLayout root and no child
 * views. inflate parses the layout, attaches it when asked and hands the root to bind. bind
 * rejects null with a NullPointerException and casts the root, so a root that is not a
 * LinearLayout throws ClassCastException.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldelor.coin.client.R;

public final class GuideCameraAutoModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GuideCameraAutoModeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideCameraAutoModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideCameraAutoModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_camera_auto_mode, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideCameraAutoModeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GuideCameraAutoModeBinding((LinearLayout) rootView);
  }
}
