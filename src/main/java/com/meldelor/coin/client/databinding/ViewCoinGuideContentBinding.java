/*
 * Binds the views of the view_coin_guide_content layout to typed final fields, so callers reach
 * them without their own findViewById calls. Callers either inflate the layout through one of the
 * two inflate methods or pass an already inflated tree to bind. Both paths end in bind, which
 * looks up every required child by resource id and hands them all to the private constructor. The
 * result is all-or-nothing: if any looked-up id is absent, bind throws instead of returning a
 * partly filled object. Fields are assigned once in the constructor and never changed, so a
 * binding stays tied to the single view tree it was built from.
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
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.util.yolov8.ScanImageView;
import com.meldelor.coin.client.widgets.coin.CoinFocusView;
import com.meldelor.coin.client.widgets.coin.CoinPorterView;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.meldelor.coin.lib.widgets.imageview.RoundImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ViewCoinGuideContentBinding implements ViewBinding {
  /**
   * The same ConstraintLayout object as clCoinRootView, since bind passes the cast root view for
   * both; it is kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is filled from bind and is non-null once construction succeeds, because bind
   * throws before reaching the constructor if any lookup returns null.
   */
  @NonNull
  public final ImageView backgroundView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ConstraintLayout bottomViewContainer;

  @NonNull
  public final LinearLayout clBottomTab;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it is the same object
   * getRoot returns rather than a child.
   */
  @NonNull
  public final ConstraintLayout clCoinRootView;

  @NonNull
  public final ConstraintLayout coinContainer;

  @NonNull
  public final CoinFocusView coinFocusView;

  @NonNull
  public final RoundImageView coinImageView;

  @NonNull
  public final RoundImageView coinImageView2;

  @NonNull
  public final FrameLayout coinImageViewContainer;

  @NonNull
  public final CoinPorterView coinPorterView;

  @NonNull
  public final WPTShapeFrameLayout flImgOne;

  @NonNull
  public final WPTShapeFrameLayout flImgTwo;

  @NonNull
  public final TextView guideClose;

  @NonNull
  public final ConstraintLayout guideContainer1;

  @NonNull
  public final ConstraintLayout guideContainer2;

  @NonNull
  public final WPTShapeTextView guideNextBtn1;

  @NonNull
  public final WPTShapeTextView guideNextBtn2;

  @NonNull
  public final FancyImageView guidePullDown1;

  @NonNull
  public final FancyImageView guidePullDown2;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivCapture;

  @NonNull
  public final RoundedImageView ivCoinOne;

  @NonNull
  public final ImageView ivCoinRightHint;

  @NonNull
  public final RoundedImageView ivCoinTwo;

  @NonNull
  public final RoundedImageView ivFlashlight;

  @NonNull
  public final ImageView ivObverseBg;

  @NonNull
  public final ImageView ivReverseBg;

  @NonNull
  public final ScanImageView ivScan;

  @NonNull
  public final Guideline levelMiddleLine;

  @NonNull
  public final FrameLayout takeImage;

  @NonNull
  public final ImageView tvAlbum;

  @NonNull
  public final TextView tvCircleHint;

  @NonNull
  public final WPTShapeTextView tvZoomRatio;

  @NonNull
  public final ImageView viewRecongizeCircle;

  @NonNull
  public final View viewStatusBar;

  /**
   * Private, so every instance comes through bind, which has already null-checked each argument.
   * Several neighbouring parameters share a type, such as the ConstraintLayout ones, so the call
   * in bind must keep this exact order; a swap would still compile but would put views in the
   * wrong fields.
   */
  private ViewCoinGuideContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundView, @NonNull ImageView bgImg,
      @NonNull ConstraintLayout bottomViewContainer, @NonNull LinearLayout clBottomTab,
      @NonNull ConstraintLayout clCoinRootView, @NonNull ConstraintLayout coinContainer,
      @NonNull CoinFocusView coinFocusView, @NonNull RoundImageView coinImageView,
      @NonNull RoundImageView coinImageView2, @NonNull FrameLayout coinImageViewContainer,
      @NonNull CoinPorterView coinPorterView, @NonNull WPTShapeFrameLayout flImgOne,
      @NonNull WPTShapeFrameLayout flImgTwo, @NonNull TextView guideClose,
      @NonNull ConstraintLayout guideContainer1, @NonNull ConstraintLayout guideContainer2,
      @NonNull WPTShapeTextView guideNextBtn1, @NonNull WPTShapeTextView guideNextBtn2,
      @NonNull FancyImageView guidePullDown1, @NonNull FancyImageView guidePullDown2,
      @NonNull Guideline guideline, @NonNull AppCompatImageView ivCapture,
      @NonNull RoundedImageView ivCoinOne, @NonNull ImageView ivCoinRightHint,
      @NonNull RoundedImageView ivCoinTwo, @NonNull RoundedImageView ivFlashlight,
      @NonNull ImageView ivObverseBg, @NonNull ImageView ivReverseBg, @NonNull ScanImageView ivScan,
      @NonNull Guideline levelMiddleLine, @NonNull FrameLayout takeImage,
      @NonNull ImageView tvAlbum, @NonNull TextView tvCircleHint,
      @NonNull WPTShapeTextView tvZoomRatio, @NonNull ImageView viewRecongizeCircle,
      @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.bgImg = bgImg;
    this.bottomViewContainer = bottomViewContainer;
    this.clBottomTab = clBottomTab;
    this.clCoinRootView = clCoinRootView;
    this.coinContainer = coinContainer;
    this.coinFocusView = coinFocusView;
    this.coinImageView = coinImageView;
    this.coinImageView2 = coinImageView2;
    this.coinImageViewContainer = coinImageViewContainer;
    this.coinPorterView = coinPorterView;
    this.flImgOne = flImgOne;
    this.flImgTwo = flImgTwo;
    this.guideClose = guideClose;
    this.guideContainer1 = guideContainer1;
    this.guideContainer2 = guideContainer2;
    this.guideNextBtn1 = guideNextBtn1;
    this.guideNextBtn2 = guideNextBtn2;
    this.guidePullDown1 = guidePullDown1;
    this.guidePullDown2 = guidePullDown2;
    this.guideline = guideline;
    this.ivCapture = ivCapture;
    this.ivCoinOne = ivCoinOne;
    this.ivCoinRightHint = ivCoinRightHint;
    this.ivCoinTwo = ivCoinTwo;
    this.ivFlashlight = ivFlashlight;
    this.ivObverseBg = ivObverseBg;
    this.ivReverseBg = ivReverseBg;
    this.ivScan = ivScan;
    this.levelMiddleLine = levelMiddleLine;
    this.takeImage = takeImage;
    this.tvAlbum = tvAlbum;
    this.tvCircleHint = tvCircleHint;
    this.tvZoomRatio = tvZoomRatio;
    this.viewRecongizeCircle = viewRecongizeCircle;
    this.viewStatusBar = viewStatusBar;
  }

  /**
   * Returns the outermost view of the layout, the one to set as content or add to a container; it
   * is the same object as clCoinRootView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ViewCoinGuideContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout against parent and then binds it; when attachToParent is true, parent must
   * be non-null because it is dereferenced to add the view.
   */
  @NonNull
  public static ViewCoinGuideContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind needs; parent is still used to build fitting layout params, and attaching is done by
    // hand just below.
    View root = inflater.inflate(R.layout.view_coin_guide_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required view is missing the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child by id in a fixed order and returns a binding only when every
   * lookup succeeds; rootView must be a ConstraintLayout or the cast into clCoinRootView throws
   * ClassCastException.
   */
  @NonNull
  public static ViewCoinGuideContentBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // id keeps the value set just before the failed lookup, so the message names the first missing
    // view in this order: with backgroundView present but bgImg absent, id is R.id.bgImg when the
    // break runs.
    missingId: {
      id = R.id.backgroundView;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself. Its
      // generic result is cast to the declared type, so a view with this id but an unrelated class
      // throws ClassCastException rather than breaking out.
      ImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.bgImg;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.bottomViewContainer;
      ConstraintLayout bottomViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewContainer == null) {
        break missingId;
      }

      // The resource id keeps its underscore name while the field is camel case, so
      // R.id.cl_bottom_tab lands in clBottomTab; tv_album, tv_circle_hint and
      // view_recongize_circle below map the same way.
      id = R.id.cl_bottom_tab;
      LinearLayout clBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (clBottomTab == null) {
        break missingId;
      }

      // The root is reused directly instead of looked up, because findChildViewById only searches
      // below rootView and would not match the root's own id. This cast is where a
      // non-ConstraintLayout root fails, after the four lookups above have already succeeded.
      ConstraintLayout clCoinRootView = (ConstraintLayout) rootView;

      id = R.id.coinContainer;
      ConstraintLayout coinContainer = ViewBindings.findChildViewById(rootView, id);
      if (coinContainer == null) {
        break missingId;
      }

      id = R.id.coinFocusView;
      CoinFocusView coinFocusView = ViewBindings.findChildViewById(rootView, id);
      if (coinFocusView == null) {
        break missingId;
      }

      id = R.id.coinImageView;
      RoundImageView coinImageView = ViewBindings.findChildViewById(rootView, id);
      if (coinImageView == null) {
        break missingId;
      }

      id = R.id.coinImageView2;
      RoundImageView coinImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (coinImageView2 == null) {
        break missingId;
      }

      id = R.id.coinImageViewContainer;
      FrameLayout coinImageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (coinImageViewContainer == null) {
        break missingId;
      }

      id = R.id.coinPorterView;
      CoinPorterView coinPorterView = ViewBindings.findChildViewById(rootView, id);
      if (coinPorterView == null) {
        break missingId;
      }

      id = R.id.flImgOne;
      WPTShapeFrameLayout flImgOne = ViewBindings.findChildViewById(rootView, id);
      if (flImgOne == null) {
        break missingId;
      }

      id = R.id.flImgTwo;
      WPTShapeFrameLayout flImgTwo = ViewBindings.findChildViewById(rootView, id);
      if (flImgTwo == null) {
        break missingId;
      }

      id = R.id.guideClose;
      TextView guideClose = ViewBindings.findChildViewById(rootView, id);
      if (guideClose == null) {
        break missingId;
      }

      id = R.id.guideContainer1;
      ConstraintLayout guideContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (guideContainer1 == null) {
        break missingId;
      }

      id = R.id.guideContainer2;
      ConstraintLayout guideContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (guideContainer2 == null) {
        break missingId;
      }

      id = R.id.guideNextBtn1;
      WPTShapeTextView guideNextBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (guideNextBtn1 == null) {
        break missingId;
      }

      id = R.id.guideNextBtn2;
      WPTShapeTextView guideNextBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (guideNextBtn2 == null) {
        break missingId;
      }

      id = R.id.guidePullDown1;
      FancyImageView guidePullDown1 = ViewBindings.findChildViewById(rootView, id);
      if (guidePullDown1 == null) {
        break missingId;
      }

      id = R.id.guidePullDown2;
      FancyImageView guidePullDown2 = ViewBindings.findChildViewById(rootView, id);
      if (guidePullDown2 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivCapture;
      AppCompatImageView ivCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivCapture == null) {
        break missingId;
      }

      id = R.id.ivCoinOne;
      RoundedImageView ivCoinOne = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinOne == null) {
        break missingId;
      }

      id = R.id.ivCoinRightHint;
      ImageView ivCoinRightHint = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinRightHint == null) {
        break missingId;
      }

      id = R.id.ivCoinTwo;
      RoundedImageView ivCoinTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinTwo == null) {
        break missingId;
      }

      id = R.id.ivFlashlight;
      RoundedImageView ivFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashlight == null) {
        break missingId;
      }

      id = R.id.ivObverseBg;
      ImageView ivObverseBg = ViewBindings.findChildViewById(rootView, id);
      if (ivObverseBg == null) {
        break missingId;
      }

      id = R.id.ivReverseBg;
      ImageView ivReverseBg = ViewBindings.findChildViewById(rootView, id);
      if (ivReverseBg == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ScanImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.levelMiddleLine;
      Guideline levelMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (levelMiddleLine == null) {
        break missingId;
      }

      id = R.id.takeImage;
      FrameLayout takeImage = ViewBindings.findChildViewById(rootView, id);
      if (takeImage == null) {
        break missingId;
      }

      // The layout element with id tv_album must be an ImageView or a subclass, as this assignment
      // requires.
      id = R.id.tv_album;
      ImageView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_circle_hint;
      TextView tvCircleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleHint == null) {
        break missingId;
      }

      id = R.id.tvZoomRatio;
      WPTShapeTextView tvZoomRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvZoomRatio == null) {
        break missingId;
      }

      id = R.id.view_recongize_circle;
      ImageView viewRecongizeCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewRecongizeCircle == null) {
        break missingId;
      }

      // Typed as plain View, so any view class in the layout satisfies this lookup; it is the last
      // check, and reaching the return below means every required view was found.
      id = R.id.viewStatusBar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and clCoinRootView refer to
      // one object.
      return new ViewCoinGuideContentBinding((ConstraintLayout) rootView, backgroundView, bgImg,
          bottomViewContainer, clBottomTab, clCoinRootView, coinContainer, coinFocusView,
          coinImageView, coinImageView2, coinImageViewContainer, coinPorterView, flImgOne,
          flImgTwo, guideClose, guideContainer1, guideContainer2, guideNextBtn1, guideNextBtn2,
          guidePullDown1, guidePullDown2, guideline, ivCapture, ivCoinOne, ivCoinRightHint,
          ivCoinTwo, ivFlashlight, ivObverseBg, ivReverseBg, ivScan, levelMiddleLine, takeImage,
          tvAlbum, tvCircleHint, tvZoomRatio, viewRecongizeCircle, viewStatusBar);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:id/name
    // string, so a missing bgImg yields a message ending in :id/bgImg.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time with a readable id, rather than later as a null field
    // dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
