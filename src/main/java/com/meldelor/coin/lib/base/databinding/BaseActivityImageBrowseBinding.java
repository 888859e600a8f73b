/*
 * Holds typed references to the views of the base_activity_image_browse layout: a close button, a
 * bottom frame, an indicator text, a ViewPager2 and a spacer view under a ConstraintLayout root.
 * Both inflate methods end in bind, which finds each required child by id and either builds the
 * binding or throws naming the first missing view.
 */
package com.meldelor.coin.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.meldelor.coin.lib.base.R;

public final class BaseActivityImageBrowseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBrowse;

  @NonNull
  public final FrameLayout flBottomView;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewStateSpan;

  private BaseActivityImageBrowseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBrowse, @NonNull FrameLayout flBottomView,
      @NonNull TextView tvIndicator, @NonNull ViewPager2 viewPager, @NonNull View viewStateSpan) {
    this.rootView = rootView;
    this.closeBrowse = closeBrowse;
    this.flBottomView = flBottomView;
    this.tvIndicator = tvIndicator;
    this.viewPager = viewPager;
    this.viewStateSpan = viewStateSpan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityImageBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from XML are not applied and the view is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityImageBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.base_activity_image_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityImageBrowseBinding bind(@NonNull View rootView) {
    // id is written before every lookup, so after a break it holds the id that failed; if
    // closeBrowse exists but flBottomView does not, the message names flBottomView.
    int id;
    missingId: {
      id = R.id.closeBrowse;
      ImageView closeBrowse = ViewBindings.findChildViewById(rootView, id);
      if (closeBrowse == null) {
        break missingId;
      }

      id = R.id.flBottomView;
      FrameLayout flBottomView = ViewBindings.findChildViewById(rootView, id);
      if (flBottomView == null) {
        break missingId;
      }

      id = R.id.tvIndicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewStateSpan;
      View viewStateSpan = ViewBindings.findChildViewById(rootView, id);
      if (viewStateSpan == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new BaseActivityImageBrowseBinding((ConstraintLayout) rootView, closeBrowse,
          flBottomView, tvIndicator, viewPager, viewStateSpan);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
