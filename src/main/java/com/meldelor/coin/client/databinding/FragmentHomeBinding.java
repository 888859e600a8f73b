/*
 * Wraps the home fragment's layout in one object that holds typed references to its title bar,
 * avatar, toolbar, list, refresh layout and guide views. Both inflate overloads build the layout
 * and hand the root to bind, which can also wrap a root inflated elsewhere. bind checks thirteen
 * ids in a fixed order and throws as soon as one has no matching descendant, so a binding exists
 * only when every view is present. The fields are final and set once, so they stay tied to the
 * tree passed in.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.avatar.FancyAvatar;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned by getRoot. The public fields
   * are all descendants of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final FancyAvatar ivMy;

  @NonNull
  public final WPTShapeFrameLayout ivTitleBg;

  @NonNull
  public final ImageView ivTitleBgFold;

  @NonNull
  public final ImageView ivTitleLogo;

  @NonNull
  public final ImageView ivTitleLogoFold;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshRootView;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Typed as plain View, so bind accepts whatever view class carries this id.
   */
  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final ImageView withdrawGuide;

  @NonNull
  public final ImageView withdrawGuideClose;

  @NonNull
  public final FrameLayout withdrawGuideContainer;

  /**
   * Private, so the only way in is bind, after all thirteen lookups have succeeded.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitleBar, @NonNull FancyAvatar ivMy,
      @NonNull WPTShapeFrameLayout ivTitleBg, @NonNull ImageView ivTitleBgFold,
      @NonNull ImageView ivTitleLogo, @NonNull ImageView ivTitleLogoFold,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshRootView,
      @NonNull Toolbar toolBar, @NonNull View viewStatusBar, @NonNull ImageView withdrawGuide,
      @NonNull ImageView withdrawGuideClose, @NonNull FrameLayout withdrawGuideContainer) {
    this.rootView = rootView;
    this.clTitleBar = clTitleBar;
    this.ivMy = ivMy;
    this.ivTitleBg = ivTitleBg;
    this.ivTitleBgFold = ivTitleBgFold;
    this.ivTitleLogo = ivTitleLogo;
    this.ivTitleLogoFold = ivTitleLogoFold;
    this.recyclerView = recyclerView;
    this.refreshRootView = refreshRootView;
    this.toolBar = toolBar;
    this.viewStatusBar = viewStatusBar;
    this.withdrawGuide = withdrawGuide;
    this.withdrawGuideClose = withdrawGuideClose;
    this.withdrawGuideContainer = withdrawGuideContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no container-specific layout
   * params.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater while attach stays false builds layout params for that
   * container without attaching the root. The root is attached afterwards by addView only when
   * attachToParent is true, and parent must then be non-null or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView's descendants. A missing id ends in a NullPointerException
   * naming it, while a root that is not a ConstraintLayout fails at the final cast with a
   * ClassCastException.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before every search, so a break leaves it holding the id that found
    // nothing. The label and the later String share the name missingId without conflict, because
    // Java keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.clTitleBar;
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.ivMy;
      FancyAvatar ivMy = ViewBindings.findChildViewById(rootView, id);
      if (ivMy == null) {
        break missingId;
      }

      id = R.id.ivTitleBg;
      WPTShapeFrameLayout ivTitleBg = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshRootView;
      SmartRefreshLayout refreshRootView = ViewBindings.findChildViewById(rootView, id);
      if (refreshRootView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.viewStatusBar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      id = R.id.withdrawGuide;
      ImageView withdrawGuide = ViewBindings.findChildViewById(rootView, id);
      if (withdrawGuide == null) {
        break missingId;
      }

      id = R.id.withdrawGuideClose;
      ImageView withdrawGuideClose = ViewBindings.findChildViewById(rootView, id);
      if (withdrawGuideClose == null) {
        break missingId;
      }

      id = R.id.withdrawGuideContainer;
      FrameLayout withdrawGuideContainer = ViewBindings.findChildViewById(rootView, id);
      if (withdrawGuideContainer == null) {
        break missingId;
      }

      // Reached only when every one of the thirteen searches returned a view.
      return new FragmentHomeBinding((ConstraintLayout) rootView, clTitleBar, ivMy, ivTitleBg,
          ivTitleBgFold, ivTitleLogo, ivTitleLogoFold, recyclerView, refreshRootView, toolBar,
          viewStatusBar, withdrawGuide, withdrawGuideClose, withdrawGuideContainer);
    }
    // Example: with clTitleBar through toolBar all present but viewStatusBar absent, id holds
    // R.id.viewStatusBar, and the message names it in package:id/viewStatusBar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
