/*
 * Wraps the product-detail header layout in typed, final references to its views. inflate builds
 * the view tree from R.layout.view_products_detail_header and hands it to bind. bind looks up each
 * of the 31 child views by ID, then passes them with the root to the private constructor. Because
 * the fields are set once there, a binding always points into the tree it was made from. A missing
 * view stops bind at the first absent ID, which is reported by name. bind also requires the root
 * to be a ConstraintLayout, because it casts the root to that type.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.community.PostDetailFancyBanner;
import com.meldelor.coin.client.widgets.transaction.products.ProductsAppraisalView;
import com.meldelor.coin.client.widgets.transaction.products.ProductsPropertyInfoView;
import com.meldelor.coin.lib.uikit.avatar.FancyAvatar;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ViewProductsDetailHeaderBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; bind fills it from the View it was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set in the constructor from a lookup that bind has already checked,
   * so none is null once a binding exists.
   */
  @NonNull
  public final ProductsAppraisalView appraisalView;

  @NonNull
  public final View desSpan;

  @NonNull
  public final PostDetailFancyBanner fancyBanner;

  @NonNull
  public final WPTShapeFrameLayout flComment;

  @NonNull
  public final WPTShapeFrameLayout ivBottomLogo;

  @NonNull
  public final ImageView ivCollectBtn;

  @NonNull
  public final ImageView ivCollectSeller;

  @NonNull
  public final FancyAvatar ivHeader;

  @NonNull
  public final RoundedImageView ivSellerHeader;

  @NonNull
  public final ImageView ivSellerVerify;

  @NonNull
  public final WPTShapeLinearLayout llSellerUserInfo;

  @NonNull
  public final WPTShapeConstraintLayout llSellerUserInfoContainer;

  @NonNull
  public final WPTShapeTextView pagerIndicator;

  @NonNull
  public final View reminderSpan;

  @NonNull
  public final ProductsPropertyInfoView rvDesContentView;

  @NonNull
  public final View sellerInfoSpan;

  @NonNull
  public final TextView tvCollectNum;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionTitle;

  @NonNull
  public final TextView tvGoodsAddress;

  @NonNull
  public final TextView tvPostTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceFreight;

  @NonNull
  public final TextView tvSellerOtherGoods;

  @NonNull
  public final TextView tvSellerType;

  @NonNull
  public final TextView tvSellerUserName;

  @NonNull
  public final TextView tvSoldOrders;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final TextView tvTranslateTitle;

  @NonNull
  public final View vCollectDivider;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found under
   * rootView before any field is assigned.
   */
  private ViewProductsDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProductsAppraisalView appraisalView, @NonNull View desSpan,
      @NonNull PostDetailFancyBanner fancyBanner, @NonNull WPTShapeFrameLayout flComment,
      @NonNull WPTShapeFrameLayout ivBottomLogo, @NonNull ImageView ivCollectBtn,
      @NonNull ImageView ivCollectSeller, @NonNull FancyAvatar ivHeader,
      @NonNull RoundedImageView ivSellerHeader, @NonNull ImageView ivSellerVerify,
      @NonNull WPTShapeLinearLayout llSellerUserInfo,
      @NonNull WPTShapeConstraintLayout llSellerUserInfoContainer,
      @NonNull WPTShapeTextView pagerIndicator, @NonNull View reminderSpan,
      @NonNull ProductsPropertyInfoView rvDesContentView, @NonNull View sellerInfoSpan,
      @NonNull TextView tvCollectNum, @NonNull TextView tvCommentTitle,
      @NonNull TextView tvDescription, @NonNull TextView tvDescriptionTitle,
      @NonNull TextView tvGoodsAddress, @NonNull TextView tvPostTitle, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceFreight, @NonNull TextView tvSellerOtherGoods,
      @NonNull TextView tvSellerType, @NonNull TextView tvSellerUserName,
      @NonNull TextView tvSoldOrders, @NonNull TextView tvTranslate,
      @NonNull TextView tvTranslateTitle, @NonNull View vCollectDivider) {
    this.rootView = rootView;
    this.appraisalView = appraisalView;
    this.desSpan = desSpan;
    this.fancyBanner = fancyBanner;
    this.flComment = flComment;
    this.ivBottomLogo = ivBottomLogo;
    this.ivCollectBtn = ivCollectBtn;
    this.ivCollectSeller = ivCollectSeller;
    this.ivHeader = ivHeader;
    this.ivSellerHeader = ivSellerHeader;
    this.ivSellerVerify = ivSellerVerify;
    this.llSellerUserInfo = llSellerUserInfo;
    this.llSellerUserInfoContainer = llSellerUserInfoContainer;
    this.pagerIndicator = pagerIndicator;
    this.reminderSpan = reminderSpan;
    this.rvDesContentView = rvDesContentView;
    this.sellerInfoSpan = sellerInfoSpan;
    this.tvCollectNum = tvCollectNum;
    this.tvCommentTitle = tvCommentTitle;
    this.tvDescription = tvDescription;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvGoodsAddress = tvGoodsAddress;
    this.tvPostTitle = tvPostTitle;
    this.tvPrice = tvPrice;
    this.tvPriceFreight = tvPriceFreight;
    this.tvSellerOtherGoods = tvSellerOtherGoods;
    this.tvSellerType = tvSellerType;
    this.tvSellerUserName = tvSellerUserName;
    this.tvSoldOrders = tvSoldOrders;
    this.tvTranslate = tvTranslate;
    this.tvTranslateTitle = tvTranslateTitle;
    this.vCollectDivider = vCollectDivider;
  }

  /**
   * Gives the caller the inflated ConstraintLayout, for example to use as a screen's content view
   * or to add it to a container when it was inflated detached.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching, so the returned root
   * is detached and has no layout params derived from a parent.
   */
  @NonNull
  public static ViewProductsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it; any missing view surfaces from bind as a
   * NullPointerException, after inflation has already run.
   */
  @NonNull
  public static ViewProductsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params suited to the
    // parent's type while leaving the view unattached; attaching is done separately below.
    View root = inflater.inflate(R.layout.view_products_detail_header, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it; the
    // one-argument inflate passes false and never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view that was inflated elsewhere from this layout and finds the 31 children in it;
   * calling it on a tree from another layout fails at the first ID that tree lacks.
   */
  @NonNull
  public static ViewProductsDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit: each step assigns id before
    // searching, so after a break id holds exactly the ID that came back null.
    missingId: {
      // Lookups run in this fixed order and the first null ends the search, so only that one view
      // is reported even when several are absent.
      id = R.id.appraisalView;
      ProductsAppraisalView appraisalView = ViewBindings.findChildViewById(rootView, id);
      if (appraisalView == null) {
        break missingId;
      }

      id = R.id.desSpan;
      View desSpan = ViewBindings.findChildViewById(rootView, id);
      if (desSpan == null) {
        break missingId;
      }

      id = R.id.fancyBanner;
      PostDetailFancyBanner fancyBanner = ViewBindings.findChildViewById(rootView, id);
      if (fancyBanner == null) {
        break missingId;
      }

      id = R.id.flComment;
      WPTShapeFrameLayout flComment = ViewBindings.findChildViewById(rootView, id);
      if (flComment == null) {
        break missingId;
      }

      id = R.id.ivBottomLogo;
      WPTShapeFrameLayout ivBottomLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLogo == null) {
        break missingId;
      }

      id = R.id.ivCollectBtn;
      ImageView ivCollectBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectBtn == null) {
        break missingId;
      }

      id = R.id.ivCollectSeller;
      ImageView ivCollectSeller = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectSeller == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      FancyAvatar ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivSellerHeader;
      RoundedImageView ivSellerHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivSellerHeader == null) {
        break missingId;
      }

      id = R.id.ivSellerVerify;
      ImageView ivSellerVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivSellerVerify == null) {
        break missingId;
      }

      id = R.id.llSellerUserInfo;
      WPTShapeLinearLayout llSellerUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSellerUserInfo == null) {
        break missingId;
      }

      id = R.id.llSellerUserInfoContainer;
      WPTShapeConstraintLayout llSellerUserInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSellerUserInfoContainer == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      WPTShapeTextView pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.reminderSpan;
      View reminderSpan = ViewBindings.findChildViewById(rootView, id);
      if (reminderSpan == null) {
        break missingId;
      }

      id = R.id.rvDesContentView;
      ProductsPropertyInfoView rvDesContentView = ViewBindings.findChildViewById(rootView, id);
      if (rvDesContentView == null) {
        break missingId;
      }

      id = R.id.sellerInfoSpan;
      View sellerInfoSpan = ViewBindings.findChildViewById(rootView, id);
      if (sellerInfoSpan == null) {
        break missingId;
      }

      id = R.id.tvCollectNum;
      TextView tvCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNum == null) {
        break missingId;
      }

      id = R.id.tvCommentTitle;
      TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDescriptionTitle;
      TextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tvGoodsAddress;
      TextView tvGoodsAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAddress == null) {
        break missingId;
      }

      id = R.id.tvPostTitle;
      TextView tvPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceFreight;
      TextView tvPriceFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceFreight == null) {
        break missingId;
      }

      id = R.id.tvSellerOtherGoods;
      TextView tvSellerOtherGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerOtherGoods == null) {
        break missingId;
      }

      id = R.id.tvSellerType;
      TextView tvSellerType = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerType == null) {
        break missingId;
      }

      id = R.id.tvSellerUserName;
      TextView tvSellerUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerUserName == null) {
        break missingId;
      }

      id = R.id.tvSoldOrders;
      TextView tvSoldOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOrders == null) {
        break missingId;
      }

      id = R.id.tvTranslate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.tvTranslateTitle;
      TextView tvTranslateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateTitle == null) {
        break missingId;
      }

      id = R.id.vCollectDivider;
      View vCollectDivider = ViewBindings.findChildViewById(rootView, id);
      if (vCollectDivider == null) {
        break missingId;
      }

      // Reached only when all 31 lookups returned a view. The cast assumes the layout's top view
      // is a ConstraintLayout; another root type fails here with a ClassCastException instead of
      // the missing-ID message.
      return new ViewProductsDetailHeaderBinding((ConstraintLayout) rootView, appraisalView,
          desSpan, fancyBanner, flComment, ivBottomLogo, ivCollectBtn, ivCollectSeller, ivHeader,
          ivSellerHeader, ivSellerVerify, llSellerUserInfo, llSellerUserInfoContainer,
          pagerIndicator, reminderSpan, rvDesContentView, sellerInfoSpan, tvCollectNum,
          tvCommentTitle, tvDescription, tvDescriptionTitle, tvGoodsAddress, tvPostTitle, tvPrice,
          tvPriceFreight, tvSellerOtherGoods, tvSellerType, tvSellerUserName, tvSoldOrders,
          tvTranslate, tvTranslateTitle, vCollectDivider);
    }
    // Turns the numeric ID into its full resource name for the message. For example, if only
    // tvPrice were absent, every lookup through tvPostTitle succeeds, id becomes R.id.tvPrice, its
    // lookup returns null, and the exception names the package:id/tvPrice resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
