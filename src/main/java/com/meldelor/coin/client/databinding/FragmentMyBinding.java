/*
 * Binds the fragment_my layout, whose root is a LinearLayout, to typed fields for its title bar,
 * tab bar and ViewPager. inflate builds the tree and passes the root to bind. bind resolves each
 * required id in turn and throws NullPointerException with the first missing id's resource name,
 * so only a full set reaches the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.bar.FancyTabBar;

public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FancyTabBar fancyTabBar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivSetting;

  /**
   * Holds the root itself, the same object as rootView, not a child found by id.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final ConstraintLayout rlTitleBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  private FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull FancyTabBar fancyTabBar,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivSetting,
      @NonNull LinearLayout llRootView, @NonNull ConstraintLayout rlTitleBar,
      @NonNull TextView tvTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.fancyTabBar = fancyTabBar;
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.llRootView = llRootView;
    this.rlTitleBar = rlTitleBar;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same precondition as elsewhere: attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the new root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing view, so fixing one id may reveal the next one in lookup order.
   */
  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fancyTabBar;
      FancyTabBar fancyTabBar = ViewBindings.findChildViewById(rootView, id);
      if (fancyTabBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      // The root is taken as llRootView without a lookup or null check, since it is rootView
      // itself; this cast throws ClassCastException if the layout root is not a LinearLayout,
      // before rlTitleBar is looked up.
      LinearLayout llRootView = (LinearLayout) rootView;

      // As before, id tracks the lookup in progress, so the message after the block names tvTitle
      // if it is the first absent view.
      id = R.id.rlTitleBar;
      ConstraintLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llRootView, so getRoot and llRootView return
      // the same LinearLayout.
      return new FragmentMyBinding((LinearLayout) rootView, fancyTabBar, ivBack, ivSetting,
          llRootView, rlTitleBar, tvTitle, viewPager);
    }
    // Runs only after a break; getResourceName gives the "package:type/entry" form, for example a
    // message ending in ":id/viewPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
