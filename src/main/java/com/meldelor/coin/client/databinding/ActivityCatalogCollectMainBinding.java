/*
 * Gives typed, ready-made access to the views of the activity_catalog_collect_main layout. Both
 * inflate methods lead into bind, and bind can also be called directly on a root view inflated
 * elsewhere. bind looks up each required child by ID and passes the results to the private
 * constructor. All references are final and set once. A missing child stops binding with an
 * exception that names its resource ID.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.base.databinding.BaseTitlebarTranBinding;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCatalogCollectMainBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete ConstraintLayout type, so callers need
   * no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WPTShapeConstraintLayout clFilter;

  /**
   * Holds the binding of the included title bar layout, not a plain view, so callers reach that
   * layout's children through this field.
   */
  @NonNull
  public final BaseTitlebarTranBinding includeTitle;

  @NonNull
  public final FancyImageView ivDown;

  @NonNull
  public final WPTShapeLinearLayout llFlip;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvCollect;

  @NonNull
  public final View statusBarSpan;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvIntroArrow;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is bind, which checks that every view was found
   * before calling this.
   */
  private ActivityCatalogCollectMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull WPTShapeConstraintLayout clFilter, @NonNull BaseTitlebarTranBinding includeTitle,
      @NonNull FancyImageView ivDown, @NonNull WPTShapeLinearLayout llFlip,
      @NonNull LinearLayout llTitle, @NonNull SmartRefreshLayout refreshView,
      @NonNull RecyclerView rvCollect, @NonNull View statusBarSpan, @NonNull TextView tvFilter,
      @NonNull TextView tvIntro, @NonNull TextView tvIntroArrow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clFilter = clFilter;
    this.includeTitle = includeTitle;
    this.ivDown = ivDown;
    this.llFlip = llFlip;
    this.llTitle = llTitle;
    this.refreshView = refreshView;
    this.rvCollect = rvCollect;
    this.statusBarSpan = statusBarSpan;
    this.tvFilter = tvFilter;
    this.tvIntro = tvIntro;
    this.tvIntroArrow = tvIntroArrow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCatalogCollectMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout parameters, then adds the
   * view by hand. If attachToParent is true, parent must not be null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static ActivityCatalogCollectMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_catalog_collect_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatalogCollectMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after any break it still
    // holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.clFilter;
      WPTShapeConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included root is wrapped here, before the remaining lookups, so the nested binding is
      // ready when the constructor runs.
      BaseTitlebarTranBinding binding_includeTitle = BaseTitlebarTranBinding.bind(includeTitle);

      id = R.id.ivDown;
      FancyImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.llFlip;
      WPTShapeLinearLayout llFlip = ViewBindings.findChildViewById(rootView, id);
      if (llFlip == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rvCollect;
      RecyclerView rvCollect = ViewBindings.findChildViewById(rootView, id);
      if (rvCollect == null) {
        break missingId;
      }

      id = R.id.statusBarSpan;
      View statusBarSpan = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpan == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvIntroArrow;
      TextView tvIntroArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroArrow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityCatalogCollectMainBinding((ConstraintLayout) rootView, clFilter,
          binding_includeTitle, ivDown, llFlip, llTitle, refreshView, rvCollect, statusBarSpan,
          tvFilter, tvIntro, tvIntroArrow, tvTitle);
    }
    // Reached only through a break. For example, if tvIntro is absent, id is R.id.tvIntro and the
    // message ends with its full name, a package prefix plus ":id/tvIntro". Lookups run in a fixed
    // order, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
