/*
 * Holds typed references to the obverse and reverse sections of the physical-info details layout:
 * two ConstraintLayout containers, two FlowLayouts, two title icons and two text views. inflate
 * builds the layout and hands its root to bind, which looks up the eight children in order and
 * only constructs the binding when all are present. A missing child ends binding with a
 * NullPointerException naming that child's resource.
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
import com.meldelor.coin.lib.widgets.layout.FlowLayout;

public final class IncludePhysicalInfoDetailsViewBinding implements ViewBinding {
  /**
   * Same object that bind received; getRoot exposes it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clObverse;

  @NonNull
  public final ConstraintLayout clReverse;

  /**
   * The field keeps the layout's id spelling, so it must match R.id.flowLayoutObserve exactly for
   * lookup to succeed.
   */
  @NonNull
  public final FlowLayout flowLayoutObserve;

  @NonNull
  public final FlowLayout flowLayoutReverse;

  @NonNull
  public final ImageView ivObverseTitleIcon;

  @NonNull
  public final ImageView ivReverseTitleIcon;

  @NonNull
  public final TextView tvOtherInfo;

  @NonNull
  public final TextView tvOtherInfoReverse;

  private IncludePhysicalInfoDetailsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clObverse, @NonNull ConstraintLayout clReverse,
      @NonNull FlowLayout flowLayoutObserve, @NonNull FlowLayout flowLayoutReverse,
      @NonNull ImageView ivObverseTitleIcon, @NonNull ImageView ivReverseTitleIcon,
      @NonNull TextView tvOtherInfo, @NonNull TextView tvOtherInfoReverse) {
    this.rootView = rootView;
    this.clObverse = clObverse;
    this.clReverse = clReverse;
    this.flowLayoutObserve = flowLayoutObserve;
    this.flowLayoutReverse = flowLayoutReverse;
    this.ivObverseTitleIcon = ivObverseTitleIcon;
    this.ivReverseTitleIcon = ivReverseTitleIcon;
    this.tvOtherInfo = tvOtherInfo;
    this.tvOtherInfoReverse = tvOtherInfoReverse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePhysicalInfoDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePhysicalInfoDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; adding to it happens below when requested, so the
    // returned binding's root is always the layout root and never parent.
    View root = inflater.inflate(R.layout.include_physical_info_details_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root containing all eight ids.
   */
  @NonNull
  public static IncludePhysicalInfoDetailsViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it holds the first id, in lookup order,
    // that was not found; for example, a missing clReverse with clObverse present reports
    // R.id.clReverse.
    missingId: {
      id = R.id.clObverse;
      ConstraintLayout clObverse = ViewBindings.findChildViewById(rootView, id);
      if (clObverse == null) {
        break missingId;
      }

      id = R.id.clReverse;
      ConstraintLayout clReverse = ViewBindings.findChildViewById(rootView, id);
      if (clReverse == null) {
        break missingId;
      }

      id = R.id.flowLayoutObserve;
      FlowLayout flowLayoutObserve = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutObserve == null) {
        break missingId;
      }

      id = R.id.flowLayoutReverse;
      FlowLayout flowLayoutReverse = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutReverse == null) {
        break missingId;
      }

      id = R.id.ivObverseTitleIcon;
      ImageView ivObverseTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivObverseTitleIcon == null) {
        break missingId;
      }

      id = R.id.ivReverseTitleIcon;
      ImageView ivReverseTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivReverseTitleIcon == null) {
        break missingId;
      }

      id = R.id.tvOtherInfo;
      TextView tvOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherInfo == null) {
        break missingId;
      }

      id = R.id.tvOtherInfoReverse;
      TextView tvOtherInfoReverse = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherInfoReverse == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new IncludePhysicalInfoDetailsViewBinding((ConstraintLayout) rootView, clObverse,
          clReverse, flowLayoutObserve, flowLayoutReverse, ivObverseTitleIcon, ivReverseTitleIcon,
          tvOtherInfo, tvOtherInfoReverse);
    }
    // Builds the message from the resource name rather than the raw integer so the failing view is
    // readable in the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
