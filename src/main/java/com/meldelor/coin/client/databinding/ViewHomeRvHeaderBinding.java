/*
 * Binds the home list header layout, a block of banners, image backgrounds, scanning and appraisal
 * views and a load-more label, to fourteen typed public fields. As in the other binding classes
 * here that take a required parent, inflate attaches the layout's views into that parent and then
 * binds the parent, so getRoot returns the caller's own view group. bind resolves every child in a
 * fixed sequence, and the first id it cannot find ends the search with an exception. Callers get
 * either a binding whose fields are all non-null or no binding at all.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.ActivitiesBannerView;
import com.meldelor.coin.client.widgets.CoinFreeBannerView;
import com.meldelor.coin.client.widgets.ExpertAppraisalView;
import com.meldelor.coin.client.widgets.HomeTitleView;
import com.meldelor.coin.client.widgets.NormalBannerView;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;

/**
 * Instances exist only through bind, since the constructor is private; this keeps the non-null
 * guarantee on every field tied to the checks in bind.
 */
public final class ViewHomeRvHeaderBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate this is the caller's parent, not a view
   * created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ActivitiesBannerView blindBoxBanner;

  @NonNull
  public final LinearLayout bubbleContainer;

  @NonNull
  public final NormalBannerView deliveryBanner;

  @NonNull
  public final View emptyView;

  @NonNull
  public final FrameLayout flAdBanner;

  @NonNull
  public final CoinFreeBannerView freeBannerViewV2;

  @NonNull
  public final ImageView ivCoinBg;

  @NonNull
  public final ImageView ivCoinTexture;

  @NonNull
  public final ImageView ivTopBannerBg;

  @NonNull
  public final ExpertAppraisalView layoutExpertAppraisalView;

  @NonNull
  public final HomeTitleView layoutScanningView;

  @NonNull
  public final WPTShapeLinearLayout llScanning;

  @NonNull
  public final ConstraintLayout llScanningContainer;

  @NonNull
  public final TextView tvLoadMore;

  private ViewHomeRvHeaderBinding(@NonNull View rootView,
      @NonNull ActivitiesBannerView blindBoxBanner, @NonNull LinearLayout bubbleContainer,
      @NonNull NormalBannerView deliveryBanner, @NonNull View emptyView,
      @NonNull FrameLayout flAdBanner, @NonNull CoinFreeBannerView freeBannerViewV2,
      @NonNull ImageView ivCoinBg, @NonNull ImageView ivCoinTexture,
      @NonNull ImageView ivTopBannerBg, @NonNull ExpertAppraisalView layoutExpertAppraisalView,
      @NonNull HomeTitleView layoutScanningView, @NonNull WPTShapeLinearLayout llScanning,
      @NonNull ConstraintLayout llScanningContainer, @NonNull TextView tvLoadMore) {
    this.rootView = rootView;
    this.blindBoxBanner = blindBoxBanner;
    this.bubbleContainer = bubbleContainer;
    this.deliveryBanner = deliveryBanner;
    this.emptyView = emptyView;
    this.flAdBanner = flAdBanner;
    this.freeBannerViewV2 = freeBannerViewV2;
    this.ivCoinBg = ivCoinBg;
    this.ivCoinTexture = ivCoinTexture;
    this.ivTopBannerBg = ivTopBannerBg;
    this.layoutExpertAppraisalView = layoutExpertAppraisalView;
    this.layoutScanningView = layoutScanningView;
    this.llScanning = llScanning;
    this.llScanningContainer = llScanningContainer;
    this.tvLoadMore = tvLoadMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeRvHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating; the exception message is just the argument name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are added to parent as a side effect, so calling inflate twice on the same parent
    // adds a second copy of the header before binding, and bind then resolves ids against both
    // copies.
    inflater.inflate(R.layout.view_home_rv_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHomeRvHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Ids are checked in the same order as the fields. For example, if only freeBannerViewV2 is
    // missing, five views have already been found, the sixth lookup breaks out, and the three
    // ImageView lookups never run.
    missingId: {
      id = R.id.blindBoxBanner;
      // The result type comes from the declared variable, so an id that names a view of another
      // class throws a ClassCastException instead of yielding null.
      ActivitiesBannerView blindBoxBanner = ViewBindings.findChildViewById(rootView, id);
      if (blindBoxBanner == null) {
        break missingId;
      }

      id = R.id.bubbleContainer;
      LinearLayout bubbleContainer = ViewBindings.findChildViewById(rootView, id);
      if (bubbleContainer == null) {
        break missingId;
      }

      id = R.id.deliveryBanner;
      NormalBannerView deliveryBanner = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBanner == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.flAdBanner;
      FrameLayout flAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (flAdBanner == null) {
        break missingId;
      }

      id = R.id.freeBannerViewV2;
      CoinFreeBannerView freeBannerViewV2 = ViewBindings.findChildViewById(rootView, id);
      if (freeBannerViewV2 == null) {
        break missingId;
      }

      // Three lookups in a row yield plain ImageViews, so their ids are the only thing telling the
      // background, texture and top banner images apart.
      id = R.id.ivCoinBg;
      ImageView ivCoinBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinBg == null) {
        break missingId;
      }

      id = R.id.ivCoinTexture;
      ImageView ivCoinTexture = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinTexture == null) {
        break missingId;
      }

      id = R.id.ivTopBannerBg;
      ImageView ivTopBannerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBannerBg == null) {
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

      id = R.id.tvLoadMore;
      TextView tvLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMore == null) {
        break missingId;
      }

      // Arguments are positional and several share a type (three ImageViews, plain Views), so
      // swapping two of them would still compile but would wire the wrong view to a field.
      return new ViewHomeRvHeaderBinding(rootView, blindBoxBanner, bubbleContainer, deliveryBanner,
          emptyView, flAdBanner, freeBannerViewV2, ivCoinBg, ivCoinTexture, ivTopBannerBg,
          layoutExpertAppraisalView, layoutScanningView, llScanning, llScanningContainer,
          tvLoadMore);
    }
    // Only a break reaches this line, so id is the failing lookup's id. A missing tvLoadMore, for
    // instance, produces a message ending in the package:id/tvLoadMore resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
