/*
 * Binds the view_subscribe_center_v3 layout, exposing a banner, a title image, a RecyclerView and
 * a reviews text view as typed fields. inflate builds the tree and hands its root to bind. bind
 * checks the four ids in order and returns a binding only if all of them resolve; otherwise it
 * throws a NullPointerException naming the first missing id. The root is cast to ConstraintLayout.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.banner.CommonBanner;

public final class ViewSubscribeCenterV3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CommonBanner, so a different view class under this id causes ClassCastException in
   * bind instead of the missing-id error.
   */
  @NonNull
  public final CommonBanner bannerComment;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final TextView tvUserReviews;

  /**
   * Only bind calls this constructor, once all four children have been found.
   */
  private ViewSubscribeCenterV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull CommonBanner bannerComment, @NonNull ImageView ivTitle,
      @NonNull RecyclerView rvDetail, @NonNull TextView tvUserReviews) {
    this.rootView = rootView;
    this.bannerComment = bannerComment;
    this.ivTitle = ivTitle;
    this.rvDetail = rvDetail;
    this.tvUserReviews = tvUserReviews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubscribeCenterV3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes do not become LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubscribeCenterV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so LayoutParams come from the parent; the attach below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_subscribe_center_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubscribeCenterV3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Assigned before each lookup so that, on break, id names the failing view; a missing banner
      // stops the search before ivTitle is tried.
      id = R.id.bannerComment;
      CommonBanner bannerComment = ViewBindings.findChildViewById(rootView, id);
      if (bannerComment == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rvDetail;
      RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      // This is the last check, so reaching the return means all four views were found.
      id = R.id.tvUserReviews;
      TextView tvUserReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvUserReviews == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new ViewSubscribeCenterV3Binding((ConstraintLayout) rootView, bannerComment, ivTitle,
          rvDetail, tvUserReviews);
    }
    // getResourceName gives the package:id/name form, so a missing tvUserReviews yields a message
    // ending in id/tvUserReviews.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
