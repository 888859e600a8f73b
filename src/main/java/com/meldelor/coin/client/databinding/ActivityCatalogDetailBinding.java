/*
 * Binds the activity_catalog_detail layout, whose root is a FrameLayout, to one field per required
 * child view. A layout can be inflated here and bound in one step, or an existing root view can be
 * passed to bind. In both cases bind resolves the children in a fixed order. The object is built
 * only if every child exists; otherwise an exception names the first absent ID. After
 * construction, the fields never change.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCatalogDetailBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot as a FrameLayout; bind casts the given view to this
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final FancyImageView ivBack;

  @NonNull
  public final RoundedImageView ivCoin;

  @NonNull
  public final ImageView ivCountryBg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final View statusBarSpan;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvCatalogTitle;

  @NonNull
  public final TextView tvCoinTitle;

  @NonNull
  public final WPTShapeTextView tvCollection;

  @NonNull
  public final TextView tvIntroduce;

  /**
   * Takes views that bind has already checked for null, so every public field is non-null for the
   * object's whole lifetime.
   */
  private ActivityCatalogDetailBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout clTitle, @NonNull FancyImageView ivBack,
      @NonNull RoundedImageView ivCoin, @NonNull ImageView ivCountryBg,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshView,
      @NonNull View statusBarSpan, @NonNull Toolbar toolBar, @NonNull TextView tvCatalogTitle,
      @NonNull TextView tvCoinTitle, @NonNull WPTShapeTextView tvCollection,
      @NonNull TextView tvIntroduce) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivCoin = ivCoin;
    this.ivCountryBg = ivCountryBg;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.statusBarSpan = statusBarSpan;
    this.toolBar = toolBar;
    this.tvCatalogTitle = tvCatalogTitle;
    this.tvCoinTitle = tvCoinTitle;
    this.tvCollection = tvCollection;
    this.tvIntroduce = tvIntroduce;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's own layout parameters from the XML are not turned into a
   * parent's parameter type, and nothing is attached.
   */
  @NonNull
  public static ActivityCatalogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. The view is added with addView after
   * inflation instead of through the inflater's attach flag, so this method always has the new
   * root in hand to pass to bind.
   */
  @NonNull
  public static ActivityCatalogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_catalog_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatalogDetailBinding bind(@NonNull View rootView) {
    // Records which ID is being resolved; the error path after the labeled block reads it to build
    // its message.
    int id;
    // Every failed lookup jumps past the return to the exception below, so a partly filled binding
    // can never escape.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      FancyImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      RoundedImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivCountryBg;
      ImageView ivCountryBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryBg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.statusBarSpan;
      View statusBarSpan = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpan == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvCatalogTitle;
      TextView tvCatalogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogTitle == null) {
        break missingId;
      }

      id = R.id.tvCoinTitle;
      TextView tvCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinTitle == null) {
        break missingId;
      }

      id = R.id.tvCollection;
      WPTShapeTextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      // A ClassCastException is thrown here if the view passed to bind is not a FrameLayout, even
      // when all children were found.
      return new ActivityCatalogDetailBinding((FrameLayout) rootView, appbar, clTitle, ivBack,
          ivCoin, ivCountryBg, recyclerView, refreshView, statusBarSpan, toolBar, tvCatalogTitle,
          tvCoinTitle, tvCollection, tvIntroduce);
    }
    // getResourceName turns the numeric ID into a readable name. If, for example, toolBar and
    // tvIntroduce are both missing, only toolBar is reported, because its lookup runs first and
    // breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
