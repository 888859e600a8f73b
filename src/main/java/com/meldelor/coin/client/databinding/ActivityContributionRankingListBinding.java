/*
 * Binds the views of the activity_contribution_ranking_list layout to typed fields. These cover
 * the title bar, app bar and coordinator, the refresh layout and list, the score and user-ranking
 * texts, and three plain View fields. Either inflate overload inflates the layout and passes its
 * root to bind, or bind is called on a root inflated elsewhere. bind fetches each of the
 * twenty-two children by ID in field order and throws at the first absent one; otherwise it builds
 * the instance through the private constructor. The resulting object keeps final references and
 * does no lookups afterwards.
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
import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Fields are public and final, filled once by the private constructor; a new inflation needs a new
 * binding.
 */
public final class ActivityContributionRankingListBinding implements ViewBinding {
  /**
   * The root given to bind, stored as ConstraintLayout because bind casts it; getRoot returns this
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ShadowLayout clBottomRanking;

  @NonNull
  public final WPTShapeConstraintLayout clContributionScore;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Bound as a TextView, so callers set text on it; a view of another type under this ID raises
   * ClassCastException in bind.
   */
  @NonNull
  public final TextView ivBalanceTotal;

  @NonNull
  public final ImageView ivBgBalance;

  @NonNull
  public final RoundedImageView ivUserHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvConfirmedScore;

  @NonNull
  public final TextView tvOperationRight;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvTotalScore;

  @NonNull
  public final TextView tvUserContributionValue;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNoRanking;

  /**
   * Typed as plain View, as are viewStatusBar and viewTitleSpan, so only View methods such as
   * visibility or layout params apply without a cast.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final View viewTitleSpan;

  /**
   * Private; bind is its only caller and passes only non-null lookup results.
   */
  private ActivityContributionRankingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ShadowLayout clBottomRanking,
      @NonNull WPTShapeConstraintLayout clContributionScore,
      @NonNull ConstraintLayout clTitleBar, @NonNull CoordinatorLayout coordinator,
      @NonNull AppCompatImageView ivBack, @NonNull TextView ivBalanceTotal,
      @NonNull ImageView ivBgBalance, @NonNull RoundedImageView ivUserHeader,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshView,
      @NonNull TextView tvActivityTitle, @NonNull TextView tvConfirmedScore,
      @NonNull TextView tvOperationRight, @NonNull TextView tvRanking,
      @NonNull TextView tvTotalScore, @NonNull TextView tvUserContributionValue,
      @NonNull TextView tvUserName, @NonNull TextView tvUserNoRanking, @NonNull View vLine,
      @NonNull View viewStatusBar, @NonNull View viewTitleSpan) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clBottomRanking = clBottomRanking;
    this.clContributionScore = clContributionScore;
    this.clTitleBar = clTitleBar;
    this.coordinator = coordinator;
    this.ivBack = ivBack;
    this.ivBalanceTotal = ivBalanceTotal;
    this.ivBgBalance = ivBgBalance;
    this.ivUserHeader = ivUserHeader;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.tvActivityTitle = tvActivityTitle;
    this.tvConfirmedScore = tvConfirmedScore;
    this.tvOperationRight = tvOperationRight;
    this.tvRanking = tvRanking;
    this.tvTotalScore = tvTotalScore;
    this.tvUserContributionValue = tvUserContributionValue;
    this.tvUserName = tvUserName;
    this.tvUserNoRanking = tvUserNoRanking;
    this.vLine = vLine;
    this.viewStatusBar = viewStatusBar;
    this.viewTitleSpan = viewTitleSpan;
  }

  /**
   * Fulfils ViewBinding; this is the view to display, for example via setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot to a window or
   * container itself.
   */
  @NonNull
  public static ActivityContributionRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContributionRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params; the inflater is told not to attach so
    // that the branch below controls it.
    View root = inflater.inflate(R.layout.activity_contribution_ranking_list, parent, false);
    // With attachToParent true, parent must be non-null since addView is called on it; the root is
    // attached before bind, so it stays attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a fully populated binding or throws; it never yields null or a binding with a missing
   * field.
   */
  @NonNull
  public static ActivityContributionRankingListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // Checks run in field order; if tvRanking and viewTitleSpan are both absent, the message names
    // tvRanking, since the block is left at the first failure.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.clBottomRanking;
      ShadowLayout clBottomRanking = ViewBindings.findChildViewById(rootView, id);
      if (clBottomRanking == null) {
        break missingId;
      }

      id = R.id.clContributionScore;
      WPTShapeConstraintLayout clContributionScore = ViewBindings.findChildViewById(rootView, id);
      if (clContributionScore == null) {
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

      id = R.id.ivBalanceTotal;
      TextView ivBalanceTotal = ViewBindings.findChildViewById(rootView, id);
      if (ivBalanceTotal == null) {
        break missingId;
      }

      id = R.id.ivBgBalance;
      ImageView ivBgBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivBgBalance == null) {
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

      // refreshView is fetched independently of recyclerView; bind does not check how the two are
      // nested, only that each ID exists beneath the root.
      id = R.id.refreshView;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tvConfirmedScore;
      TextView tvConfirmedScore = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmedScore == null) {
        break missingId;
      }

      id = R.id.tvOperationRight;
      TextView tvOperationRight = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationRight == null) {
        break missingId;
      }

      id = R.id.tvRanking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tvTotalScore;
      TextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = R.id.tvUserContributionValue;
      TextView tvUserContributionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUserContributionValue == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserNoRanking;
      TextView tvUserNoRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNoRanking == null) {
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

      // Reached only when all twenty-two lookups succeeded; the cast needs the layout root to be a
      // ConstraintLayout, otherwise ClassCastException is thrown.
      return new ActivityContributionRankingListBinding((ConstraintLayout) rootView, appbar,
          clBottomRanking, clContributionScore, clTitleBar, coordinator, ivBack, ivBalanceTotal,
          ivBgBalance, ivUserHeader, recyclerView, refreshView, tvActivityTitle, tvConfirmedScore,
          tvOperationRight, tvRanking, tvTotalScore, tvUserContributionValue, tvUserName, tvUserNoRanking,
          vLine, viewStatusBar, viewTitleSpan);
    }
    // Example: with recyclerView absent, lookups pass through ivUserHeader and id becomes
    // R.id.recyclerView. getResourceName then yields a package:id/recyclerView name, which is
    // appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
