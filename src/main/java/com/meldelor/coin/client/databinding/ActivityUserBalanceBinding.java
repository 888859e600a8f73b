/*
 * Holds typed references to the views of the user-balance screen layout, so callers read fields
 * instead of looking views up by id. An instance comes from inflate, which inflates
 * R.layout.activity_user_balance and passes the root to bind, or from calling bind directly on a
 * view already inflated from that layout. bind resolves all 26 required ids under the root in a
 * fixed order and then either builds the binding or throws, naming the first id it could not find.
 * The private constructor sets every field once, and no field is reassigned afterwards.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityUserBalanceBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the root to ConstraintLayout, so
   * the layout's top element must be one.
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

  /**
   * Declared as a TextView despite its prefix, so the view bind finds under this id must be a
   * TextView.
   */
  @NonNull
  public final TextView ivBalanceTotal;

  @NonNull
  public final ImageView ivBgBalance;

  @NonNull
  public final ImageView ivOperationRight;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llWithdrawContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up under the id refresh_view, while the contribution and notification bindings use an
   * id named refreshView for the same field.
   */
  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceTips;

  @NonNull
  public final TextView tvPendingSettlement;

  @NonNull
  public final TextView tvPendingSettlementBalance;

  @NonNull
  public final WPTShapeTextView tvSaleCoin;

  @NonNull
  public final WPTShapeTextView tvShippingHelper;

  @NonNull
  public final WPTShapeTextView tvWithdraw;

  @NonNull
  public final TextView tvWithdrawBalance;

  @NonNull
  public final TextView tvWithdrawTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLineCenter;

  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final View viewTitleSpan;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so no argument is null
   * here.
   */
  private ActivityUserBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull WPTShapeConstraintLayout clBalance,
      @NonNull ConstraintLayout clTitleBar, @NonNull CoordinatorLayout coordinator,
      @NonNull AppCompatImageView ivBack, @NonNull TextView ivBalanceTotal,
      @NonNull ImageView ivBgBalance, @NonNull ImageView ivOperationRight,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llWithdrawContainer,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshView,
      @NonNull TextView tvActivityTitle, @NonNull TextView tvBalance,
      @NonNull TextView tvBalanceTips, @NonNull TextView tvPendingSettlement,
      @NonNull TextView tvPendingSettlementBalance, @NonNull WPTShapeTextView tvSaleCoin,
      @NonNull WPTShapeTextView tvShippingHelper, @NonNull WPTShapeTextView tvWithdraw,
      @NonNull TextView tvWithdrawBalance, @NonNull TextView tvWithdrawTitle, @NonNull View vLine,
      @NonNull View vLineCenter, @NonNull View viewStatusBar, @NonNull View viewTitleSpan) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clBalance = clBalance;
    this.clTitleBar = clTitleBar;
    this.coordinator = coordinator;
    this.ivBack = ivBack;
    this.ivBalanceTotal = ivBalanceTotal;
    this.ivBgBalance = ivBgBalance;
    this.ivOperationRight = ivOperationRight;
    this.llBottom = llBottom;
    this.llWithdrawContainer = llWithdrawContainer;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.tvActivityTitle = tvActivityTitle;
    this.tvBalance = tvBalance;
    this.tvBalanceTips = tvBalanceTips;
    this.tvPendingSettlement = tvPendingSettlement;
    this.tvPendingSettlementBalance = tvPendingSettlementBalance;
    this.tvSaleCoin = tvSaleCoin;
    this.tvShippingHelper = tvShippingHelper;
    this.tvWithdraw = tvWithdraw;
    this.tvWithdrawBalance = tvWithdrawBalance;
    this.tvWithdrawTitle = tvWithdrawTitle;
    this.vLine = vLine;
    this.vLineCenter = vLineCenter;
    this.viewStatusBar = viewStatusBar;
    this.viewTitleSpan = viewTitleSpan;
  }

  /**
   * Returns the root, which is the view to show or attach; every other field is a descendant of
   * it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityUserBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params that suit the parent's type, while
   * attaching happens only through addView below; attachToParent true therefore requires a
   * non-null parent, because parent is dereferenced.
   */
  @NonNull
  public static ActivityUserBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than the parent, which is
    // the view bind must receive.
    View root = inflater.inflate(R.layout.activity_user_balance, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent before binding; the lookups then run on the same
      // subtree either way.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree was built from this layout; each of the 26 lookups below must
   * succeed for a binding to be returned.
   */
  @NonNull
  public static ActivityUserBalanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves it holding the id that failed; for
      // example, if clBalance is absent, id is R.id.clBalance and the appbar found before it is
      // discarded.
      id = R.id.appbar;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has this id.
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

      id = R.id.ivOperationRight;
      ImageView ivOperationRight = ViewBindings.findChildViewById(rootView, id);
      if (ivOperationRight == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llWithdrawContainer;
      LinearLayout llWithdrawContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWithdrawContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Uses the underscore id refresh_view; renaming the id in the layout without changing this
      // line makes every bind call fail here.
      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBalanceTips;
      TextView tvBalanceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTips == null) {
        break missingId;
      }

      id = R.id.tvPendingSettlement;
      TextView tvPendingSettlement = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingSettlement == null) {
        break missingId;
      }

      id = R.id.tvPendingSettlementBalance;
      TextView tvPendingSettlementBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingSettlementBalance == null) {
        break missingId;
      }

      id = R.id.tvSaleCoin;
      WPTShapeTextView tvSaleCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleCoin == null) {
        break missingId;
      }

      id = R.id.tvShippingHelper;
      WPTShapeTextView tvShippingHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingHelper == null) {
        break missingId;
      }

      id = R.id.tvWithdraw;
      WPTShapeTextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.tvWithdrawBalance;
      TextView tvWithdrawBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawBalance == null) {
        break missingId;
      }

      id = R.id.tvWithdrawTitle;
      TextView tvWithdrawTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vLineCenter;
      View vLineCenter = ViewBindings.findChildViewById(rootView, id);
      if (vLineCenter == null) {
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

      // Reached only when all lookups returned non-null; the cast fails if the layout root is not
      // a ConstraintLayout.
      return new ActivityUserBalanceBinding((ConstraintLayout) rootView, appbar, clBalance,
          clTitleBar, coordinator, ivBack, ivBalanceTotal, ivBgBalance, ivOperationRight, llBottom,
          llWithdrawContainer, recyclerView, refreshView, tvActivityTitle, tvBalance, tvBalanceTips,
          tvPendingSettlement, tvPendingSettlementBalance, tvSaleCoin, tvShippingHelper, tvWithdraw,
          tvWithdrawBalance, tvWithdrawTitle, vLine, vLineCenter, viewStatusBar, viewTitleSpan);
    }
    // Reached only through a break; turns the failing numeric id into its full resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view in lookup order, so a layout missing both tvBalance and
    // vLine names tvBalance alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
