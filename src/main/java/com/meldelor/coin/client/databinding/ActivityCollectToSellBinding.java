/*
 * Exposes the R.layout.activity_collect_to_sell layout's widgets, including a ViewPager2 and a
 * FancyTabBar, as typed final fields. inflate produces the view tree and delegates to bind. bind
 * resolves eight required children one after another and throws on the first absent id, naming it
 * by its resource name. The collectSellTitle child is kept as a nested BaseTitlebarTranBinding.
 * The root must be a ConstraintLayout for the final cast to succeed.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.base.databinding.BaseTitlebarTranBinding;
import com.meldelor.coin.lib.uikit.bar.FancyTabBar;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;

public final class ActivityCollectToSellBinding implements ViewBinding {
  /**
   * This field is private; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WPTShapeConstraintLayout collectSearchContainer;

  @NonNull
  public final BaseTitlebarTranBinding collectSellTitle;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FancyTabBar fancyTabBar;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivSearchIcon;

  /**
   * This ConstraintLayout is found by id among the root's descendants, so it is a separate object
   * from the private rootView even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout layoutContentRootView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this constructor, after all eight lookups have succeeded.
   */
  private ActivityCollectToSellBinding(@NonNull ConstraintLayout rootView,
      @NonNull WPTShapeConstraintLayout collectSearchContainer,
      @NonNull BaseTitlebarTranBinding collectSellTitle, @NonNull EditText editText,
      @NonNull FancyTabBar fancyTabBar, @NonNull ImageView ivDel, @NonNull ImageView ivSearchIcon,
      @NonNull ConstraintLayout layoutContentRootView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.collectSearchContainer = collectSearchContainer;
    this.collectSellTitle = collectSellTitle;
    this.editText = editText;
    this.fancyTabBar = fancyTabBar;
    this.ivDel = ivDel;
    this.ivSearchIcon = ivSearchIcon;
    this.layoutContentRootView = layoutContentRootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectToSellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectToSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so that the inflater returns the layout root; the manual
    // addView below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_collect_to_sell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectToSellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The lookups run in written order, and a break leaves id at the failing entry. For example,
    // with editText absent, id is R.id.editText when the exception is built, and fancyTabBar
    // through viewPager are never searched.
    missingId: {
      id = R.id.collectSearchContainer;
      WPTShapeConstraintLayout collectSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (collectSearchContainer == null) {
        break missingId;
      }

      id = R.id.collectSellTitle;
      // This child is found as a plain View and is wrapped by BaseTitlebarTranBinding.bind only
      // after the null check; the binding object, not the view, is stored.
      View collectSellTitle = ViewBindings.findChildViewById(rootView, id);
      if (collectSellTitle == null) {
        break missingId;
      }
      BaseTitlebarTranBinding binding_collectSellTitle = BaseTitlebarTranBinding.bind(collectSellTitle);

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.fancyTabBar;
      FancyTabBar fancyTabBar = ViewBindings.findChildViewById(rootView, id);
      if (fancyTabBar == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivSearchIcon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.layoutContentRootView;
      ConstraintLayout layoutContentRootView = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentRootView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityCollectToSellBinding((ConstraintLayout) rootView, collectSearchContainer,
          binding_collectSellTitle, editText, fancyTabBar, ivDel, ivSearchIcon, layoutContentRootView,
          viewPager);
    }
    // The resource name lets the exception message name the missing view rather than a raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
