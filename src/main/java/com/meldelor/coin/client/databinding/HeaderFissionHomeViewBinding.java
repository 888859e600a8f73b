/*
 * Binds the header layout's ConstraintLayout root and 35 descendant views to final fields; the
 * views include images, text views, six guidelines and a FissionQuicklyView. Both inflate
 * overloads end in bind, which resolves the views by id one at a time, in the order the fields are
 * declared, and stops at the first one it cannot find. On success, every field points into the
 * same inflated tree. On failure, bind throws before any instance exists, so callers never see a
 * partly bound header.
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
import com.meldelor.coin.client.widgets.fission.FissionQuicklyView;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HeaderFissionHomeViewBinding implements ViewBinding {
  /**
   * The top view of the bound layout. It is private so that getRoot is its only accessor, and it
   * is the same object that bind received and cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clActivityEnd;

  /**
   * Typed as the app's own FissionQuicklyView, so the lookup under this id succeeds only when the
   * layout places that class, or a subclass, there. A plain View under the id fails with
   * ClassCastException.
   */
  @NonNull
  public final FissionQuicklyView fissionQuicklyView;

  @NonNull
  public final ImageView ivActivityEndBg;

  @NonNull
  public final ImageView ivActivityEndBgLogo;

  @NonNull
  public final ImageView ivFavoriteCoin;

  /**
   * Declared as RoundedImageView, unlike the plain ImageView fields, so the view under this id
   * must be of that library class; the same holds for ivSecondCoin and ivThirdCoin.
   */
  @NonNull
  public final RoundedImageView ivOneCoin;

  @NonNull
  public final ImageView ivOneVote;

  @NonNull
  public final ImageView ivRankingBg;

  @NonNull
  public final RoundedImageView ivSecondCoin;

  @NonNull
  public final ImageView ivSecondVote;

  @NonNull
  public final RoundedImageView ivThirdCoin;

  @NonNull
  public final ImageView ivThirdVote;

  @NonNull
  public final ImageView ivVotingTimesBg;

  /**
   * llOne, llSecond and llThird are typed ConstraintLayout, so each of these ids must resolve to a
   * ConstraintLayout or a subclass of it.
   */
  @NonNull
  public final ConstraintLayout llOne;

  @NonNull
  public final ConstraintLayout llSecond;

  @NonNull
  public final ConstraintLayout llThird;

  /**
   * The six Guideline fields are bound like any other view and are just as required: a layout that
   * lacks one of them makes bind throw, even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline oneLineImg;

  @NonNull
  public final Guideline oneLineTxt;

  @NonNull
  public final Guideline secondLineImg;

  @NonNull
  public final Guideline secondLineTxt;

  @NonNull
  public final Guideline thirdLineImg;

  @NonNull
  public final Guideline thirdLineTxt;

  /**
   * Typed as WPTShapeTextView rather than TextView, so only that class or a subclass satisfies the
   * lookup for this id.
   */
  @NonNull
  public final WPTShapeTextView tvHowVote;

  @NonNull
  public final TextView tvImageIdent;

  @NonNull
  public final TextView tvOneCoinName;

  @NonNull
  public final TextView tvOneVote;

  @NonNull
  public final TextView tvOneVotesCount;

  @NonNull
  public final TextView tvPrizeInformation;

  @NonNull
  public final TextView tvSecondCoinName;

  @NonNull
  public final TextView tvSecondVote;

  @NonNull
  public final TextView tvSecondVotesCount;

  @NonNull
  public final TextView tvThirdCoinName;

  @NonNull
  public final TextView tvThirdVote;

  @NonNull
  public final TextView tvThirdVotesCount;

  @NonNull
  public final TextView tvVotingTimes;

  /**
   * Takes the root plus all 35 views already resolved by bind. Because the constructor is private,
   * an instance can only come from bind or the inflate overloads, and those build one only after
   * every lookup has returned non-null.
   */
  private HeaderFissionHomeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clActivityEnd, @NonNull FissionQuicklyView fissionQuicklyView,
      @NonNull ImageView ivActivityEndBg, @NonNull ImageView ivActivityEndBgLogo,
      @NonNull ImageView ivFavoriteCoin, @NonNull RoundedImageView ivOneCoin,
      @NonNull ImageView ivOneVote, @NonNull ImageView ivRankingBg,
      @NonNull RoundedImageView ivSecondCoin, @NonNull ImageView ivSecondVote,
      @NonNull RoundedImageView ivThirdCoin, @NonNull ImageView ivThirdVote,
      @NonNull ImageView ivVotingTimesBg, @NonNull ConstraintLayout llOne,
      @NonNull ConstraintLayout llSecond, @NonNull ConstraintLayout llThird,
      @NonNull Guideline oneLineImg, @NonNull Guideline oneLineTxt,
      @NonNull Guideline secondLineImg, @NonNull Guideline secondLineTxt,
      @NonNull Guideline thirdLineImg, @NonNull Guideline thirdLineTxt,
      @NonNull WPTShapeTextView tvHowVote, @NonNull TextView tvImageIdent,
      @NonNull TextView tvOneCoinName, @NonNull TextView tvOneVote,
      @NonNull TextView tvOneVotesCount, @NonNull TextView tvPrizeInformation,
      @NonNull TextView tvSecondCoinName, @NonNull TextView tvSecondVote,
      @NonNull TextView tvSecondVotesCount, @NonNull TextView tvThirdCoinName,
      @NonNull TextView tvThirdVote, @NonNull TextView tvThirdVotesCount,
      @NonNull TextView tvVotingTimes) {
    this.rootView = rootView;
    this.clActivityEnd = clActivityEnd;
    this.fissionQuicklyView = fissionQuicklyView;
    this.ivActivityEndBg = ivActivityEndBg;
    this.ivActivityEndBgLogo = ivActivityEndBgLogo;
    this.ivFavoriteCoin = ivFavoriteCoin;
    this.ivOneCoin = ivOneCoin;
    this.ivOneVote = ivOneVote;
    this.ivRankingBg = ivRankingBg;
    this.ivSecondCoin = ivSecondCoin;
    this.ivSecondVote = ivSecondVote;
    this.ivThirdCoin = ivThirdCoin;
    this.ivThirdVote = ivThirdVote;
    this.ivVotingTimesBg = ivVotingTimesBg;
    this.llOne = llOne;
    this.llSecond = llSecond;
    this.llThird = llThird;
    this.oneLineImg = oneLineImg;
    this.oneLineTxt = oneLineTxt;
    this.secondLineImg = secondLineImg;
    this.secondLineTxt = secondLineTxt;
    this.thirdLineImg = thirdLineImg;
    this.thirdLineTxt = thirdLineTxt;
    this.tvHowVote = tvHowVote;
    this.tvImageIdent = tvImageIdent;
    this.tvOneCoinName = tvOneCoinName;
    this.tvOneVote = tvOneVote;
    this.tvOneVotesCount = tvOneVotesCount;
    this.tvPrizeInformation = tvPrizeInformation;
    this.tvSecondCoinName = tvSecondCoinName;
    this.tvSecondVote = tvSecondVote;
    this.tvSecondVotesCount = tvSecondVotesCount;
    this.tvThirdCoinName = tvThirdCoinName;
    this.tvThirdVote = tvThirdVote;
    this.tvThirdVotesCount = tvThirdVotesCount;
    this.tvVotingTimes = tvVotingTimes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root, the object bind received and cast. It is therefore the same view
    // that inflate added to the parent when attaching was requested.
    return rootView;
  }

  @NonNull
  public static HeaderFissionHomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no parent-derived layout params, and false keeps
    // addView from ever being called on that null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFissionHomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always done unattached, because with attaching the inflater would return the
    // parent instead of the header's own top view, and bind would then search from the wrong view.
    // A caller passing attachToParent true must supply a non-null parent, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.header_fission_home_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top of a tree that holds all 35 ids among its descendants, and rootView
   * itself must be a ConstraintLayout, because it is cast at the end.
   */
  @NonNull
  public static HeaderFissionHomeViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are absent. If both
      // clActivityEnd and tvVotingTimes are missing, the message names only clActivityEnd, because
      // the first break skips every later lookup.
      id = R.id.clActivityEnd;
      ConstraintLayout clActivityEnd = ViewBindings.findChildViewById(rootView, id);
      if (clActivityEnd == null) {
        break missingId;
      }

      id = R.id.fissionQuicklyView;
      // findChildViewById returns whatever type the receiving variable asks for. A view of another
      // class under this id therefore throws ClassCastException here, instead of reaching the
      // missing-view message.
      FissionQuicklyView fissionQuicklyView = ViewBindings.findChildViewById(rootView, id);
      if (fissionQuicklyView == null) {
        break missingId;
      }

      id = R.id.ivActivityEndBg;
      ImageView ivActivityEndBg = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityEndBg == null) {
        break missingId;
      }

      id = R.id.ivActivityEndBgLogo;
      ImageView ivActivityEndBgLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityEndBgLogo == null) {
        break missingId;
      }

      id = R.id.ivFavoriteCoin;
      ImageView ivFavoriteCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteCoin == null) {
        break missingId;
      }

      id = R.id.ivOneCoin;
      RoundedImageView ivOneCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivOneCoin == null) {
        break missingId;
      }

      id = R.id.ivOneVote;
      ImageView ivOneVote = ViewBindings.findChildViewById(rootView, id);
      if (ivOneVote == null) {
        break missingId;
      }

      id = R.id.ivRankingBg;
      ImageView ivRankingBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRankingBg == null) {
        break missingId;
      }

      id = R.id.ivSecondCoin;
      RoundedImageView ivSecondCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondCoin == null) {
        break missingId;
      }

      id = R.id.ivSecondVote;
      ImageView ivSecondVote = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondVote == null) {
        break missingId;
      }

      id = R.id.ivThirdCoin;
      RoundedImageView ivThirdCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdCoin == null) {
        break missingId;
      }

      id = R.id.ivThirdVote;
      ImageView ivThirdVote = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdVote == null) {
        break missingId;
      }

      id = R.id.ivVotingTimesBg;
      ImageView ivVotingTimesBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVotingTimesBg == null) {
        break missingId;
      }

      id = R.id.llOne;
      ConstraintLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.llSecond;
      ConstraintLayout llSecond = ViewBindings.findChildViewById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.llThird;
      ConstraintLayout llThird = ViewBindings.findChildViewById(rootView, id);
      if (llThird == null) {
        break missingId;
      }

      id = R.id.oneLineImg;
      // Reaching this line means the 16 views before it were all found, yet nothing is built until
      // every lookup has passed. A failure from here on still discards those earlier results.
      Guideline oneLineImg = ViewBindings.findChildViewById(rootView, id);
      if (oneLineImg == null) {
        break missingId;
      }

      id = R.id.oneLineTxt;
      Guideline oneLineTxt = ViewBindings.findChildViewById(rootView, id);
      if (oneLineTxt == null) {
        break missingId;
      }

      id = R.id.secondLineImg;
      Guideline secondLineImg = ViewBindings.findChildViewById(rootView, id);
      if (secondLineImg == null) {
        break missingId;
      }

      id = R.id.secondLineTxt;
      Guideline secondLineTxt = ViewBindings.findChildViewById(rootView, id);
      if (secondLineTxt == null) {
        break missingId;
      }

      id = R.id.thirdLineImg;
      Guideline thirdLineImg = ViewBindings.findChildViewById(rootView, id);
      if (thirdLineImg == null) {
        break missingId;
      }

      id = R.id.thirdLineTxt;
      Guideline thirdLineTxt = ViewBindings.findChildViewById(rootView, id);
      if (thirdLineTxt == null) {
        break missingId;
      }

      id = R.id.tvHowVote;
      WPTShapeTextView tvHowVote = ViewBindings.findChildViewById(rootView, id);
      if (tvHowVote == null) {
        break missingId;
      }

      id = R.id.tvImageIdent;
      TextView tvImageIdent = ViewBindings.findChildViewById(rootView, id);
      if (tvImageIdent == null) {
        break missingId;
      }

      id = R.id.tvOneCoinName;
      TextView tvOneCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvOneCoinName == null) {
        break missingId;
      }

      id = R.id.tvOneVote;
      TextView tvOneVote = ViewBindings.findChildViewById(rootView, id);
      if (tvOneVote == null) {
        break missingId;
      }

      id = R.id.tvOneVotesCount;
      TextView tvOneVotesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOneVotesCount == null) {
        break missingId;
      }

      id = R.id.tvPrizeInformation;
      TextView tvPrizeInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeInformation == null) {
        break missingId;
      }

      id = R.id.tvSecondCoinName;
      TextView tvSecondCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondCoinName == null) {
        break missingId;
      }

      id = R.id.tvSecondVote;
      TextView tvSecondVote = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondVote == null) {
        break missingId;
      }

      id = R.id.tvSecondVotesCount;
      TextView tvSecondVotesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondVotesCount == null) {
        break missingId;
      }

      id = R.id.tvThirdCoinName;
      TextView tvThirdCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdCoinName == null) {
        break missingId;
      }

      id = R.id.tvThirdVote;
      TextView tvThirdVote = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdVote == null) {
        break missingId;
      }

      id = R.id.tvThirdVotesCount;
      TextView tvThirdVotesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdVotesCount == null) {
        break missingId;
      }

      id = R.id.tvVotingTimes;
      // The 35th and last lookup; an object is created only after it succeeds.
      TextView tvVotingTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvVotingTimes == null) {
        break missingId;
      }

      // The root, cast to ConstraintLayout, and all 35 located views go to the constructor in
      // declaration order. A root of another class throws ClassCastException here, even when every
      // child was found.
      return new HeaderFissionHomeViewBinding((ConstraintLayout) rootView, clActivityEnd,
          fissionQuicklyView, ivActivityEndBg, ivActivityEndBgLogo, ivFavoriteCoin, ivOneCoin,
          ivOneVote, ivRankingBg, ivSecondCoin, ivSecondVote, ivThirdCoin, ivThirdVote,
          ivVotingTimesBg, llOne, llSecond, llThird, oneLineImg, oneLineTxt, secondLineImg,
          secondLineTxt, thirdLineImg, thirdLineTxt, tvHowVote, tvImageIdent, tvOneCoinName,
          tvOneVote, tvOneVotesCount, tvPrizeInformation, tvSecondCoinName, tvSecondVote,
          tvSecondVotesCount, tvThirdCoinName, tvThirdVote, tvThirdVotesCount, tvVotingTimes);
    }
    // Reached only through a break, so id holds the value assigned just before the lookup that
    // returned null. getResourceName yields the package:type/entry form, so a missing
    // tvVotingTimes is reported as <package>:id/tvVotingTimes.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true; a caller that wants to
    // tolerate an incomplete layout has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
