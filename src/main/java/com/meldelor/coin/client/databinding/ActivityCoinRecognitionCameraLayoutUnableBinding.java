/*
 * Binds a layout whose root is a LinearLayout with one required TextView, so callers get typed
 * references instead of repeated lookups. Both inflate overloads end in bind, which finds the
 * child once and either returns a binding or throws an exception that names the missing ID. The
 * root LinearLayout is exposed twice, through getRoot and as llUnableContent.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ActivityCoinRecognitionCameraLayoutUnableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llUnableContent;

  @NonNull
  public final TextView tvUnableTips;

  private ActivityCoinRecognitionCameraLayoutUnableBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llUnableContent, @NonNull TextView tvUnableTips) {
    this.rootView = rootView;
    this.llUnableContent = llUnableContent;
    this.tvUnableTips = tvUnableTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinRecognitionCameraLayoutUnableBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinRecognitionCameraLayoutUnableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached (false) so it can be handed to bind. Attaching
    // happens afterwards through addView, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_coin_recognition_camera_layout_unable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinRecognitionCameraLayoutUnableBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    LinearLayout llUnableContent = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvUnableTips;
      TextView tvUnableTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUnableTips == null) {
        break missingId;
      }

      return new ActivityCoinRecognitionCameraLayoutUnableBinding((LinearLayout) rootView,
          llUnableContent, tvUnableTips);
    }
    // getResourceName turns the int ID into its package:id/name form, ending here in
    // id/tvUnableTips, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
