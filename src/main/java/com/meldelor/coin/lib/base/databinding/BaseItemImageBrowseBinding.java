/*
 * Holds typed references to the two SubsamplingScaleImageView children of the
 * base_item_image_browse layout, ivPic and ivWaterSeal, under a FrameLayout root. inflate creates
 * the layout and passes it to bind, which looks up both children by id and throws if either is
 * absent.
 */
package com.meldelor.coin.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.meldelor.coin.lib.base.R;

public final class BaseItemImageBrowseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView ivPic;

  @NonNull
  public final SubsamplingScaleImageView ivWaterSeal;

  private BaseItemImageBrowseBinding(@NonNull FrameLayout rootView,
      @NonNull SubsamplingScaleImageView ivPic, @NonNull SubsamplingScaleImageView ivWaterSeal) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivWaterSeal = ivWaterSeal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemImageBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemImageBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added to parent
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.base_item_image_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemImageBrowseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order and id is updated first, so if ivPic is missing the error names ivPic
      // even when ivWaterSeal is missing too.
      id = R.id.ivPic;
      SubsamplingScaleImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivWaterSeal;
      SubsamplingScaleImageView ivWaterSeal = ViewBindings.findChildViewById(rootView, id);
      if (ivWaterSeal == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout or the cast throws.
      return new BaseItemImageBrowseBinding((FrameLayout) rootView, ivPic, ivWaterSeal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
