/*
 * Gives typed access to the views of the multi-coin recognition layout. The inflate overloads
 * inflate the layout without attaching it, add the root to the parent only when asked, then hand
 * off to bind. bind looks up each required child by id, in the same order as the fields, and
 * builds the binding only if all are found. If any lookup fails, it throws a NullPointerException
 * naming the first missing resource. The root view is stored twice, as rootView and as
 * clCoinRootView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.camera.TurnLottieView;
import com.meldelor.coin.client.widgets.coin.DetectFrameCircleView;
import com.meldelor.coin.client.widgets.coin.DetectFrameView;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ViewMultiCoinRecognitionContentBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind stores the same object in clCoinRootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not looked up as a child: bind casts the root itself into this field.
   */
  @NonNull
  public final ConstraintLayout clCoinRootView;

  @NonNull
  public final DetectFrameCircleView detectFrameCircleView;

  @NonNull
  public final DetectFrameView detectFrameView;

  @NonNull
  public final WPTShapeFrameLayout flImgOne;

  @NonNull
  public final WPTShapeFrameLayout flImgTwo;

  @NonNull
  public final RoundedImageView ivCoinOne;

  @NonNull
  public final RoundedImageView ivCoinTwo;

  @NonNull
  public final FancyImageView ivDeleteOne;

  @NonNull
  public final FancyImageView ivDeleteTwo;

  @NonNull
  public final ImageView ivObverseBg;

  @NonNull
  public final ImageView ivReverseBg;

  @NonNull
  public final Guideline levelMiddleLine;

  @NonNull
  public final TurnLottieView turnLottieView;

  @NonNull
  public final TextView tvObverse;

  @NonNull
  public final TextView tvReverse;

  @NonNull
  public final WPTShapeTextView tvTopTips;

  @NonNull
  public final ImageView viewRecongizeCircle;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private ViewMultiCoinRecognitionContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCoinRootView, @NonNull DetectFrameCircleView detectFrameCircleView,
      @NonNull DetectFrameView detectFrameView, @NonNull WPTShapeFrameLayout flImgOne,
      @NonNull WPTShapeFrameLayout flImgTwo, @NonNull RoundedImageView ivCoinOne,
      @NonNull RoundedImageView ivCoinTwo, @NonNull FancyImageView ivDeleteOne,
      @NonNull FancyImageView ivDeleteTwo, @NonNull ImageView ivObverseBg,
      @NonNull ImageView ivReverseBg, @NonNull Guideline levelMiddleLine,
      @NonNull TurnLottieView turnLottieView, @NonNull TextView tvObverse,
      @NonNull TextView tvReverse, @NonNull WPTShapeTextView tvTopTips,
      @NonNull ImageView viewRecongizeCircle) {
    this.rootView = rootView;
    this.clCoinRootView = clCoinRootView;
    this.detectFrameCircleView = detectFrameCircleView;
    this.detectFrameView = detectFrameView;
    this.flImgOne = flImgOne;
    this.flImgTwo = flImgTwo;
    this.ivCoinOne = ivCoinOne;
    this.ivCoinTwo = ivCoinTwo;
    this.ivDeleteOne = ivDeleteOne;
    this.ivDeleteTwo = ivDeleteTwo;
    this.ivObverseBg = ivObverseBg;
    this.ivReverseBg = ivReverseBg;
    this.levelMiddleLine = levelMiddleLine;
    this.turnLottieView = turnLottieView;
    this.tvObverse = tvObverse;
    this.tvReverse = tvReverse;
    this.tvTopTips = tvTopTips;
    this.viewRecongizeCircle = viewRecongizeCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's own layout_ attributes get no parent LayoutParams until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ViewMultiCoinRecognitionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultiCoinRecognitionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, with the parent used only for LayoutParams, and is
    // then added by hand below. A caller passing true for attachToParent must also pass a non-null
    // parent, or addView is called on null.
    View root = inflater.inflate(R.layout.view_multi_coin_recognition_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs the root to be a ConstraintLayout holding every id below; otherwise the cast or the
   * missing-id path throws.
   */
  @NonNull
  public static ViewMultiCoinRecognitionContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A labeled block: every break skips the return and falls through to the error code, with id
    // still holding the id that failed.
    missingId: {
      // Throws ClassCastException, not the missing-view error, if the root is some other view
      // type.
      ConstraintLayout clCoinRootView = (ConstraintLayout) rootView;

      id = R.id.detectFrameCircleView;
      // findChildViewById searches the descendants of rootView, so views nested inside other
      // children are found too.
      DetectFrameCircleView detectFrameCircleView = ViewBindings.findChildViewById(rootView, id);
      if (detectFrameCircleView == null) {
        break missingId;
      }

      id = R.id.detectFrameView;
      DetectFrameView detectFrameView = ViewBindings.findChildViewById(rootView, id);
      if (detectFrameView == null) {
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

      id = R.id.ivCoinOne;
      RoundedImageView ivCoinOne = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinOne == null) {
        break missingId;
      }

      id = R.id.ivCoinTwo;
      RoundedImageView ivCoinTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinTwo == null) {
        break missingId;
      }

      id = R.id.ivDeleteOne;
      FancyImageView ivDeleteOne = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteOne == null) {
        break missingId;
      }

      id = R.id.ivDeleteTwo;
      FancyImageView ivDeleteTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteTwo == null) {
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

      id = R.id.levelMiddleLine;
      Guideline levelMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (levelMiddleLine == null) {
        break missingId;
      }

      id = R.id.turnLottieView;
      TurnLottieView turnLottieView = ViewBindings.findChildViewById(rootView, id);
      if (turnLottieView == null) {
        break missingId;
      }

      id = R.id.tvObverse;
      TextView tvObverse = ViewBindings.findChildViewById(rootView, id);
      if (tvObverse == null) {
        break missingId;
      }

      id = R.id.tvReverse;
      TextView tvReverse = ViewBindings.findChildViewById(rootView, id);
      if (tvReverse == null) {
        break missingId;
      }

      id = R.id.tvTopTips;
      WPTShapeTextView tvTopTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTips == null) {
        break missingId;
      }

      // The resource id uses a different spelling from the field name, so a rename must change
      // both the layout and this lookup.
      id = R.id.view_recongize_circle;
      ImageView viewRecongizeCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewRecongizeCircle == null) {
        break missingId;
      }

      // Reached only when all sixteen child lookups returned non-null.
      return new ViewMultiCoinRecognitionContentBinding((ConstraintLayout) rootView, clCoinRootView,
          detectFrameCircleView, detectFrameView, flImgOne, flImgTwo, ivCoinOne, ivCoinTwo,
          ivDeleteOne, ivDeleteTwo, ivObverseBg, ivReverseBg, levelMiddleLine, turnLottieView,
          tvObverse, tvReverse, tvTopTips, viewRecongizeCircle);
    }
    // getResourceName turns the failing int id into its full resource name, so the message names
    // the view and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
