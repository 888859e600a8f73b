/*
 * Binds the thirty-three views of the camera recognition content layout to public final fields, so
 * callers reach them without repeated findViewById calls. Instances come only from bind, because
 * the constructor is private. inflate first adds the layout's views into the given parent and then
 * passes that parent to bind. bind looks up each required view under the root in one fixed order
 * and builds the binding only when all are found; otherwise it throws, naming the first missing
 * id. No field is reassigned after construction, so a binding stays tied to the view tree it was
 * built from.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.recognition.ClockView;
import com.meldelor.coin.client.widgets.recognition.CoinFrontBackView;
import com.meldelor.coin.client.widgets.recognition.CollectSetInfoView;
import com.meldelor.coin.client.widgets.recognition.CollectVr3DView;
import com.meldelor.coin.client.widgets.recognition.ContributionValueView;
import com.meldelor.coin.client.widgets.recognition.IntroductionView;
import com.meldelor.coin.client.widgets.recognition.OfficialSeriesView;
import com.meldelor.coin.client.widgets.recognition.PriceEvaluationView;
import com.meldelor.coin.client.widgets.recognition.ReFerencePriceView;
import com.meldelor.coin.client.widgets.recognition.ReFerencePriceViewV2;
import com.meldelor.coin.client.widgets.recognition.SpecificationsHeaderView;
import com.meldelor.coin.client.widgets.recognition.SpecificationsView;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements ViewBinding, so generic code can treat it like any other binding and reach the tree
 * through getRoot.
 */
public final class ActivityCoinRecognitionCameraLayoutContentBinding implements ViewBinding {
  /**
   * Holds whatever view bind received. After inflate this is the caller's parent, not a view
   * created from the layout, which is why it is typed as a plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ClockView activitiesList;

  @NonNull
  public final WPTShapeFrameLayout activitiesListRoot;

  @NonNull
  public final TextView activitiesTitle;

  @NonNull
  public final ConstraintLayout checkInActivities;

  @NonNull
  public final WPTShapeConstraintLayout clMoreInfo;

  @NonNull
  public final WPTShapeConstraintLayout clPriceEvaluationView;

  /**
   * Typed as plain View, so the lookup in bind accepts any view class that carries this id.
   */
  @NonNull
  public final View clockViewClick;

  @NonNull
  public final CoinFrontBackView coinFrontBackView;

  @NonNull
  public final CollectSetInfoView collectSetInfoView;

  @NonNull
  public final ContributionValueView contributionView;

  @NonNull
  public final IntroductionView introductionView;

  @NonNull
  public final RoundedImageView ivCountry;

  @NonNull
  public final ImageView ivRarityTips;

  @NonNull
  public final WPTShapeLinearLayout llCountry;

  @NonNull
  public final LinearLayout llMoreInfo;

  @NonNull
  public final OfficialSeriesView officialSeriesView;

  @NonNull
  public final PriceEvaluationView priceEvaluationView;

  /**
   * The V2 and the original reference price views are both required fields, so bind fails if
   * either one is absent from the layout.
   */
  @NonNull
  public final ReFerencePriceViewV2 reFerencePriceViewV2;

  @NonNull
  public final ReFerencePriceView referencePriceView;

  @NonNull
  public final TextView rvDesContentTitle;

  /**
   * Each shadow container is a separate required field and is checked in bind exactly like the
   * content views.
   */
  @NonNull
  public final WPTShapeConstraintLayout shadowCollectSetInfoView;

  @NonNull
  public final WPTShapeConstraintLayout shadowIntroduction;

  @NonNull
  public final WPTShapeConstraintLayout shadowRePrice;

  @NonNull
  public final WPTShapeConstraintLayout shadowRePriceV2;

  @NonNull
  public final WPTShapeConstraintLayout shadowSpecification;

  @NonNull
  public final WPTShapeConstraintLayout shadowfrontBack;

  @NonNull
  public final SpecificationsHeaderView specificationsHeaderView;

  @NonNull
  public final SpecificationsView specificationsView;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvIntroductionTitle;

  @NonNull
  public final WPTShapeTextView tvMoreInfo;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final CollectVr3DView vr3DContainerView;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no argument is
   * null. Eight parameters share the WPTShapeConstraintLayout type and five share TextView.
   * Swapping two of them in the call inside bind would still compile but would bind the wrong
   * views, so the argument order there must follow this parameter order.
   */
  private ActivityCoinRecognitionCameraLayoutContentBinding(@NonNull View rootView,
      @NonNull ClockView activitiesList, @NonNull WPTShapeFrameLayout activitiesListRoot,
      @NonNull TextView activitiesTitle, @NonNull ConstraintLayout checkInActivities,
      @NonNull WPTShapeConstraintLayout clMoreInfo,
      @NonNull WPTShapeConstraintLayout clPriceEvaluationView, @NonNull View clockViewClick,
      @NonNull CoinFrontBackView coinFrontBackView,
      @NonNull CollectSetInfoView collectSetInfoView,
      @NonNull ContributionValueView contributionView,
      @NonNull IntroductionView introductionView, @NonNull RoundedImageView ivCountry,
      @NonNull ImageView ivRarityTips, @NonNull WPTShapeLinearLayout llCountry,
      @NonNull LinearLayout llMoreInfo, @NonNull OfficialSeriesView officialSeriesView,
      @NonNull PriceEvaluationView priceEvaluationView,
      @NonNull ReFerencePriceViewV2 reFerencePriceViewV2,
      @NonNull ReFerencePriceView referencePriceView, @NonNull TextView rvDesContentTitle,
      @NonNull WPTShapeConstraintLayout shadowCollectSetInfoView,
      @NonNull WPTShapeConstraintLayout shadowIntroduction,
      @NonNull WPTShapeConstraintLayout shadowRePrice,
      @NonNull WPTShapeConstraintLayout shadowRePriceV2,
      @NonNull WPTShapeConstraintLayout shadowSpecification,
      @NonNull WPTShapeConstraintLayout shadowfrontBack,
      @NonNull SpecificationsHeaderView specificationsHeaderView,
      @NonNull SpecificationsView specificationsView, @NonNull TextView tvCountryName,
      @NonNull TextView tvIntroductionTitle, @NonNull WPTShapeTextView tvMoreInfo,
      @NonNull TextView tvPriceTitle, @NonNull CollectVr3DView vr3DContainerView) {
    this.rootView = rootView;
    this.activitiesList = activitiesList;
    this.activitiesListRoot = activitiesListRoot;
    this.activitiesTitle = activitiesTitle;
    this.checkInActivities = checkInActivities;
    this.clMoreInfo = clMoreInfo;
    this.clPriceEvaluationView = clPriceEvaluationView;
    this.clockViewClick = clockViewClick;
    this.coinFrontBackView = coinFrontBackView;
    this.collectSetInfoView = collectSetInfoView;
    this.contributionView = contributionView;
    this.introductionView = introductionView;
    this.ivCountry = ivCountry;
    this.ivRarityTips = ivRarityTips;
    this.llCountry = llCountry;
    this.llMoreInfo = llMoreInfo;
    this.officialSeriesView = officialSeriesView;
    this.priceEvaluationView = priceEvaluationView;
    this.reFerencePriceViewV2 = reFerencePriceViewV2;
    this.referencePriceView = referencePriceView;
    this.rvDesContentTitle = rvDesContentTitle;
    this.shadowCollectSetInfoView = shadowCollectSetInfoView;
    this.shadowIntroduction = shadowIntroduction;
    this.shadowRePrice = shadowRePrice;
    this.shadowRePriceV2 = shadowRePriceV2;
    this.shadowSpecification = shadowSpecification;
    this.shadowfrontBack = shadowfrontBack;
    this.specificationsHeaderView = specificationsHeaderView;
    this.specificationsView = specificationsView;
    this.tvCountryName = tvCountryName;
    this.tvIntroductionTitle = tvIntroductionTitle;
    this.tvMoreInfo = tvMoreInfo;
    this.tvPriceTitle = tvPriceTitle;
    this.vr3DContainerView = vr3DContainerView;
  }

  /**
   * Returns rootView unchanged. For a binding made through inflate this is the parent that was
   * passed in, which keeps any children it already had alongside the inflated ones.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No parentless overload exists here, so a caller must always supply the container that receives
   * the layout's views.
   */
  @NonNull
  public static ActivityCoinRecognitionCameraLayoutContentBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so a null parent is stopped here with the message "parent"
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument LayoutInflater.inflate attaches the layout's views
    // to parent. Its return value is dropped because the lookups run against parent itself.
    inflater.inflate(R.layout.activity_coin_recognition_camera_layout_content, parent);
    // If a required view is missing, bind throws after the views have already been added to
    // parent, so the parent is left holding them.
    return bind(parent);
  }

  /**
   * Works on any view whose descendants carry these ids, not only on one produced by inflate. It
   * throws NullPointerException for the first id that is absent and builds no instance in that
   * case.
   */
  @NonNull
  public static ActivityCoinRecognitionCameraLayoutContentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is declared outside the labeled block so that its last value survives a break and tells
    // the code after the block which lookup failed.
    missingId: {
      // Lookup order decides which id is reported. If activitiesList and vr3DContainerView were
      // both missing, only activitiesList would be named, because the first break ends the search.
      id = R.id.activitiesList;
      // findChildViewById is generic, so assigning its result to ClockView inserts a cast. A view
      // with this id but a different class throws ClassCastException here instead of being
      // reported as missing.
      ClockView activitiesList = ViewBindings.findChildViewById(rootView, id);
      if (activitiesList == null) {
        break missingId;
      }

      id = R.id.activitiesListRoot;
      WPTShapeFrameLayout activitiesListRoot = ViewBindings.findChildViewById(rootView, id);
      if (activitiesListRoot == null) {
        break missingId;
      }

      id = R.id.activitiesTitle;
      TextView activitiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (activitiesTitle == null) {
        break missingId;
      }

      id = R.id.checkInActivities;
      ConstraintLayout checkInActivities = ViewBindings.findChildViewById(rootView, id);
      if (checkInActivities == null) {
        break missingId;
      }

      id = R.id.clMoreInfo;
      WPTShapeConstraintLayout clMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (clMoreInfo == null) {
        break missingId;
      }

      id = R.id.clPriceEvaluationView;
      WPTShapeConstraintLayout clPriceEvaluationView = ViewBindings.findChildViewById(rootView, id);
      if (clPriceEvaluationView == null) {
        break missingId;
      }

      id = R.id.clockViewClick;
      // The plain View target means no cast can fail for this id; only its absence stops the bind.
      View clockViewClick = ViewBindings.findChildViewById(rootView, id);
      if (clockViewClick == null) {
        break missingId;
      }

      id = R.id.coinFrontBackView;
      CoinFrontBackView coinFrontBackView = ViewBindings.findChildViewById(rootView, id);
      if (coinFrontBackView == null) {
        break missingId;
      }

      id = R.id.collectSetInfoView;
      CollectSetInfoView collectSetInfoView = ViewBindings.findChildViewById(rootView, id);
      if (collectSetInfoView == null) {
        break missingId;
      }

      id = R.id.contributionView;
      ContributionValueView contributionView = ViewBindings.findChildViewById(rootView, id);
      if (contributionView == null) {
        break missingId;
      }

      id = R.id.introductionView;
      IntroductionView introductionView = ViewBindings.findChildViewById(rootView, id);
      if (introductionView == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      RoundedImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivRarityTips;
      ImageView ivRarityTips = ViewBindings.findChildViewById(rootView, id);
      if (ivRarityTips == null) {
        break missingId;
      }

      id = R.id.llCountry;
      WPTShapeLinearLayout llCountry = ViewBindings.findChildViewById(rootView, id);
      if (llCountry == null) {
        break missingId;
      }

      id = R.id.llMoreInfo;
      LinearLayout llMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMoreInfo == null) {
        break missingId;
      }

      id = R.id.officialSeriesView;
      OfficialSeriesView officialSeriesView = ViewBindings.findChildViewById(rootView, id);
      if (officialSeriesView == null) {
        break missingId;
      }

      id = R.id.priceEvaluationView;
      PriceEvaluationView priceEvaluationView = ViewBindings.findChildViewById(rootView, id);
      if (priceEvaluationView == null) {
        break missingId;
      }

      // The V2 price view is looked up before the original one, so when both are missing the
      // message names reFerencePriceViewV2.
      id = R.id.reFerencePriceViewV2;
      ReFerencePriceViewV2 reFerencePriceViewV2 = ViewBindings.findChildViewById(rootView, id);
      if (reFerencePriceViewV2 == null) {
        break missingId;
      }

      id = R.id.referencePriceView;
      ReFerencePriceView referencePriceView = ViewBindings.findChildViewById(rootView, id);
      if (referencePriceView == null) {
        break missingId;
      }

      id = R.id.rvDesContentTitle;
      TextView rvDesContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvDesContentTitle == null) {
        break missingId;
      }

      // The six shadow containers are looked up one after another in this order, and each can end
      // the search with its own id.
      id = R.id.shadowCollectSetInfoView;
      WPTShapeConstraintLayout shadowCollectSetInfoView = ViewBindings.findChildViewById(rootView, id);
      if (shadowCollectSetInfoView == null) {
        break missingId;
      }

      id = R.id.shadowIntroduction;
      WPTShapeConstraintLayout shadowIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (shadowIntroduction == null) {
        break missingId;
      }

      id = R.id.shadowRePrice;
      WPTShapeConstraintLayout shadowRePrice = ViewBindings.findChildViewById(rootView, id);
      if (shadowRePrice == null) {
        break missingId;
      }

      id = R.id.shadowRePriceV2;
      WPTShapeConstraintLayout shadowRePriceV2 = ViewBindings.findChildViewById(rootView, id);
      if (shadowRePriceV2 == null) {
        break missingId;
      }

      id = R.id.shadowSpecification;
      WPTShapeConstraintLayout shadowSpecification = ViewBindings.findChildViewById(rootView, id);
      if (shadowSpecification == null) {
        break missingId;
      }

      id = R.id.shadowfrontBack;
      WPTShapeConstraintLayout shadowfrontBack = ViewBindings.findChildViewById(rootView, id);
      if (shadowfrontBack == null) {
        break missingId;
      }

      id = R.id.specificationsHeaderView;
      SpecificationsHeaderView specificationsHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (specificationsHeaderView == null) {
        break missingId;
      }

      id = R.id.specificationsView;
      SpecificationsView specificationsView = ViewBindings.findChildViewById(rootView, id);
      if (specificationsView == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tvIntroductionTitle;
      TextView tvIntroductionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroductionTitle == null) {
        break missingId;
      }

      id = R.id.tvMoreInfo;
      WPTShapeTextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      id = R.id.tvPriceTitle;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      // This is the last required lookup; reaching the return below means all thirty-three views
      // were found.
      id = R.id.vr3DContainerView;
      CollectVr3DView vr3DContainerView = ViewBindings.findChildViewById(rootView, id);
      if (vr3DContainerView == null) {
        break missingId;
      }

      return new ActivityCoinRecognitionCameraLayoutContentBinding(rootView, activitiesList,
          activitiesListRoot, activitiesTitle, checkInActivities, clMoreInfo,
          clPriceEvaluationView, clockViewClick, coinFrontBackView, collectSetInfoView,
          contributionView, introductionView, ivCountry, ivRarityTips, llCountry, llMoreInfo,
          officialSeriesView, priceEvaluationView, reFerencePriceViewV2, referencePriceView,
          rvDesContentTitle, shadowCollectSetInfoView, shadowIntroduction, shadowRePrice,
          shadowRePriceV2, shadowSpecification, shadowfrontBack, specificationsHeaderView,
          specificationsView, tvCountryName, tvIntroductionTitle, tvMoreInfo, tvPriceTitle,
          vr3DContainerView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message names the view. It throws Resources.NotFoundException if the id has no
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException to match the null lookup result, and no
    // partly filled binding escapes because the constructor was never called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
