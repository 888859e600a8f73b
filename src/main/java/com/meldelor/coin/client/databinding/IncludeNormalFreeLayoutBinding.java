/*
 * Binds the include_normal_free_layout layout: a background ImageView, two children typed only as
 * View, two TextViews and the ConstraintLayout root. The root is kept both as rootLayout for
 * getRoot and as the public rootView field. inflate hands the parsed root to bind, which resolves
 * the children in a fixed order. It builds the binding only when all five lookups succeed;
 * otherwise it throws naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class IncludeNormalFreeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivFreeNormalBg;

  /**
   * Typed as View, not ImageView, so only View methods are available without a cast.
   */
  @NonNull
  public final View ivFreeNormalLeft;

  @NonNull
  public final View ivRight;

  /**
   * The root itself, the same object as rootLayout; it is not found by ID.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFreeNormalDes;

  @NonNull
  public final TextView tvFreeNormalTitle;

  private IncludeNormalFreeLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView ivFreeNormalBg, @NonNull View ivFreeNormalLeft, @NonNull View ivRight,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvFreeNormalDes,
      @NonNull TextView tvFreeNormalTitle) {
    this.rootLayout = rootLayout;
    this.ivFreeNormalBg = ivFreeNormalBg;
    this.ivFreeNormalLeft = ivFreeNormalLeft;
    this.ivRight = ivRight;
    this.rootView = rootView;
    this.tvFreeNormalDes = tvFreeNormalDes;
    this.tvFreeNormalTitle = tvFreeNormalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IncludeNormalFreeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNormalFreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_normal_free_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNormalFreeLayoutBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ivFreeNormalBg;
      ImageView ivFreeNormalBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeNormalBg == null) {
        break missingId;
      }

      id = R.id.ivFreeNormalLeft;
      View ivFreeNormalLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeNormalLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      View ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // This cast sits between the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before the two TextViews are checked. A missing view among the earlier
      // three still produces the missing-ID error first.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tvFreeNormalDes;
      TextView tvFreeNormalDes = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeNormalDes == null) {
        break missingId;
      }

      // Last lookup; if only the title is missing, id here makes the message name
      // tvFreeNormalTitle.
      id = R.id.tvFreeNormalTitle;
      TextView tvFreeNormalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeNormalTitle == null) {
        break missingId;
      }

      // The root reaches the constructor twice, once cast here as rootLayout and once as
      // rootView_, so both fields hold the same view.
      return new IncludeNormalFreeLayoutBinding((ConstraintLayout) rootView, ivFreeNormalBg,
          ivFreeNormalLeft, ivRight, rootView_, tvFreeNormalDes, tvFreeNormalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
