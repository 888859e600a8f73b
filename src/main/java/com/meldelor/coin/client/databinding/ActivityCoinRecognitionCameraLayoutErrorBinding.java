/*
 * Binds the error layout, whose root is a LinearLayoutCompat, to a tip icon, a title, three
 * description text views, a feedback text view and the root itself as llErrorContent. Both inflate
 * overloads end in bind. bind checks the required ids in a fixed order, builds the binding only
 * when all are present, and otherwise throws naming the first missing one.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ActivityCoinRecognitionCameraLayoutErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayoutCompat llErrorContent;

  @NonNull
  public final TextView tvDes1;

  @NonNull
  public final TextView tvDes2;

  @NonNull
  public final TextView tvDes3;

  @NonNull
  public final TextView tvErrorFeedback;

  @NonNull
  public final TextView tvErrorTitle;

  private ActivityCoinRecognitionCameraLayoutErrorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivTips, @NonNull LinearLayoutCompat llErrorContent,
      @NonNull TextView tvDes1, @NonNull TextView tvDes2, @NonNull TextView tvDes3,
      @NonNull TextView tvErrorFeedback, @NonNull TextView tvErrorTitle) {
    this.rootView = rootView;
    this.ivTips = ivTips;
    this.llErrorContent = llErrorContent;
    this.tvDes1 = tvDes1;
    this.tvDes2 = tvDes2;
    this.tvDes3 = tvDes3;
    this.tvErrorFeedback = tvErrorFeedback;
    this.tvErrorTitle = tvErrorTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinRecognitionCameraLayoutErrorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is created without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinRecognitionCameraLayoutErrorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the returned view the layout's own root.
    // bind needs that root because it casts it to LinearLayoutCompat.
    View root = inflater.inflate(R.layout.activity_coin_recognition_camera_layout_error, parent, false);
    // Passing attachToParent as true requires a non-null parent; a null one throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinRecognitionCameraLayoutErrorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The field is named ivTips but the resource id is iv_tips, so an error message for this
      // view shows iv_tips.
      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      // The root doubles as llErrorContent, so no lookup can fail for it. A root of another class
      // throws ClassCastException here instead of producing a missing-id message.
      LinearLayoutCompat llErrorContent = (LinearLayoutCompat) rootView;

      // The three description views are checked in numeric order, so if tvDes2 and tvDes3 are both
      // absent, only tvDes2 is reported.
      id = R.id.tvDes1;
      TextView tvDes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes1 == null) {
        break missingId;
      }

      id = R.id.tvDes2;
      TextView tvDes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes2 == null) {
        break missingId;
      }

      id = R.id.tvDes3;
      TextView tvDes3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes3 == null) {
        break missingId;
      }

      id = R.id.tvErrorFeedback;
      TextView tvErrorFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorFeedback == null) {
        break missingId;
      }

      id = R.id.tvErrorTitle;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so the cast above and this one
      // see the same object.
      return new ActivityCoinRecognitionCameraLayoutErrorBinding((LinearLayoutCompat) rootView,
          ivTips, llErrorContent, tvDes1, tvDes2, tvDes3, tvErrorFeedback, tvErrorTitle);
    }
    // id keeps the value of the lookup that broke out, and getResourceName converts it to its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
