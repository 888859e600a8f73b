/*
 * Binds the four views of the unmatched recognition bottom bar: a scan icon and three shaped text
 * views. inflate requires a parent, attaches the layout to it and binds the parent, so getRoot
 * returns the caller's container. bind looks up each id below that root in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ActivityUnmatchedRecognitionBottomViewBinding implements ViewBinding {
  /**
   * A plain View, since after inflate it is the caller's parent rather than a view of this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivByCollectBottomScan;

  @NonNull
  public final WPTShapeTextView tvByCollectBottomScan;

  @NonNull
  public final WPTShapeTextView tvByCollectCoinService;

  @NonNull
  public final WPTShapeTextView tvByCollectServiceHint;

  private ActivityUnmatchedRecognitionBottomViewBinding(@NonNull View rootView,
      @NonNull ImageView ivByCollectBottomScan, @NonNull WPTShapeTextView tvByCollectBottomScan,
      @NonNull WPTShapeTextView tvByCollectCoinService,
      @NonNull WPTShapeTextView tvByCollectServiceHint) {
    this.rootView = rootView;
    this.ivByCollectBottomScan = ivByCollectBottomScan;
    this.tvByCollectBottomScan = tvByCollectBottomScan;
    this.tvByCollectCoinService = tvByCollectCoinService;
    this.tvByCollectServiceHint = tvByCollectServiceHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnmatchedRecognitionBottomViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches to parent and returns parent, so bind runs on parent; lookups
    // cover all of parent's descendants, not only the views just added.
    inflater.inflate(R.layout.activity_unmatched_recognition_bottom_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityUnmatchedRecognitionBottomViewBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    // A failed lookup breaks out to the throw below, and the return is reached only when all four
    // views were found.
    missingId: {
      id = R.id.ivByCollectBottomScan;
      ImageView ivByCollectBottomScan = ViewBindings.findChildViewById(rootView, id);
      if (ivByCollectBottomScan == null) {
        break missingId;
      }

      id = R.id.tvByCollectBottomScan;
      WPTShapeTextView tvByCollectBottomScan = ViewBindings.findChildViewById(rootView, id);
      if (tvByCollectBottomScan == null) {
        break missingId;
      }

      id = R.id.tvByCollectCoinService;
      WPTShapeTextView tvByCollectCoinService = ViewBindings.findChildViewById(rootView, id);
      if (tvByCollectCoinService == null) {
        break missingId;
      }

      id = R.id.tvByCollectServiceHint;
      WPTShapeTextView tvByCollectServiceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvByCollectServiceHint == null) {
        break missingId;
      }

      // The root is kept uncast, so any View containing these ids is accepted.
      return new ActivityUnmatchedRecognitionBottomViewBinding(rootView, ivByCollectBottomScan,
          tvByCollectBottomScan, tvByCollectCoinService, tvByCollectServiceHint);
    }
    // For example, if the icon and scan text are found but tvByCollectCoinService is not, the
    // message ends in id/tvByCollectCoinService.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
