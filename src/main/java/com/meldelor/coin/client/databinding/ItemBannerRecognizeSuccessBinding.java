/*
 * Gives typed, non-null access to the twenty-three required children of the
 * item_banner_recognize_success layout through final fields. Like the loading binding, it inflates
 * through two inflate overloads that feed bind. bind resolves each child by id in a fixed order
 * and builds the instance through a private constructor, or throws a NullPointerException naming
 * the first missing id. Compared with the loading binding, it also requires price, grade, version
 * and year containers and two WPTShapeFrameLayout views, and it has a single Guideline. getRoot
 * hands back the ConstraintLayout root, and no state is kept beyond the fields set at
 * construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

// ViewBinding for item_banner_recognize_success.xml
public final class ItemBannerRecognizeSuccessBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout before it reaches here, so a layout with any other
   * root type fails in bind with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and non-null: bind calls the constructor only after all
   * twenty-three lookups have succeeded.
   */
  @NonNull
  public final WPTShapeConstraintLayout bannerCoinInfo;

  @NonNull
  public final LinearLayout bannerDiv;

  /**
   * bannerGrade, bannerVersion and bannerYear are LinearLayouts with their own ids, separate from
   * the TextViews tvGrade, tvVersion and tvYear, and bind requires both sets.
   */
  @NonNull
  public final LinearLayout bannerGrade;

  @NonNull
  public final RoundedImageView bannerIvBackSuccess;

  @NonNull
  public final RoundedImageView bannerIvBackSuccessSimple;

  @NonNull
  public final RoundedImageView bannerIvFrontSuccess;

  @NonNull
  public final RoundedImageView bannerIvFrontSuccessSimple;

  @NonNull
  public final TextView bannerPrice;

  @NonNull
  public final TextView bannerTitle;

  /**
   * bannerTvBackModify and bannerTvFrontModify are typed as WPTShapeFrameLayout, not TextView, so
   * TextView methods are not available on these fields.
   */
  @NonNull
  public final WPTShapeFrameLayout bannerTvBackModify;

  @NonNull
  public final WPTShapeFrameLayout bannerTvFrontModify;

  @NonNull
  public final LinearLayout bannerVersion;

  @NonNull
  public final LinearLayout bannerYear;

  @NonNull
  public final WPTShapeConstraintLayout bgBannerInner;

  @NonNull
  public final ImageView bgBannerOut;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * Only one Guideline is bound here, while the loading binding also requires guideline1.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBannerLogo;

  @NonNull
  public final NestedScrollView showCoinContainer;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvShowCoin;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvYear;

  /**
   * Private, so instances come only from bind; the parameter list has four LinearLayouts, four
   * RoundedImageViews, six TextViews and two of each WPTShape type, so its order must match the
   * call in bind exactly, because a swap between two parameters of the same type would compile.
   */
  private ItemBannerRecognizeSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull WPTShapeConstraintLayout bannerCoinInfo, @NonNull LinearLayout bannerDiv,
      @NonNull LinearLayout bannerGrade, @NonNull RoundedImageView bannerIvBackSuccess,
      @NonNull RoundedImageView bannerIvBackSuccessSimple,
      @NonNull RoundedImageView bannerIvFrontSuccess,
      @NonNull RoundedImageView bannerIvFrontSuccessSimple, @NonNull TextView bannerPrice,
      @NonNull TextView bannerTitle, @NonNull WPTShapeFrameLayout bannerTvBackModify,
      @NonNull WPTShapeFrameLayout bannerTvFrontModify, @NonNull LinearLayout bannerVersion,
      @NonNull LinearLayout bannerYear, @NonNull WPTShapeConstraintLayout bgBannerInner,
      @NonNull ImageView bgBannerOut, @NonNull ConstraintLayout contentContainer,
      @NonNull Guideline guideline, @NonNull ImageView ivBannerLogo,
      @NonNull NestedScrollView showCoinContainer, @NonNull TextView tvGrade,
      @NonNull TextView tvShowCoin, @NonNull TextView tvVersion, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.bannerCoinInfo = bannerCoinInfo;
    this.bannerDiv = bannerDiv;
    this.bannerGrade = bannerGrade;
    this.bannerIvBackSuccess = bannerIvBackSuccess;
    this.bannerIvBackSuccessSimple = bannerIvBackSuccessSimple;
    this.bannerIvFrontSuccess = bannerIvFrontSuccess;
    this.bannerIvFrontSuccessSimple = bannerIvFrontSuccessSimple;
    this.bannerPrice = bannerPrice;
    this.bannerTitle = bannerTitle;
    this.bannerTvBackModify = bannerTvBackModify;
    this.bannerTvFrontModify = bannerTvFrontModify;
    this.bannerVersion = bannerVersion;
    this.bannerYear = bannerYear;
    this.bgBannerInner = bgBannerInner;
    this.bgBannerOut = bgBannerOut;
    this.contentContainer = contentContainer;
    this.guideline = guideline;
    this.ivBannerLogo = ivBannerLogo;
    this.showCoinContainer = showCoinContainer;
    this.tvGrade = tvGrade;
    this.tvShowCoin = tvShowCoin;
    this.tvVersion = tvVersion;
    this.tvYear = tvYear;
  }

  /**
   * Returns the exact view that was given to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflated root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemBannerRecognizeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, which keeps the parent's layout params but leaves
   * adding the view to the explicit addView below; with attachToParent true, parent must be
   * non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ItemBannerRecognizeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_recognize_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerRecognizeSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each lookup sets id before searching, so when a check fails and breaks out of this block, id
    // names exactly the view that was absent; the only normal way out of the block is the return
    // at its end.
    missingId: {
      id = R.id.bannerCoinInfo;
      WPTShapeConstraintLayout bannerCoinInfo = ViewBindings.findChildViewById(rootView, id);
      if (bannerCoinInfo == null) {
        break missingId;
      }

      id = R.id.bannerDiv;
      LinearLayout bannerDiv = ViewBindings.findChildViewById(rootView, id);
      if (bannerDiv == null) {
        break missingId;
      }

      // The order of these checks fixes what gets reported: with bannerGrade and tvGrade both
      // missing, the third check breaks first, so the message names bannerGrade and tvGrade is
      // never searched.
      id = R.id.bannerGrade;
      LinearLayout bannerGrade = ViewBindings.findChildViewById(rootView, id);
      if (bannerGrade == null) {
        break missingId;
      }

      id = R.id.bannerIvBackSuccess;
      RoundedImageView bannerIvBackSuccess = ViewBindings.findChildViewById(rootView, id);
      if (bannerIvBackSuccess == null) {
        break missingId;
      }

      id = R.id.bannerIvBackSuccessSimple;
      RoundedImageView bannerIvBackSuccessSimple = ViewBindings.findChildViewById(rootView, id);
      if (bannerIvBackSuccessSimple == null) {
        break missingId;
      }

      id = R.id.bannerIvFrontSuccess;
      RoundedImageView bannerIvFrontSuccess = ViewBindings.findChildViewById(rootView, id);
      if (bannerIvFrontSuccess == null) {
        break missingId;
      }

      id = R.id.bannerIvFrontSuccessSimple;
      RoundedImageView bannerIvFrontSuccessSimple = ViewBindings.findChildViewById(rootView, id);
      if (bannerIvFrontSuccessSimple == null) {
        break missingId;
      }

      id = R.id.bannerPrice;
      TextView bannerPrice = ViewBindings.findChildViewById(rootView, id);
      if (bannerPrice == null) {
        break missingId;
      }

      id = R.id.bannerTitle;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      // A view found under this id but not of type WPTShapeFrameLayout is not reported as missing;
      // the typed assignment from findChildViewById fails with a ClassCastException instead.
      id = R.id.bannerTvBackModify;
      WPTShapeFrameLayout bannerTvBackModify = ViewBindings.findChildViewById(rootView, id);
      if (bannerTvBackModify == null) {
        break missingId;
      }

      id = R.id.bannerTvFrontModify;
      WPTShapeFrameLayout bannerTvFrontModify = ViewBindings.findChildViewById(rootView, id);
      if (bannerTvFrontModify == null) {
        break missingId;
      }

      id = R.id.bannerVersion;
      LinearLayout bannerVersion = ViewBindings.findChildViewById(rootView, id);
      if (bannerVersion == null) {
        break missingId;
      }

      id = R.id.bannerYear;
      LinearLayout bannerYear = ViewBindings.findChildViewById(rootView, id);
      if (bannerYear == null) {
        break missingId;
      }

      id = R.id.bgBannerInner;
      WPTShapeConstraintLayout bgBannerInner = ViewBindings.findChildViewById(rootView, id);
      if (bgBannerInner == null) {
        break missingId;
      }

      id = R.id.bgBannerOut;
      ImageView bgBannerOut = ViewBindings.findChildViewById(rootView, id);
      if (bgBannerOut == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivBannerLogo;
      ImageView ivBannerLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerLogo == null) {
        break missingId;
      }

      id = R.id.showCoinContainer;
      NestedScrollView showCoinContainer = ViewBindings.findChildViewById(rootView, id);
      if (showCoinContainer == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvShowCoin;
      TextView tvShowCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCoin == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeeded.
      return new ItemBannerRecognizeSuccessBinding((ConstraintLayout) rootView, bannerCoinInfo,
          bannerDiv, bannerGrade, bannerIvBackSuccess, bannerIvBackSuccessSimple,
          bannerIvFrontSuccess, bannerIvFrontSuccessSimple, bannerPrice, bannerTitle,
          bannerTvBackModify, bannerTvFrontModify, bannerVersion, bannerYear, bgBannerInner,
          bgBannerOut, contentContainer, guideline, ivBannerLogo, showCoinContainer, tvGrade,
          tvShowCoin, tvVersion, tvYear);
    }
    // The id left by the failed check is resolved to its resource name, in package:type/entry
    // form, so the error names the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind throws instead of returning null, inflate never returns a partially filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
