/*
 * Holds typed references to every child of the activity_coin_recognition_open_vip_layout layout,
 * whose root is a WPTShapeConstraintLayout. Callers either use an inflate overload, which inflates
 * the layout and then calls bind, or pass an already-inflated root straight to bind. bind looks up
 * all 25 children by resource ID and calls the private constructor only after every lookup
 * succeeds, so a binding never holds a null view. When a child is missing, bind throws a
 * NullPointerException that names the missing resource and returns nothing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.pay.RealAppraisalBottomView;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.banner.CommonBanner;

public final class ActivityCoinRecognitionOpenVipLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts its argument to this type, so the
   * layout's top view must be a WPTShapeConstraintLayout.
   */
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  /**
   * Both CommonBanner children are required by bind, as is every other public field below.
   */
  @NonNull
  public final CommonBanner banner;

  @NonNull
  public final CommonBanner bannerComment;

  @NonNull
  public final RealAppraisalBottomView bottomView;

  /**
   * A ConstraintLayout Guideline is only a positioning helper, but bind still fails if it is
   * absent from the layout.
   */
  @NonNull
  public final Guideline guidelineBanner;

  @NonNull
  public final FancyImageView icBack;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View imgBgSpan;

  @NonNull
  public final ImageView ivBannerFlag;

  @NonNull
  public final ImageView ivBannerSelectFlag;

  @NonNull
  public final ImageView ivTopBg;

  /**
   * The binding attaches no adapter or layout manager to either RecyclerView; the code that uses
   * it must configure them.
   */
  @NonNull
  public final RecyclerView payContentExpertRv;

  @NonNull
  public final RecyclerView payContentRv;

  @NonNull
  public final LinearLayout payExpertTip;

  @NonNull
  public final TextView payExpertTitle;

  @NonNull
  public final ConstraintLayout payExpertTitleContainer;

  @NonNull
  public final TextView payExpertTv;

  @NonNull
  public final TextView payMoreTv;

  @NonNull
  public final TextView payOfficialTitle;

  @NonNull
  public final ConstraintLayout payOfficialTitleContainer;

  @NonNull
  public final TextView tvBannerSelectPrice;

  @NonNull
  public final TextView tvBannerSelectTitle;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final ConstraintLayout tvCommentTitleContainer;

  @NonNull
  public final TextView tvDes1;

  @NonNull
  public final TextView tvDes2;

  @NonNull
  public final TextView tvDes3;

  /**
   * Only bind calls this constructor, once all lookups have succeeded; it stores the references
   * and checks nothing itself.
   */
  private ActivityCoinRecognitionOpenVipLayoutBinding(
      @NonNull WPTShapeConstraintLayout rootView, @NonNull CommonBanner banner,
      @NonNull CommonBanner bannerComment, @NonNull RealAppraisalBottomView bottomView,
      @NonNull Guideline guidelineBanner, @NonNull FancyImageView icBack,
      @NonNull View imgBgSpan, @NonNull ImageView ivBannerFlag,
      @NonNull ImageView ivBannerSelectFlag, @NonNull ImageView ivTopBg,
      @NonNull RecyclerView payContentExpertRv, @NonNull RecyclerView payContentRv,
      @NonNull LinearLayout payExpertTip, @NonNull TextView payExpertTitle,
      @NonNull ConstraintLayout payExpertTitleContainer, @NonNull TextView payExpertTv,
      @NonNull TextView payMoreTv, @NonNull TextView payOfficialTitle,
      @NonNull ConstraintLayout payOfficialTitleContainer,
      @NonNull TextView tvBannerSelectPrice, @NonNull TextView tvBannerSelectTitle,
      @NonNull TextView tvCommentTitle, @NonNull ConstraintLayout tvCommentTitleContainer,
      @NonNull TextView tvDes1, @NonNull TextView tvDes2, @NonNull TextView tvDes3) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerComment = bannerComment;
    this.bottomView = bottomView;
    this.guidelineBanner = guidelineBanner;
    this.icBack = icBack;
    this.imgBgSpan = imgBgSpan;
    this.ivBannerFlag = ivBannerFlag;
    this.ivBannerSelectFlag = ivBannerSelectFlag;
    this.ivTopBg = ivTopBg;
    this.payContentExpertRv = payContentExpertRv;
    this.payContentRv = payContentRv;
    this.payExpertTip = payExpertTip;
    this.payExpertTitle = payExpertTitle;
    this.payExpertTitleContainer = payExpertTitleContainer;
    this.payExpertTv = payExpertTv;
    this.payMoreTv = payMoreTv;
    this.payOfficialTitle = payOfficialTitle;
    this.payOfficialTitleContainer = payOfficialTitleContainer;
    this.tvBannerSelectPrice = tvBannerSelectPrice;
    this.tvBannerSelectTitle = tvBannerSelectTitle;
    this.tvCommentTitle = tvCommentTitle;
    this.tvCommentTitleContainer = tvCommentTitleContainer;
    this.tvDes1 = tvDes1;
    this.tvDes2 = tvDes2;
    this.tvDes3 = tvDes3;
  }

  /**
   * Returns the same view that was passed to bind, with the narrower WPTShapeConstraintLayout type
   * so callers need no cast.
   */
  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from the root's layout
   * attributes; the caller adds the root to a window or container itself.
   */
  @NonNull
  public static ActivityCoinRecognitionOpenVipLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinRecognitionOpenVipLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params suited to
    // parent, while the returned view stays the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_coin_recognition_open_vip_layout, parent, false);
    // Attaching is done by hand after inflation; passing true with a null parent throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinRecognitionOpenVipLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // The lookup order only decides which ID is reported: if both banner and tvDes3 are missing,
    // id still holds R.id.banner when the break happens, so banner is the one named.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no view carries the ID.
      CommonBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerComment;
      CommonBanner bannerComment = ViewBindings.findChildViewById(rootView, id);
      if (bannerComment == null) {
        break missingId;
      }

      id = R.id.bottomView;
      RealAppraisalBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.guidelineBanner;
      Guideline guidelineBanner = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBanner == null) {
        break missingId;
      }

      // Underscored resource IDs map to camelCase fields, for example R.id.ic_back to icBack;
      // renaming an ID in the layout means changing both.
      id = R.id.ic_back;
      FancyImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.imgBgSpan;
      View imgBgSpan = ViewBindings.findChildViewById(rootView, id);
      if (imgBgSpan == null) {
        break missingId;
      }

      id = R.id.ivBannerFlag;
      ImageView ivBannerFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerFlag == null) {
        break missingId;
      }

      id = R.id.ivBannerSelectFlag;
      ImageView ivBannerSelectFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerSelectFlag == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.payContentExpertRv;
      RecyclerView payContentExpertRv = ViewBindings.findChildViewById(rootView, id);
      if (payContentExpertRv == null) {
        break missingId;
      }

      id = R.id.payContentRv;
      RecyclerView payContentRv = ViewBindings.findChildViewById(rootView, id);
      if (payContentRv == null) {
        break missingId;
      }

      id = R.id.payExpertTip;
      LinearLayout payExpertTip = ViewBindings.findChildViewById(rootView, id);
      if (payExpertTip == null) {
        break missingId;
      }

      id = R.id.payExpertTitle;
      TextView payExpertTitle = ViewBindings.findChildViewById(rootView, id);
      if (payExpertTitle == null) {
        break missingId;
      }

      id = R.id.payExpertTitleContainer;
      ConstraintLayout payExpertTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (payExpertTitleContainer == null) {
        break missingId;
      }

      id = R.id.payExpertTv;
      TextView payExpertTv = ViewBindings.findChildViewById(rootView, id);
      if (payExpertTv == null) {
        break missingId;
      }

      id = R.id.payMoreTv;
      TextView payMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (payMoreTv == null) {
        break missingId;
      }

      id = R.id.payOfficialTitle;
      TextView payOfficialTitle = ViewBindings.findChildViewById(rootView, id);
      if (payOfficialTitle == null) {
        break missingId;
      }

      id = R.id.payOfficialTitleContainer;
      ConstraintLayout payOfficialTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (payOfficialTitleContainer == null) {
        break missingId;
      }

      id = R.id.tvBannerSelectPrice;
      TextView tvBannerSelectPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerSelectPrice == null) {
        break missingId;
      }

      id = R.id.tvBannerSelectTitle;
      TextView tvBannerSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerSelectTitle == null) {
        break missingId;
      }

      id = R.id.tvCommentTitle;
      TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tvCommentTitleContainer;
      ConstraintLayout tvCommentTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitleContainer == null) {
        break missingId;
      }

      id = R.id.tv_des_1;
      TextView tvDes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes1 == null) {
        break missingId;
      }

      id = R.id.tv_des_2;
      TextView tvDes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes2 == null) {
        break missingId;
      }

      id = R.id.tv_des_3;
      TextView tvDes3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes3 == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass; a root of any other type raises a
      // ClassCastException here rather than the missing-view error.
      return new ActivityCoinRecognitionOpenVipLayoutBinding((WPTShapeConstraintLayout) rootView,
          banner, bannerComment, bottomView, guidelineBanner, icBack, imgBgSpan, ivBannerFlag,
          ivBannerSelectFlag, ivTopBg, payContentExpertRv, payContentRv, payExpertTip,
          payExpertTitle, payExpertTitleContainer, payExpertTv, payMoreTv, payOfficialTitle,
          payOfficialTitleContainer, tvBannerSelectPrice, tvBannerSelectTitle, tvCommentTitle,
          tvCommentTitleContainer, tvDes1, tvDes2, tvDes3);
    }
    // getResourceName gives the full package:type/entry name of the last ID assigned, so the
    // message points at the exact view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing hard here means no caller ever receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
