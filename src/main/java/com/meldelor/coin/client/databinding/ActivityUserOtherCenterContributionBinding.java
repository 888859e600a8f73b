/*
 * Binds the activity_user_other_center_contribution layout to typed references for its seventeen
 * named child views and its ConstraintLayout root. Both inflate overloads inflate the layout and
 * pass the new root to bind. bind looks up every child id in a fixed order and hands them all to
 * the private constructor, and the object keeps no other state. If any id is not found, bind
 * throws a NullPointerException naming it, so a binding that is returned has every field set.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityUserOtherCenterContributionBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a ConstraintLayout, the same type bind casts the given
   * view to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final WPTShapeConstraintLayout clBalance;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivBgBalance;

  @NonNull
  public final ImageView ivBgUserCenterHeader;

  @NonNull
  public final ImageView ivContributionBg;

  @NonNull
  public final RoundedImageView ivUserHeader;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up under R.id.refresh_view, an id spelled differently from the field, so the pairing
   * lives only in bind.
   */
  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final TextView tvContributionValue;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final View viewTitleSpan;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityUserOtherCenterContributionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull WPTShapeConstraintLayout clBalance,
      @NonNull ConstraintLayout clTitleBar, @NonNull CoordinatorLayout coordinator,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivBgBalance,
      @NonNull ImageView ivBgUserCenterHeader, @NonNull ImageView ivContributionBg,
      @NonNull RoundedImageView ivUserHeader, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshView, @NonNull TextView tvContributionValue,
      @NonNull TextView tvUserName, @NonNull TextView tvUserTitle, @NonNull View vLine,
      @NonNull View viewStatusBar, @NonNull View viewTitleSpan) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clBalance = clBalance;
    this.clTitleBar = clTitleBar;
    this.coordinator = coordinator;
    this.ivBack = ivBack;
    this.ivBgBalance = ivBgBalance;
    this.ivBgUserCenterHeader = ivBgUserCenterHeader;
    this.ivContributionBg = ivContributionBg;
    this.ivUserHeader = ivUserHeader;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.tvContributionValue = tvContributionValue;
    this.tvUserName = tvUserName;
    this.tvUserTitle = tvUserTitle;
    this.vLine = vLine;
    this.viewStatusBar = viewStatusBar;
    this.viewTitleSpan = viewTitleSpan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root gets no parent-derived layout params and the
   * caller must add it to a window or view itself.
   */
  @NonNull
  public static ActivityUserOtherCenterContributionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserOtherCenterContributionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, if given, only lets the inflater build layout
    // params for the root. Attaching is done below by hand so that bind always receives this
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_user_other_center_contribution, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. rootView must be a ConstraintLayout, or
   * the cast in the constructor call throws ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static ActivityUserOtherCenterContributionBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break it names exactly the missing view.
      // For example, if appbar and clBalance are found but clTitleBar is not, id is left as
      // R.id.clTitleBar and the later views are never looked up.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.clBalance;
      WPTShapeConstraintLayout clBalance = ViewBindings.findChildViewById(rootView, id);
      if (clBalance == null) {
        break missingId;
      }

      id = R.id.clTitleBar;
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBgBalance;
      ImageView ivBgBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivBgBalance == null) {
        break missingId;
      }

      id = R.id.ivBgUserCenterHeader;
      ImageView ivBgUserCenterHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivBgUserCenterHeader == null) {
        break missingId;
      }

      id = R.id.ivContributionBg;
      ImageView ivContributionBg = ViewBindings.findChildViewById(rootView, id);
      if (ivContributionBg == null) {
        break missingId;
      }

      id = R.id.ivUserHeader;
      RoundedImageView ivUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tvContributionValue;
      TextView tvContributionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvContributionValue == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserTitle;
      TextView tvUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.viewStatusBar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      id = R.id.viewTitleSpan;
      View viewTitleSpan = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleSpan == null) {
        break missingId;
      }

      return new ActivityUserOtherCenterContributionBinding((ConstraintLayout) rootView, appbar,
          clBalance, clTitleBar, coordinator, ivBack, ivBgBalance, ivBgUserCenterHeader,
          ivContributionBg, ivUserHeader, recyclerView, refreshView, tvContributionValue,
          tvUserName, tvUserTitle, vLine, viewStatusBar, viewTitleSpan);
    }
    // getResourceName turns the numeric id into its name in package:type/entry form, so the error
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
