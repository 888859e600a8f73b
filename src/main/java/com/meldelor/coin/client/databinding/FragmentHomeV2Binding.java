/*
 * Holds typed references to the views of the fragment_home_v2 layout, so callers read fields
 * instead of searching the view tree. The inflate overloads inflate the layout and hand its root
 * to bind. bind looks up seventeen children by id in a fixed order, stops at the first one not
 * found and throws with that id's resource name. Only when all are found does it build the
 * binding. Every field is final and set once in the private constructor.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.CoinMergeBannerView;
import com.meldelor.coin.client.widgets.ExpertAppraisalView;
import com.meldelor.coin.client.widgets.HomeTitleView;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Instances come only from bind, so any binding object means every listed view was present when it
 * was made.
 */
public final class FragmentHomeV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bubbleContainer;

  @NonNull
  public final CoinMergeBannerView clFree7Day;

  @NonNull
  public final ConstraintLayout clTitleBar;

  /**
   * Declared as plain View, so whatever view class carries R.id.emptyView satisfies the lookup.
   * The more specific fields need a matching class, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final RoundedImageView ivMy;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final ImageView ivTitleBgFold;

  @NonNull
  public final ImageView ivTitleLogo;

  @NonNull
  public final ImageView ivTitleLogoFold;

  @NonNull
  public final ImageView ivTopBannerBg;

  @NonNull
  public final ImageView ivTopBannerClock;

  @NonNull
  public final ExpertAppraisalView layoutExpertAppraisalView;

  @NonNull
  public final HomeTitleView layoutScanningView;

  @NonNull
  public final WPTShapeLinearLayout llScanning;

  @NonNull
  public final ConstraintLayout llScanningContainer;

  /**
   * Looked up under R.id.view_seizeASeat: the field name drops the underscore and upper-cases the
   * next letter, so search the layout for the snake-case id.
   */
  @NonNull
  public final View viewSeizeASeat;

  @NonNull
  public final View viewStatusBar;

  /**
   * Private so that only bind, after every lookup has succeeded, can create instances; the
   * arguments come in the same order as the lookups.
   */
  private FragmentHomeV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bubbleContainer, @NonNull CoinMergeBannerView clFree7Day,
      @NonNull ConstraintLayout clTitleBar, @NonNull View emptyView, @NonNull RoundedImageView ivMy,
      @NonNull ImageView ivTitleBg, @NonNull ImageView ivTitleBgFold,
      @NonNull ImageView ivTitleLogo, @NonNull ImageView ivTitleLogoFold,
      @NonNull ImageView ivTopBannerBg, @NonNull ImageView ivTopBannerClock,
      @NonNull ExpertAppraisalView layoutExpertAppraisalView,
      @NonNull HomeTitleView layoutScanningView, @NonNull WPTShapeLinearLayout llScanning,
      @NonNull ConstraintLayout llScanningContainer, @NonNull View viewSeizeASeat,
      @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.bubbleContainer = bubbleContainer;
    this.clFree7Day = clFree7Day;
    this.clTitleBar = clTitleBar;
    this.emptyView = emptyView;
    this.ivMy = ivMy;
    this.ivTitleBg = ivTitleBg;
    this.ivTitleBgFold = ivTitleBgFold;
    this.ivTitleLogo = ivTitleLogo;
    this.ivTitleLogoFold = ivTitleLogoFold;
    this.ivTopBannerBg = ivTopBannerBg;
    this.ivTopBannerClock = ivTopBannerClock;
    this.layoutExpertAppraisalView = layoutExpertAppraisalView;
    this.layoutScanningView = layoutScanningView;
    this.llScanning = llScanning;
    this.llScanningContainer = llScanningContainer;
    this.viewSeizeASeat = viewSeizeASeat;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so it returns the layout root itself, which bind needs;
    // attaching is done separately below. A null parent also means the root gets no layout params
    // generated from a parent. With attachToParent true, parent must be non-null since addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_home_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, and each sets id before searching, so a missing view leaves its
    // own id behind. Example: if ivTitleLogo is absent, the seven earlier lookups succeed, id
    // holds R.id.ivTitleLogo, and the block breaks before ivTitleLogoFold is tried.
    missingId: {
      id = R.id.bubbleContainer;
      LinearLayout bubbleContainer = ViewBindings.findChildViewById(rootView, id);
      if (bubbleContainer == null) {
        break missingId;
      }

      id = R.id.clFree7Day;
      // findChildViewById returns a generic type checked at this assignment, so a view of another
      // class under this id throws ClassCastException rather than taking the missing-view path.
      CoinMergeBannerView clFree7Day = ViewBindings.findChildViewById(rootView, id);
      if (clFree7Day == null) {
        break missingId;
      }

      id = R.id.clTitleBar;
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivMy;
      RoundedImageView ivMy = ViewBindings.findChildViewById(rootView, id);
      if (ivMy == null) {
        break missingId;
      }

      id = R.id.ivTitleBg;
      ImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      id = R.id.ivTitleBgFold;
      ImageView ivTitleBgFold = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBgFold == null) {
        break missingId;
      }

      id = R.id.ivTitleLogo;
      ImageView ivTitleLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleLogo == null) {
        break missingId;
      }

      id = R.id.ivTitleLogoFold;
      ImageView ivTitleLogoFold = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleLogoFold == null) {
        break missingId;
      }

      id = R.id.ivTopBannerBg;
      ImageView ivTopBannerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBannerBg == null) {
        break missingId;
      }

      id = R.id.ivTopBannerClock;
      ImageView ivTopBannerClock = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBannerClock == null) {
        break missingId;
      }

      id = R.id.layoutExpertAppraisalView;
      ExpertAppraisalView layoutExpertAppraisalView = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpertAppraisalView == null) {
        break missingId;
      }

      id = R.id.layoutScanningView;
      HomeTitleView layoutScanningView = ViewBindings.findChildViewById(rootView, id);
      if (layoutScanningView == null) {
        break missingId;
      }

      id = R.id.llScanning;
      WPTShapeLinearLayout llScanning = ViewBindings.findChildViewById(rootView, id);
      if (llScanning == null) {
        break missingId;
      }

      id = R.id.llScanningContainer;
      ConstraintLayout llScanningContainer = ViewBindings.findChildViewById(rootView, id);
      if (llScanningContainer == null) {
        break missingId;
      }

      id = R.id.view_seizeASeat;
      View viewSeizeASeat = ViewBindings.findChildViewById(rootView, id);
      if (viewSeizeASeat == null) {
        break missingId;
      }

      id = R.id.viewStatusBar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a layout whose root has another
      // type fails here, after all lookups have passed.
      return new FragmentHomeV2Binding((ConstraintLayout) rootView, bubbleContainer, clFree7Day,
          clTitleBar, emptyView, ivMy, ivTitleBg, ivTitleBgFold, ivTitleLogo, ivTitleLogoFold,
          ivTopBannerBg, ivTopBannerClock, layoutExpertAppraisalView, layoutScanningView, llScanning,
          llScanningContainer, viewSeizeASeat, viewStatusBar);
    }
    // Reached only by a break. getResourceName turns the numeric id into a package:type/name
    // string for the message, and throws Resources.NotFoundException if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
