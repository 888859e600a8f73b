/*
 * Holds typed references to the views of the activity_coin_recognition_result_layout layout, so
 * callers don't repeat id lookups. Both inflate methods inflate that layout and pass the root to
 * bind. Bind looks up each required child by id in a fixed order and hands the whole set to the
 * private constructor. If any child is absent, bind throws a NullPointerException naming the first
 * missing id, so a returned binding has every field non-null. The root must be a ConstraintLayout,
 * because bind casts it and getRoot returns it with that type.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.recognition.CoinBannerHeaderView;
import com.meldelor.coin.client.widgets.recognition.CoinRecognitionResultContentView;
import com.meldelor.coin.client.widgets.recognition.CoinRecognitionResultFailView;
import com.meldelor.coin.client.widgets.recognition.RecognitionResultBottomView;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.meldelor.coin.lib.widgets.layout.GradientTextView;
import com.meldelor.coin.lib.widgets.layout.ObservableScrollView;
import com.lihang.ShadowLayout;

/**
 * Instances come only from bind, since the constructor is private. All fields are final, so the
 * set of views cannot change after binding.
 */
public final class ActivityCoinRecognitionResultLayoutBinding implements ViewBinding {
  /**
   * The inflated root that every other field was found under; it is private and reached through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRareRoot;

  /**
   * Found with the layout id cl_title, whose spelling differs from the field name, so renaming
   * that id in the layout also requires changing bind.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CoinRecognitionResultContentView coinContent;

  @NonNull
  public final CoinRecognitionResultFailView coinFailView;

  @NonNull
  public final View commentBottomSpan;

  @NonNull
  public final View commentTopSpan;

  @NonNull
  public final FrameLayout flBottomRoot;

  @NonNull
  public final FrameLayout flContentRootView;

  @NonNull
  public final CoinBannerHeaderView headerBanner;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivBottomLogo;

  @NonNull
  public final ImageView ivBoxCoinResultImgViewBg;

  @NonNull
  public final ImageView ivCommentAndShareBg;

  @NonNull
  public final ImageView ivGuideComment;

  @NonNull
  public final ImageView ivResourceOne;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final ImageView ivShareGuideGif;

  @NonNull
  public final LottieAnimationView lottieViewRare;

  @NonNull
  public final ObservableScrollView neCenter;

  @NonNull
  public final RecognitionResultBottomView recognitionBottomView;

  @NonNull
  public final FrameLayout rootBgView;

  @NonNull
  public final FrameLayout rootBgViewCollect;

  @NonNull
  public final ShadowLayout slCommentAndShare;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvFoldReferenceImage;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View tvFoldReferenceImageBtn;

  @NonNull
  public final WPTShapeTextView tvGuideComment;

  @NonNull
  public final GradientTextView tvRareTitle;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewStatusBar;

  /**
   * Stores the views bind has already resolved and performs no checks of its own. The non-null
   * guarantee therefore depends on bind being the only caller.
   */
  private ActivityCoinRecognitionResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRareRoot, @NonNull ConstraintLayout clTitle,
      @NonNull CoinRecognitionResultContentView coinContent,
      @NonNull CoinRecognitionResultFailView coinFailView, @NonNull View commentBottomSpan,
      @NonNull View commentTopSpan, @NonNull FrameLayout flBottomRoot,
      @NonNull FrameLayout flContentRootView, @NonNull CoinBannerHeaderView headerBanner,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivBottomLogo,
      @NonNull ImageView ivBoxCoinResultImgViewBg, @NonNull ImageView ivCommentAndShareBg,
      @NonNull ImageView ivGuideComment, @NonNull ImageView ivResourceOne,
      @NonNull AppCompatImageView ivShare, @NonNull ImageView ivShareGuideGif,
      @NonNull LottieAnimationView lottieViewRare, @NonNull ObservableScrollView neCenter,
      @NonNull RecognitionResultBottomView recognitionBottomView, @NonNull FrameLayout rootBgView,
      @NonNull FrameLayout rootBgViewCollect, @NonNull ShadowLayout slCommentAndShare,
      @NonNull TextView tvComment, @NonNull TextView tvFoldReferenceImage,
      @NonNull View tvFoldReferenceImageBtn, @NonNull WPTShapeTextView tvGuideComment,
      @NonNull GradientTextView tvRareTitle, @NonNull TextView tvShare, @NonNull TextView tvTitle,
      @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.clRareRoot = clRareRoot;
    this.clTitle = clTitle;
    this.coinContent = coinContent;
    this.coinFailView = coinFailView;
    this.commentBottomSpan = commentBottomSpan;
    this.commentTopSpan = commentTopSpan;
    this.flBottomRoot = flBottomRoot;
    this.flContentRootView = flContentRootView;
    this.headerBanner = headerBanner;
    this.ivBack = ivBack;
    this.ivBottomLogo = ivBottomLogo;
    this.ivBoxCoinResultImgViewBg = ivBoxCoinResultImgViewBg;
    this.ivCommentAndShareBg = ivCommentAndShareBg;
    this.ivGuideComment = ivGuideComment;
    this.ivResourceOne = ivResourceOne;
    this.ivShare = ivShare;
    this.ivShareGuideGif = ivShareGuideGif;
    this.lottieViewRare = lottieViewRare;
    this.neCenter = neCenter;
    this.recognitionBottomView = recognitionBottomView;
    this.rootBgView = rootBgView;
    this.rootBgViewCollect = rootBgViewCollect;
    this.slCommentAndShare = slCommentAndShare;
    this.tvComment = tvComment;
    this.tvFoldReferenceImage = tvFoldReferenceImage;
    this.tvFoldReferenceImageBtn = tvFoldReferenceImageBtn;
    this.tvGuideComment = tvGuideComment;
    this.tvRareTitle = tvRareTitle;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.viewStatusBar = viewStatusBar;
  }

  /**
   * Returns the same view that was passed to bind, typed to match the cast bind performs.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_* attributes on the layout's root element have no
   * container to resolve against. The caller attaches the root itself, for example with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityCoinRecognitionResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so it can supply layout parameters; inflation never
   * attaches. Attaching happens afterwards through addView when attachToParent is true. Passing
   * true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ActivityCoinRecognitionResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coin_recognition_result_layout, parent, false);
    // Attaching after inflation keeps root pointing at the inflated layout, which bind needs.
    // Inflating with attach set to true would return the parent instead, and bind would search the
    // wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child of rootView in declaration order. Each step stores its id in id
   * before searching, so when a lookup returns null, the break leaves the labeled block with id
   * still naming that view. For example, if coinContent is missing, clRareRoot and clTitle are
   * found, id becomes R.id.coinContent, the remaining lookups are skipped, and the exception names
   * coinContent.
   */
  @NonNull
  public static ActivityCoinRecognitionResultLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can read the id of the failed
    // lookup.
    int id;
    // The block completes only through the return at its end; every break jumps to the error path
    // below it.
    missingId: {
      id = R.id.clRareRoot;
      // The generic result is assigned to the declared view type. A view of another type carrying
      // this id would fail here with a ClassCastException rather than the missing-view error.
      ConstraintLayout clRareRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRareRoot == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.coinContent;
      CoinRecognitionResultContentView coinContent = ViewBindings.findChildViewById(rootView, id);
      if (coinContent == null) {
        break missingId;
      }

      id = R.id.coinFailView;
      CoinRecognitionResultFailView coinFailView = ViewBindings.findChildViewById(rootView, id);
      if (coinFailView == null) {
        break missingId;
      }

      id = R.id.commentBottomSpan;
      View commentBottomSpan = ViewBindings.findChildViewById(rootView, id);
      if (commentBottomSpan == null) {
        break missingId;
      }

      id = R.id.commentTopSpan;
      View commentTopSpan = ViewBindings.findChildViewById(rootView, id);
      if (commentTopSpan == null) {
        break missingId;
      }

      id = R.id.flBottomRoot;
      FrameLayout flBottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (flBottomRoot == null) {
        break missingId;
      }

      id = R.id.flContentRootView;
      FrameLayout flContentRootView = ViewBindings.findChildViewById(rootView, id);
      if (flContentRootView == null) {
        break missingId;
      }

      id = R.id.headerBanner;
      CoinBannerHeaderView headerBanner = ViewBindings.findChildViewById(rootView, id);
      if (headerBanner == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBottomLogo;
      ImageView ivBottomLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLogo == null) {
        break missingId;
      }

      id = R.id.ivBoxCoinResultImgViewBg;
      ImageView ivBoxCoinResultImgViewBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxCoinResultImgViewBg == null) {
        break missingId;
      }

      id = R.id.ivCommentAndShareBg;
      ImageView ivCommentAndShareBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentAndShareBg == null) {
        break missingId;
      }

      id = R.id.ivGuideComment;
      ImageView ivGuideComment = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideComment == null) {
        break missingId;
      }

      id = R.id.ivResourceOne;
      ImageView ivResourceOne = ViewBindings.findChildViewById(rootView, id);
      if (ivResourceOne == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivShareGuideGif;
      ImageView ivShareGuideGif = ViewBindings.findChildViewById(rootView, id);
      if (ivShareGuideGif == null) {
        break missingId;
      }

      id = R.id.lottieViewRare;
      LottieAnimationView lottieViewRare = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewRare == null) {
        break missingId;
      }

      id = R.id.neCenter;
      ObservableScrollView neCenter = ViewBindings.findChildViewById(rootView, id);
      if (neCenter == null) {
        break missingId;
      }

      id = R.id.recognitionBottomView;
      RecognitionResultBottomView recognitionBottomView = ViewBindings.findChildViewById(rootView, id);
      if (recognitionBottomView == null) {
        break missingId;
      }

      id = R.id.rootBgView;
      FrameLayout rootBgView = ViewBindings.findChildViewById(rootView, id);
      if (rootBgView == null) {
        break missingId;
      }

      id = R.id.rootBgViewCollect;
      FrameLayout rootBgViewCollect = ViewBindings.findChildViewById(rootView, id);
      if (rootBgViewCollect == null) {
        break missingId;
      }

      id = R.id.slCommentAndShare;
      ShadowLayout slCommentAndShare = ViewBindings.findChildViewById(rootView, id);
      if (slCommentAndShare == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvFoldReferenceImage;
      TextView tvFoldReferenceImage = ViewBindings.findChildViewById(rootView, id);
      if (tvFoldReferenceImage == null) {
        break missingId;
      }

      id = R.id.tvFoldReferenceImageBtn;
      View tvFoldReferenceImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvFoldReferenceImageBtn == null) {
        break missingId;
      }

      id = R.id.tvGuideComment;
      WPTShapeTextView tvGuideComment = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideComment == null) {
        break missingId;
      }

      id = R.id.tvRareTitle;
      GradientTextView tvRareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRareTitle == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewStatusBar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout, even when
      // every child was found.
      return new ActivityCoinRecognitionResultLayoutBinding((ConstraintLayout) rootView, clRareRoot,
          clTitle, coinContent, coinFailView, commentBottomSpan, commentTopSpan, flBottomRoot,
          flContentRootView, headerBanner, ivBack, ivBottomLogo, ivBoxCoinResultImgViewBg,
          ivCommentAndShareBg, ivGuideComment, ivResourceOne, ivShare, ivShareGuideGif,
          lottieViewRare, neCenter, recognitionBottomView, rootBgView, rootBgViewCollect,
          slCommentAndShare, tvComment, tvFoldReferenceImage, tvFoldReferenceImageBtn,
          tvGuideComment, tvRareTitle, tvShare, tvTitle, viewStatusBar);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported. Any later views that are also absent are never
    // looked up, so fixing one can reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
