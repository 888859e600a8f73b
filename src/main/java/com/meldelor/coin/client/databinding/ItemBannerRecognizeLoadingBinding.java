/*
 * Gives typed, non-null access to the children of the item_banner_recognize_loading layout, so
 * callers use final fields instead of repeated id lookups. Both inflate overloads inflate the
 * layout, optionally add it to a parent, and pass the root to bind. bind finds each required child
 * by id and either calls the private constructor with all of them or throws a NullPointerException
 * naming the first id it could not find. getRoot returns the ConstraintLayout that bind received,
 * and no state exists beyond the final fields set once in the constructor.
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
import com.makeramen.roundedimageview.RoundedImageView;

// ViewBinding for item_banner_recognize_loading.xml
public final class ItemBannerRecognizeLoadingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it receives to ConstraintLayout before
   * storing it here, so a layout whose root has another type fails in bind with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and cannot be null: bind reaches the constructor only after
   * every lookup has returned a view, so callers need no null checks.
   */
  @NonNull
  public final WPTShapeConstraintLayout bannerCoinInfo;

  @NonNull
  public final LinearLayout bannerDiv;

  @NonNull
  public final RoundedImageView bannerIvBackLoading;

  @NonNull
  public final RoundedImageView bannerIvBackLoadingSimple;

  @NonNull
  public final RoundedImageView bannerIvFrontLoading;

  @NonNull
  public final RoundedImageView bannerIvFrontLoadingSimple;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final WPTShapeConstraintLayout bgBannerInner;

  @NonNull
  public final ImageView bgBannerOut;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * guideline and guideline1 are separate Guideline views looked up by separate ids, and bind
   * requires both.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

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
   * Private, so instances come only from bind or the inflate overloads that call it; the argument
   * order must match the call at the end of bind, because four parameters are RoundedImageView and
   * five are TextView, and swapping two of the same type would still compile.
   */
  private ItemBannerRecognizeLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull WPTShapeConstraintLayout bannerCoinInfo, @NonNull LinearLayout bannerDiv,
      @NonNull RoundedImageView bannerIvBackLoading,
      @NonNull RoundedImageView bannerIvBackLoadingSimple,
      @NonNull RoundedImageView bannerIvFrontLoading,
      @NonNull RoundedImageView bannerIvFrontLoadingSimple, @NonNull TextView bannerTitle,
      @NonNull WPTShapeConstraintLayout bgBannerInner, @NonNull ImageView bgBannerOut,
      @NonNull ConstraintLayout contentContainer, @NonNull Guideline guideline,
      @NonNull Guideline guideline1, @NonNull ImageView ivBannerLogo,
      @NonNull NestedScrollView showCoinContainer, @NonNull TextView tvGrade,
      @NonNull TextView tvShowCoin, @NonNull TextView tvVersion, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.bannerCoinInfo = bannerCoinInfo;
    this.bannerDiv = bannerDiv;
    this.bannerIvBackLoading = bannerIvBackLoading;
    this.bannerIvBackLoadingSimple = bannerIvBackLoadingSimple;
    this.bannerIvFrontLoading = bannerIvFrontLoading;
    this.bannerIvFrontLoadingSimple = bannerIvFrontLoadingSimple;
    this.bannerTitle = bannerTitle;
    this.bgBannerInner = bgBannerInner;
    this.bgBannerOut = bgBannerOut;
    this.contentContainer = contentContainer;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.ivBannerLogo = ivBannerLogo;
    this.showCoinContainer = showCoinContainer;
    this.tvGrade = tvGrade;
    this.tvShowCoin = tvShowCoin;
    this.tvVersion = tvVersion;
    this.tvYear = tvYear;
  }

  /**
   * Returns the same view object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when the parent is known.
   */
  @NonNull
  public static ItemBannerRecognizeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater so the parent only supplies layout params, then adds the
   * root itself when attachToParent is set; a true flag with a null parent reaches parent.addView
   * and throws NullPointerException.
   */
  @NonNull
  public static ItemBannerRecognizeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_recognize_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerRecognizeLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The labeled block is the single failure exit: each failed lookup breaks out with id still
    // holding that view's id, and control can leave the block normally only through the return at
    // its end.
    missingId: {
      // Lookup order decides which id is reported: if bannerDiv and tvYear are both absent, the
      // break happens at bannerDiv, the second check, and tvYear is never searched.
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

      id = R.id.bannerIvBackLoading;
      RoundedImageView bannerIvBackLoading = ViewBindings.findChildViewById(rootView, id);
      if (bannerIvBackLoading == null) {
        break missingId;
      }

      id = R.id.bannerIvBackLoadingSimple;
      RoundedImageView bannerIvBackLoadingSimple = ViewBindings.findChildViewById(rootView, id);
      if (bannerIvBackLoadingSimple == null) {
        break missingId;
      }

      id = R.id.bannerIvFrontLoading;
      RoundedImageView bannerIvFrontLoading = ViewBindings.findChildViewById(rootView, id);
      if (bannerIvFrontLoading == null) {
        break missingId;
      }

      id = R.id.bannerIvFrontLoadingSimple;
      RoundedImageView bannerIvFrontLoadingSimple = ViewBindings.findChildViewById(rootView, id);
      if (bannerIvFrontLoadingSimple == null) {
        break missingId;
      }

      id = R.id.bannerTitle;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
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

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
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

      // Reached only when all eighteen child lookups succeeded.
      return new ItemBannerRecognizeLoadingBinding((ConstraintLayout) rootView, bannerCoinInfo,
          bannerDiv, bannerIvBackLoading, bannerIvBackLoadingSimple, bannerIvFrontLoading,
          bannerIvFrontLoadingSimple, bannerTitle, bgBannerInner, bgBannerOut, contentContainer,
          guideline, guideline1, ivBannerLogo, showCoinContainer, tvGrade, tvShowCoin, tvVersion,
          tvYear);
    }
    // Converts the integer id left by the break into its resource name, in package:type/entry
    // form, through the root's Resources, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an exception rather than a null result, so each caller of bind or inflate gets
    // either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
