/*
 * Holds typed references to the twenty-two child views of the fragment_collect_main layout, whose
 * root is a ConstraintLayout. The views mix platform, Material, third-party and app widget types.
 * The two inflate overloads build the tree and delegate to bind, which resolves every ID in
 * declaration order. bind returns a holder only when all are present, and otherwise throws with
 * the first missing ID's resource name. The holder is immutable afterwards, and getRoot returns
 * the root for attaching or display.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.CoinMergeBannerView;
import com.meldelor.coin.client.widgets.collect.FontChangeTabLayout;
import com.meldelor.coin.lib.uikit.bar.FancyTabBar;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.meldelor.coin.lib.widgets.viewpager.NoScrollViewpager;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Each public field is final and non-null once built, so callers can read any view without null
 * checks for the holder's lifetime.
 */
public final class FragmentCollectMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * coinsTabBar and notesTabBar share a type but have distinct IDs, so each field refers to a
   * separate view.
   */
  @NonNull
  public final FancyTabBar coinsTabBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoinMergeBannerView collectBanner;

  @NonNull
  public final CoordinatorLayout collectContainer;

  /**
   * Declared as TextView, so any TextView subclass placed at this ID, EditText included, binds
   * without a cast failure.
   */
  @NonNull
  public final TextView editText;

  /**
   * The field name fancyTabBar holds a FontChangeTabLayout, not a FancyTabBar, so code that uses
   * it must go by the declared type.
   */
  @NonNull
  public final FontChangeTabLayout fancyTabBar;

  @NonNull
  public final FrameLayout flSecondaryTabBar;

  @NonNull
  public final FrameLayout flUserInfo;

  @NonNull
  public final RoundedImageView ivUserHead;

  @NonNull
  public final WPTShapeLinearLayout llSearch;

  @NonNull
  public final WPTShapeLinearLayout llStatistics;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final FancyTabBar notesTabBar;

  /**
   * Typed as plain View, the most permissive type, so any view class at this ID binds. The lookup
   * can fail only if the ID is absent.
   */
  @NonNull
  public final View statusBarSpan;

  @NonNull
  public final TextView tvCoinsNum;

  @NonNull
  public final TextView tvCoinsNumFlag;

  @NonNull
  public final TextView tvCountryNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final WPTShapeTextView tvUserName;

  @NonNull
  public final View viewHeadStatusSpace;

  /**
   * The declared type is the library NoScrollViewpager, so the layout must place that class at
   * R.id.viewPager.
   */
  @NonNull
  public final NoScrollViewpager viewPager;

  /**
   * Only bind calls this, once every lookup has returned a non-null view.
   */
  private FragmentCollectMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FancyTabBar coinsTabBar,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoinMergeBannerView collectBanner, @NonNull CoordinatorLayout collectContainer,
      @NonNull TextView editText, @NonNull FontChangeTabLayout fancyTabBar,
      @NonNull FrameLayout flSecondaryTabBar, @NonNull FrameLayout flUserInfo,
      @NonNull RoundedImageView ivUserHead, @NonNull WPTShapeLinearLayout llSearch,
      @NonNull WPTShapeLinearLayout llStatistics, @NonNull LinearLayout llTopBar,
      @NonNull FancyTabBar notesTabBar, @NonNull View statusBarSpan, @NonNull TextView tvCoinsNum,
      @NonNull TextView tvCoinsNumFlag, @NonNull TextView tvCountryNum, @NonNull TextView tvPrice,
      @NonNull WPTShapeTextView tvUserName, @NonNull View viewHeadStatusSpace,
      @NonNull NoScrollViewpager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coinsTabBar = coinsTabBar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.collectBanner = collectBanner;
    this.collectContainer = collectContainer;
    this.editText = editText;
    this.fancyTabBar = fancyTabBar;
    this.flSecondaryTabBar = flSecondaryTabBar;
    this.flUserInfo = flUserInfo;
    this.ivUserHead = ivUserHead;
    this.llSearch = llSearch;
    this.llStatistics = llStatistics;
    this.llTopBar = llTopBar;
    this.notesTabBar = notesTabBar;
    this.statusBarSpan = statusBarSpan;
    this.tvCoinsNum = tvCoinsNum;
    this.tvCoinsNumFlag = tvCoinsNumFlag;
    this.tvCountryNum = tvCountryNum;
    this.tvPrice = tvPrice;
    this.tvUserName = tvUserName;
    this.viewHeadStatusSpace = viewHeadStatusSpace;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always returns the same root that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentCollectMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes produce no LayoutParams, and attaching is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned, while parent
    // still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_collect_main, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already attached when bind runs, so a missing-ID failure leaves it inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCollectMainBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, with id left at the
    // failing resource.
    missingId: {
      // findChildViewById searches the descendants of rootView, and its generic result is cast at
      // each assignment. A view of the wrong class at an ID throws ClassCastException here, not
      // the missing-ID error.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coinsTabBar;
      FancyTabBar coinsTabBar = ViewBindings.findChildViewById(rootView, id);
      if (coinsTabBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.collectBanner;
      CoinMergeBannerView collectBanner = ViewBindings.findChildViewById(rootView, id);
      if (collectBanner == null) {
        break missingId;
      }

      id = R.id.collectContainer;
      CoordinatorLayout collectContainer = ViewBindings.findChildViewById(rootView, id);
      if (collectContainer == null) {
        break missingId;
      }

      id = R.id.editText;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.fancyTabBar;
      FontChangeTabLayout fancyTabBar = ViewBindings.findChildViewById(rootView, id);
      if (fancyTabBar == null) {
        break missingId;
      }

      id = R.id.flSecondaryTabBar;
      FrameLayout flSecondaryTabBar = ViewBindings.findChildViewById(rootView, id);
      if (flSecondaryTabBar == null) {
        break missingId;
      }

      id = R.id.flUserInfo;
      FrameLayout flUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (flUserInfo == null) {
        break missingId;
      }

      id = R.id.ivUserHead;
      RoundedImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.llSearch;
      WPTShapeLinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.llStatistics;
      WPTShapeLinearLayout llStatistics = ViewBindings.findChildViewById(rootView, id);
      if (llStatistics == null) {
        break missingId;
      }

      id = R.id.llTopBar;
      LinearLayout llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.notesTabBar;
      FancyTabBar notesTabBar = ViewBindings.findChildViewById(rootView, id);
      if (notesTabBar == null) {
        break missingId;
      }

      id = R.id.statusBarSpan;
      // Since the target type is View, this lookup cannot fail on type, only on absence.
      View statusBarSpan = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpan == null) {
        break missingId;
      }

      id = R.id.tvCoinsNum;
      TextView tvCoinsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsNum == null) {
        break missingId;
      }

      id = R.id.tvCoinsNumFlag;
      TextView tvCoinsNumFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsNumFlag == null) {
        break missingId;
      }

      id = R.id.tvCountryNum;
      TextView tvCountryNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryNum == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      WPTShapeTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewHeadStatusSpace;
      View viewHeadStatusSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewHeadStatusSpace == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewpager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all twenty-two lookups pass, so a root of
      // another type is reported last.
      return new FragmentCollectMainBinding((ConstraintLayout) rootView, appBarLayout, coinsTabBar,
          collapsingToolbarLayout, collectBanner, collectContainer, editText, fancyTabBar,
          flSecondaryTabBar, flUserInfo, ivUserHead, llSearch, llStatistics, llTopBar, notesTabBar,
          statusBarSpan, tvCoinsNum, tvCoinsNumFlag, tvCountryNum, tvPrice, tvUserName,
          viewHeadStatusSpace, viewPager);
    }
    // Turns the numeric ID into its package:type/entry name, for example
    // com.meldelor.coin.client:id/viewPager when only viewPager was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in declaration order appears in the message, even if several are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
