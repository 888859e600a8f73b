/*
 * Gives typed access to the logistics layout: inflate builds R.layout.activity_logistics and bind
 * finds five required views in order. bind returns a binding holding them, or throws with the name
 * of the first one absent. The logistics_title entry is an included layout, so bind stores a
 * BaseTitlebarTranBinding over it instead of the raw view.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.base.databinding.BaseTitlebarTranBinding;
import com.meldelor.coin.lib.uikit.bar.FancyTabBar;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.lihang.ShadowLayout;

public final class ActivityLogisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FancyTabBar fancyTabBar;

  @NonNull
  public final WPTShapeTextView logisticsSubmit;

  /**
   * Looked up separately from logisticsSubmit, so each needs its own id in the layout.
   */
  @NonNull
  public final ShadowLayout logisticsSubmitContainer;

  /**
   * Wraps the included title bar; its own views are reached through this binding.
   */
  @NonNull
  public final BaseTitlebarTranBinding logisticsTitle;

  @NonNull
  public final ViewPager2 viewPage2;

  private ActivityLogisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FancyTabBar fancyTabBar, @NonNull WPTShapeTextView logisticsSubmit,
      @NonNull ShadowLayout logisticsSubmitContainer, @NonNull BaseTitlebarTranBinding logisticsTitle,
      @NonNull ViewPager2 viewPage2) {
    this.rootView = rootView;
    this.fancyTabBar = fancyTabBar;
    this.logisticsSubmit = logisticsSubmit;
    this.logisticsSubmitContainer = logisticsSubmitContainer;
    this.logisticsTitle = logisticsTitle;
    this.viewPage2 = viewPage2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflate time so that parent only supplies layout params. The addView
    // below attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fancyTabBar;
      FancyTabBar fancyTabBar = ViewBindings.findChildViewById(rootView, id);
      if (fancyTabBar == null) {
        break missingId;
      }

      // The id is logistics_submit while the field is logisticsSubmit, so searching the layout for
      // the field name will not find the view.
      id = R.id.logistics_submit;
      WPTShapeTextView logisticsSubmit = ViewBindings.findChildViewById(rootView, id);
      if (logisticsSubmit == null) {
        break missingId;
      }

      id = R.id.logistics_submit_container;
      ShadowLayout logisticsSubmitContainer = ViewBindings.findChildViewById(rootView, id);
      if (logisticsSubmitContainer == null) {
        break missingId;
      }

      id = R.id.logistics_title;
      // Found as a plain View and then wrapped, because the included layout supplies the type of
      // its root.
      View logisticsTitle = ViewBindings.findChildViewById(rootView, id);
      if (logisticsTitle == null) {
        break missingId;
      }
      BaseTitlebarTranBinding binding_logisticsTitle = BaseTitlebarTranBinding.bind(logisticsTitle);

      id = R.id.viewPage2;
      ViewPager2 viewPage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPage2 == null) {
        break missingId;
      }

      // Requires rootView to be a ConstraintLayout.
      return new ActivityLogisticsBinding((ConstraintLayout) rootView, fancyTabBar, logisticsSubmit,
          logisticsSubmitContainer, binding_logisticsTitle, viewPage2);
    }
    // id names the lookup that broke out; if only the pager were absent, for example, it would
    // hold R.id.viewPage2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
