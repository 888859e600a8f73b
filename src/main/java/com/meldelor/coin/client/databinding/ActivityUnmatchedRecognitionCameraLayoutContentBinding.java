/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent and keeps typed
 * references to its two required child views. inflate adds the layout's views to parent and then
 * passes parent to bind, so the binding's root is the caller's own group rather than a new view.
 * bind can also be used on its own for a view that already holds these children.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.recognition.batch.UnmatchedCollectSetInfoView;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;

public final class ActivityUnmatchedRecognitionCameraLayoutContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final UnmatchedCollectSetInfoView collectSetInfoView;

  @NonNull
  public final WPTShapeConstraintLayout shadowCollectSetInfoView;

  private ActivityUnmatchedRecognitionCameraLayoutContentBinding(@NonNull View rootView,
      @NonNull UnmatchedCollectSetInfoView collectSetInfoView,
      @NonNull WPTShapeConstraintLayout shadowCollectSetInfoView) {
    this.rootView = rootView;
    this.collectSetInfoView = collectSetInfoView;
    this.shadowCollectSetInfoView = shadowCollectSetInfoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnmatchedRecognitionCameraLayoutContentBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so parent must already be
    // the container that will own them. Its return value is not kept because bind works from
    // parent.
    inflater.inflate(R.layout.activity_unmatched_recognition_camera_layout_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityUnmatchedRecognitionCameraLayoutContentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. For example, if
    // collectSetInfoView is found but shadowCollectSetInfoView is absent, id holds
    // R.id.shadowCollectSetInfoView when the block exits.
    missingId: {
      id = R.id.collectSetInfoView;
      UnmatchedCollectSetInfoView collectSetInfoView = ViewBindings.findChildViewById(rootView, id);
      if (collectSetInfoView == null) {
        break missingId;
      }

      id = R.id.shadowCollectSetInfoView;
      WPTShapeConstraintLayout shadowCollectSetInfoView = ViewBindings.findChildViewById(rootView, id);
      if (shadowCollectSetInfoView == null) {
        break missingId;
      }

      return new ActivityUnmatchedRecognitionCameraLayoutContentBinding(rootView, collectSetInfoView,
          shadowCollectSetInfoView);
    }
    // Reached only by a break; getResourceName turns the numeric id into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
