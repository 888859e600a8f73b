/*
 * Binds the fragment_collect_main_v2 layout: 27 child views under a ConstraintLayout root. The
 * children are an AppBarLayout, CollapsingToolbarLayout, CoordinatorLayout, FancyTabBar,
 * ViewPager, SkeletonLayout, Guideline, and a set of TextView, ImageView and plain View children.
 * inflate expands the layout, can attach it to a parent, and passes the root to bind. bind looks
 * up every child id in a fixed order and builds the holder only when all 27 are found; the first
 * absent id stops the remaining lookups and is reported in a NullPointerException. The holder
 * never changes after that, and getRoot returns the root that bind received.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.bar.FancyTabBar;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;
import com.meldelor.coin.lib.widgets.layout.GradientTextView;
import com.meldelor.coin.skeletonlayout.SkeletonLayout;

public final class FragmentCollectMainV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final WPTShapeConstraintLayout clCollectTopView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout collectContainer;

  @NonNull
  public final WPTShapeFrameLayout cvCollectRemainingCount;

  @NonNull
  public final FancyTabBar fancyTabBar;

  /**
   * A Guideline draws nothing, yet bind still requires it, so removing it from the layout makes
   * bind throw like any other missing child.
   */
  @NonNull
  public final Guideline guidelineCenterCost;

  @NonNull
  public final ImageView ivBatchImport;

  @NonNull
  public final ImageView ivBatchImportGif;

  @NonNull
  public final ImageView ivProfitIcon;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivValueEyeIcon;

  @NonNull
  public final ConstraintLayout llTopBar;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  /**
   * Typed as plain View, as are viewPriceDivider, viewProfitIcon and viewValueEyeIcon. bind
   * therefore accepts any view class under these four ids, and callers get only View methods.
   */
  @NonNull
  public final View statusBarSpan;

  @NonNull
  public final TextView tvCollectRemainingCount;

  @NonNull
  public final TextView tvCostLabel;

  @NonNull
  public final TextView tvCostValue;

  @NonNull
  public final TextView tvProfitLabel;

  @NonNull
  public final TextView tvProfitValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as GradientTextView rather than TextView. The element with this id must be that class,
   * or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final GradientTextView tvValueAmount;

  @NonNull
  public final TextView tvValueLabel;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View viewPriceDivider;

  @NonNull
  public final View viewProfitIcon;

  @NonNull
  public final View viewValueEyeIcon;

  /**
   * Takes the root and all 27 children in the order bind finds them. It is private, so only bind
   * builds instances, and every argument has already passed its null check.
   */
  private FragmentCollectMainV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull WPTShapeConstraintLayout clCollectTopView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout collectContainer,
      @NonNull WPTShapeFrameLayout cvCollectRemainingCount, @NonNull FancyTabBar fancyTabBar,
      @NonNull Guideline guidelineCenterCost, @NonNull ImageView ivBatchImport,
      @NonNull ImageView ivBatchImportGif, @NonNull ImageView ivProfitIcon,
      @NonNull ImageView ivSearch, @NonNull ImageView ivValueEyeIcon,
      @NonNull ConstraintLayout llTopBar, @NonNull SkeletonLayout skeletonLayout,
      @NonNull View statusBarSpan, @NonNull TextView tvCollectRemainingCount,
      @NonNull TextView tvCostLabel, @NonNull TextView tvCostValue,
      @NonNull TextView tvProfitLabel, @NonNull TextView tvProfitValue,
      @NonNull TextView tvTitle, @NonNull GradientTextView tvValueAmount,
      @NonNull TextView tvValueLabel, @NonNull ViewPager viewPager,
      @NonNull View viewPriceDivider, @NonNull View viewProfitIcon,
      @NonNull View viewValueEyeIcon) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clCollectTopView = clCollectTopView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.collectContainer = collectContainer;
    this.cvCollectRemainingCount = cvCollectRemainingCount;
    this.fancyTabBar = fancyTabBar;
    this.guidelineCenterCost = guidelineCenterCost;
    this.ivBatchImport = ivBatchImport;
    this.ivBatchImportGif = ivBatchImportGif;
    this.ivProfitIcon = ivProfitIcon;
    this.ivSearch = ivSearch;
    this.ivValueEyeIcon = ivValueEyeIcon;
    this.llTopBar = llTopBar;
    this.skeletonLayout = skeletonLayout;
    this.statusBarSpan = statusBarSpan;
    this.tvCollectRemainingCount = tvCollectRemainingCount;
    this.tvCostLabel = tvCostLabel;
    this.tvCostValue = tvCostValue;
    this.tvProfitLabel = tvProfitLabel;
    this.tvProfitValue = tvProfitValue;
    this.tvTitle = tvTitle;
    this.tvValueAmount = tvValueAmount;
    this.tvValueLabel = tvValueLabel;
    this.viewPager = viewPager;
    this.viewPriceDivider = viewPriceDivider;
    this.viewProfitIcon = viewProfitIcon;
    this.viewValueEyeIcon = viewValueEyeIcon;
  }

  /**
   * Returns the view bind received, typed as ConstraintLayout because bind casts it to that class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectMainV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not turned into layout params,
    // and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to produce layout params that suit it; attaching is a separate
    // step below. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_collect_main_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectMainV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // break jumps past the return to the error path, with id holding the id that just failed. For
    // example, if ivSearch, the 11th lookup, is missing, the first 10 succeeded, the other 16
    // never run, and only ivSearch is named.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the whole subtree below the root at any depth, but not the root
      // itself. If the root is not a ViewGroup, nothing is found and appBarLayout is the id
      // reported.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clCollectTopView;
      // The generic result takes the variable's type. If this id belongs to a view of another
      // class, a ClassCastException is thrown here instead of the missing-view path.
      WPTShapeConstraintLayout clCollectTopView = ViewBindings.findChildViewById(rootView, id);
      if (clCollectTopView == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.collectContainer;
      // If two views share an id, the first match in the search order is bound and the other is
      // ignored without any error.
      CoordinatorLayout collectContainer = ViewBindings.findChildViewById(rootView, id);
      if (collectContainer == null) {
        break missingId;
      }

      id = R.id.cvCollectRemainingCount;
      WPTShapeFrameLayout cvCollectRemainingCount = ViewBindings.findChildViewById(rootView, id);
      if (cvCollectRemainingCount == null) {
        break missingId;
      }

      id = R.id.fancyTabBar;
      FancyTabBar fancyTabBar = ViewBindings.findChildViewById(rootView, id);
      if (fancyTabBar == null) {
        break missingId;
      }

      id = R.id.guidelineCenterCost;
      Guideline guidelineCenterCost = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterCost == null) {
        break missingId;
      }

      id = R.id.ivBatchImport;
      ImageView ivBatchImport = ViewBindings.findChildViewById(rootView, id);
      if (ivBatchImport == null) {
        break missingId;
      }

      id = R.id.ivBatchImportGif;
      ImageView ivBatchImportGif = ViewBindings.findChildViewById(rootView, id);
      if (ivBatchImportGif == null) {
        break missingId;
      }

      id = R.id.ivProfitIcon;
      ImageView ivProfitIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProfitIcon == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivValueEyeIcon;
      ImageView ivValueEyeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivValueEyeIcon == null) {
        break missingId;
      }

      id = R.id.llTopBar;
      // A nested ConstraintLayout is bound like any other view; its own children are found through
      // the same subtree search from the root.
      ConstraintLayout llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.skeletonLayout;
      SkeletonLayout skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }

      id = R.id.statusBarSpan;
      // A plain View variable lets any class with this id pass, so only absence can fail this
      // step.
      View statusBarSpan = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpan == null) {
        break missingId;
      }

      id = R.id.tvCollectRemainingCount;
      TextView tvCollectRemainingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectRemainingCount == null) {
        break missingId;
      }

      id = R.id.tvCostLabel;
      TextView tvCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCostLabel == null) {
        break missingId;
      }

      id = R.id.tvCostValue;
      TextView tvCostValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCostValue == null) {
        break missingId;
      }

      id = R.id.tvProfitLabel;
      TextView tvProfitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitLabel == null) {
        break missingId;
      }

      id = R.id.tvProfitValue;
      TextView tvProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValueAmount;
      GradientTextView tvValueAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvValueAmount == null) {
        break missingId;
      }

      id = R.id.tvValueLabel;
      TextView tvValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvValueLabel == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPriceDivider;
      View viewPriceDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceDivider == null) {
        break missingId;
      }

      id = R.id.viewProfitIcon;
      View viewProfitIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewProfitIcon == null) {
        break missingId;
      }

      id = R.id.viewValueEyeIcon;
      // This is the last lookup; the holder is built only once it passes.
      View viewValueEyeIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewValueEyeIcon == null) {
        break missingId;
      }

      // The root is cast only after all 27 lookups succeed, so a root of another class gives a
      // ClassCastException rather than a missing-view message.
      return new FragmentCollectMainV2Binding((ConstraintLayout) rootView, appBarLayout,
          clCollectTopView, collapsingToolbarLayout, collectContainer, cvCollectRemainingCount,
          fancyTabBar, guidelineCenterCost, ivBatchImport, ivBatchImportGif, ivProfitIcon, ivSearch,
          ivValueEyeIcon, llTopBar, skeletonLayout, statusBarSpan, tvCollectRemainingCount,
          tvCostLabel, tvCostValue, tvProfitLabel, tvProfitValue, tvTitle, tvValueAmount,
          tvValueLabel, viewPager, viewPriceDivider, viewProfitIcon, viewValueEyeIcon);
    }
    // getResourceName returns the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/ivSearch".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it propagates out of both inflate overloads without
    // being declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
