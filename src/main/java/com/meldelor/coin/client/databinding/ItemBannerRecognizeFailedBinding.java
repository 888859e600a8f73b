/*
 * Binds the item_banner_recognize_failed layout to eleven typed child views, among them two
 * rounded images, a guideline, a nested scroll container and two text views.
 * ItemBannerRecognizeBinding also reaches this class through its bind. bind looks up each view in
 * turn below the root and returns a binding only when all are found. The first gap stops the
 * search and is reported by its resource name, while inflate builds the layout alone and passes
 * the root to bind.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemBannerRecognizeFailedBinding implements ViewBinding {
  /**
   * When reached through ItemBannerRecognizeBinding, this root is the view that binding found
   * under R.id.itemRecognizeFailed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView bannerIvBackFailed;

  @NonNull
  public final RoundedImageView bannerIvFrontFailed;

  @NonNull
  public final WPTShapeConstraintLayout bgBannerInner;

  @NonNull
  public final ImageView bgBannerOut;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * A Guideline is a view in the tree like any other, so it is looked up and required here even
   * though it only positions other views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBannerLogo;

  @NonNull
  public final ImageView ivRecognizeFailed;

  @NonNull
  public final NestedScrollView showCoinContainer;

  @NonNull
  public final TextView tvRecognizeFailed;

  @NonNull
  public final TextView tvShowCoin;

  /**
   * The eleven arguments are the views found in bind, in the same order as the fields.
   */
  private ItemBannerRecognizeFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView bannerIvBackFailed, @NonNull RoundedImageView bannerIvFrontFailed,
      @NonNull WPTShapeConstraintLayout bgBannerInner, @NonNull ImageView bgBannerOut,
      @NonNull ConstraintLayout contentContainer, @NonNull Guideline guideline,
      @NonNull ImageView ivBannerLogo, @NonNull ImageView ivRecognizeFailed,
      @NonNull NestedScrollView showCoinContainer, @NonNull TextView tvRecognizeFailed,
      @NonNull TextView tvShowCoin) {
    this.rootView = rootView;
    this.bannerIvBackFailed = bannerIvBackFailed;
    this.bannerIvFrontFailed = bannerIvFrontFailed;
    this.bgBannerInner = bgBannerInner;
    this.bgBannerOut = bgBannerOut;
    this.contentContainer = contentContainer;
    this.guideline = guideline;
    this.ivBannerLogo = ivBannerLogo;
    this.ivRecognizeFailed = ivRecognizeFailed;
    this.showCoinContainer = showCoinContainer;
    this.tvRecognizeFailed = tvRecognizeFailed;
    this.tvShowCoin = tvShowCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerRecognizeFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerRecognizeFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the given parent for its layout params, but attaching is always
    // left to the check below.
    View root = inflater.inflate(R.layout.item_banner_recognize_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerRecognizeFailedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups follow the field order. A null at any step breaks out with id naming that view
    // and skips all later lookups.
    missingId: {
      id = R.id.bannerIvBackFailed;
      RoundedImageView bannerIvBackFailed = ViewBindings.findChildViewById(rootView, id);
      if (bannerIvBackFailed == null) {
        break missingId;
      }

      id = R.id.bannerIvFrontFailed;
      RoundedImageView bannerIvFrontFailed = ViewBindings.findChildViewById(rootView, id);
      if (bannerIvFrontFailed == null) {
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
      // contentContainer is a ConstraintLayout below the root, distinct from the root
      // ConstraintLayout returned by getRoot.
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A found view of a different class throws ClassCastException at this assignment rather than
      // breaking, so only an absent id reaches the resource-name message.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivBannerLogo;
      ImageView ivBannerLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerLogo == null) {
        break missingId;
      }

      id = R.id.ivRecognizeFailed;
      ImageView ivRecognizeFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivRecognizeFailed == null) {
        break missingId;
      }

      id = R.id.showCoinContainer;
      NestedScrollView showCoinContainer = ViewBindings.findChildViewById(rootView, id);
      if (showCoinContainer == null) {
        break missingId;
      }

      id = R.id.tvRecognizeFailed;
      TextView tvRecognizeFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvRecognizeFailed == null) {
        break missingId;
      }

      id = R.id.tvShowCoin;
      TextView tvShowCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCoin == null) {
        break missingId;
      }

      // The root cast happens last, after all eleven children are confirmed.
      return new ItemBannerRecognizeFailedBinding((ConstraintLayout) rootView, bannerIvBackFailed,
          bannerIvFrontFailed, bgBannerInner, bgBannerOut, contentContainer, guideline,
          ivBannerLogo, ivRecognizeFailed, showCoinContainer, tvRecognizeFailed, tvShowCoin);
    }
    // For example, with the first ten views present and tvShowCoin absent, id is R.id.tvShowCoin
    // and the message ends with its id/tvShowCoin name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
