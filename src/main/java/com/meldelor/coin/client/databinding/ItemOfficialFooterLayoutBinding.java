/*
 * Holds typed references to the two views of the item_official_footer_layout resource: a cover
 * view and a lock image. inflate creates the layout and passes its root to bind. bind finds both
 * children by id and wraps them with the root. A missing child ends construction with a
 * NullPointerException that names its id.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.collect.OfficialCoverView;

/**
 * Unlike the other layouts, this one exposes no field for the root; getRoot() is the only way to
 * reach it.
 */
public final class ItemOfficialFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OfficialCoverView itemRecommendImg;

  @NonNull
  public final ImageView itemRecommendLock;

  private ItemOfficialFooterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull OfficialCoverView itemRecommendImg, @NonNull ImageView itemRecommendLock) {
    this.rootView = rootView;
    this.itemRecommendImg = itemRecommendImg;
    this.itemRecommendLock = itemRecommendLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficialFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficialFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent's layout params but is not attached during inflation, so the inflated
    // root is returned rather than parent.
    View root = inflater.inflate(R.layout.item_official_footer_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficialFooterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups stop at the first absent view; for example, if itemRecommendImg is missing,
    // itemRecommendLock is never searched for.
    missingId: {
      id = R.id.itemRecommendImg;
      OfficialCoverView itemRecommendImg = ViewBindings.findChildViewById(rootView, id);
      if (itemRecommendImg == null) {
        break missingId;
      }

      id = R.id.itemRecommendLock;
      ImageView itemRecommendLock = ViewBindings.findChildViewById(rootView, id);
      if (itemRecommendLock == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ItemOfficialFooterLayoutBinding((ConstraintLayout) rootView, itemRecommendImg,
          itemRecommendLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
