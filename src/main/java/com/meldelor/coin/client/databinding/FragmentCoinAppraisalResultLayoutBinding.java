/*
 * Binds one layout resource to typed references for its views. Both inflate overloads turn the
 * layout into a view tree whose root is a LinearLayout and then pass that root to bind. bind looks
 * up each required child by resource id in a fixed order and hands the results to the private
 * constructor. The finished object holds final references to the root and every child, so callers
 * read views off its public fields instead of searching the tree again. The first id that resolves
 * to no view stops the lookups and raises a NullPointerException naming that id, so either every
 * field is filled or no object is returned.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

/**
 * All fields are final and set once in the private constructor, which only bind calls in this
 * class, so an instance exists only when every listed view was found.
 */
public final class FragmentCoinAppraisalResultLayoutBinding implements ViewBinding {
  /**
   * Holds the view the layout was inflated into, or the view handed to bind. getRoot returns it,
   * and bind casts it to LinearLayout, so a root of any other type fails in bind with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout barrier draws nothing, yet bind still requires both barriers and fails if
   * either id is absent from the tree.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final WPTShapeConstraintLayout clAudioProgress;

  @NonNull
  public final WPTShapeConstraintLayout clContent;

  @NonNull
  public final SeekBar customSeekBar;

  @NonNull
  public final LinearLayout llAudio;

  /**
   * Holds the same object as rootView. bind casts the root itself instead of looking this field up
   * by id, so it is never null once bind returns.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * A RecyclerView shows no items until a caller attaches an adapter and a layout manager; this
   * class sets neither.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvAppraisalAppearance;

  @NonNull
  public final TextView tvAppraisalInstructions;

  @NonNull
  public final TextView tvAppraisalResult;

  @NonNull
  public final TextView tvAppraisalResultContent;

  @NonNull
  public final TextView tvAppraisalTime;

  @NonNull
  public final TextView tvAppraiser;

  @NonNull
  public final TextView tvAppraiserContent;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvCoinNameContent;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentHint;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvFaceValue;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvGradeContent;

  @NonNull
  public final TextView tvMintProcess;

  @NonNull
  public final TextView tvMintProcessContent;

  @NonNull
  public final TextView tvPerthMint;

  @NonNull
  public final TextView tvPerthMintContent;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgressTotal;

  /**
   * Typed as the library's own shape text view rather than a plain TextView. The lookup in bind is
   * generic, so if the view at this id is of another class, the assignment to the local fails with
   * ClassCastException.
   */
  @NonNull
  public final WPTShapeTextView tvSellIt;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDes;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final TextView tvValuation;

  @NonNull
  public final TextView tvValuationContent;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvYearContent;

  @NonNull
  public final TextView tvtvFaceValueContent;

  /**
   * Declared as a plain View, so a view of any type at this id satisfies bind.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so the only way to get an instance is through bind, called directly or through
   * inflate, which has checked every argument for null first. The parameter order must match the
   * argument list at the end of bind. Many parameters share the TextView type, so swapping two of
   * them would still compile but would wire the wrong view to a field.
   */
  private FragmentCoinAppraisalResultLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrier1, @NonNull Barrier barrier2,
      @NonNull WPTShapeConstraintLayout clAudioProgress,
      @NonNull WPTShapeConstraintLayout clContent, @NonNull SeekBar customSeekBar,
      @NonNull LinearLayout llAudio, @NonNull LinearLayout llRootView, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rvImage, @NonNull TextView tvAppraisalAppearance,
      @NonNull TextView tvAppraisalInstructions, @NonNull TextView tvAppraisalResult,
      @NonNull TextView tvAppraisalResultContent, @NonNull TextView tvAppraisalTime,
      @NonNull TextView tvAppraiser, @NonNull TextView tvAppraiserContent,
      @NonNull TextView tvCoinName, @NonNull TextView tvCoinNameContent,
      @NonNull TextView tvComment, @NonNull TextView tvCommentHint, @NonNull TextView tvDescribe,
      @NonNull TextView tvFaceValue, @NonNull TextView tvGrade, @NonNull TextView tvGradeContent,
      @NonNull TextView tvMintProcess, @NonNull TextView tvMintProcessContent,
      @NonNull TextView tvPerthMint, @NonNull TextView tvPerthMintContent,
      @NonNull TextView tvProgress, @NonNull TextView tvProgressTotal,
      @NonNull WPTShapeTextView tvSellIt, @NonNull TextView tvTitle, @NonNull TextView tvTitleDes,
      @NonNull TextView tvTranslate, @NonNull TextView tvValuation,
      @NonNull TextView tvValuationContent, @NonNull TextView tvYear,
      @NonNull TextView tvYearContent, @NonNull TextView tvtvFaceValueContent,
      @NonNull View viewLine) {
    // These are plain assignments with no checks; the non-null promise on each field rests
    // entirely on the checks in bind.
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.clAudioProgress = clAudioProgress;
    this.clContent = clContent;
    this.customSeekBar = customSeekBar;
    this.llAudio = llAudio;
    this.llRootView = llRootView;
    this.llTitle = llTitle;
    this.rvImage = rvImage;
    this.tvAppraisalAppearance = tvAppraisalAppearance;
    this.tvAppraisalInstructions = tvAppraisalInstructions;
    this.tvAppraisalResult = tvAppraisalResult;
    this.tvAppraisalResultContent = tvAppraisalResultContent;
    this.tvAppraisalTime = tvAppraisalTime;
    this.tvAppraiser = tvAppraiser;
    this.tvAppraiserContent = tvAppraiserContent;
    this.tvCoinName = tvCoinName;
    this.tvCoinNameContent = tvCoinNameContent;
    this.tvComment = tvComment;
    this.tvCommentHint = tvCommentHint;
    this.tvDescribe = tvDescribe;
    this.tvFaceValue = tvFaceValue;
    this.tvGrade = tvGrade;
    this.tvGradeContent = tvGradeContent;
    this.tvMintProcess = tvMintProcess;
    this.tvMintProcessContent = tvMintProcessContent;
    this.tvPerthMint = tvPerthMint;
    this.tvPerthMintContent = tvPerthMintContent;
    this.tvProgress = tvProgress;
    this.tvProgressTotal = tvProgressTotal;
    this.tvSellIt = tvSellIt;
    this.tvTitle = tvTitle;
    this.tvTitleDes = tvTitleDes;
    this.tvTranslate = tvTranslate;
    this.tvValuation = tvValuation;
    this.tvValuationContent = tvValuationContent;
    this.tvYear = tvYear;
    this.tvYearContent = tvYearContent;
    this.tvtvFaceValueContent = tvtvFaceValueContent;
    this.viewLine = viewLine;
  }

  /**
   * Satisfies ViewBinding, with the return type narrowed to LinearLayout; that holds because bind
   * casts the root before it builds the object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoinAppraisalResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller must add it to a view
    // tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoinAppraisalResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when attachToParent is true. The parent is still given to the
    // inflater so that the root's layout parameters are built for it, but the view is added by
    // hand below. As a result bind receives the inflated root itself rather than the parent, which
    // inflate would return if it attached the view.
    View root = inflater.inflate(R.layout.fragment_coin_appraisal_result_layout, parent, false);
    // When attachToParent is true, parent has to be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child raises the exception from bind. In the attached case, the root has already
    // been added to parent by that point.
    return bind(root);
  }

  /**
   * Works on a tree that is already inflated, so it also accepts a root obtained some other way,
   * as long as that root is the LinearLayout at the top of this layout.
   */
  @NonNull
  public static FragmentCoinAppraisalResultLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A labeled block serves as a forward jump: a null lookup breaks out of it and skips the
    // return. Falling off the end of the block therefore means every view was found.
    missingId: {
      // findChildViewById searches below rootView, and its result is cast to the local's declared
      // type with no check here. The order of these lookups decides which id gets reported when
      // several are missing.
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.clAudioProgress;
      WPTShapeConstraintLayout clAudioProgress = ViewBindings.findChildViewById(rootView, id);
      if (clAudioProgress == null) {
        break missingId;
      }

      id = R.id.clContent;
      WPTShapeConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.customSeekBar;
      SeekBar customSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (customSeekBar == null) {
        break missingId;
      }

      id = R.id.llAudio;
      LinearLayout llAudio = ViewBindings.findChildViewById(rootView, id);
      if (llAudio == null) {
        break missingId;
      }

      // This field needs no lookup because it is the root itself. If the root is not a
      // LinearLayout, this cast throws ClassCastException instead of the missing-view error, and
      // only after the six lookups above have passed.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tvAppraisalAppearance;
      TextView tvAppraisalAppearance = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraisalAppearance == null) {
        break missingId;
      }

      id = R.id.tvAppraisalInstructions;
      TextView tvAppraisalInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraisalInstructions == null) {
        break missingId;
      }

      id = R.id.tvAppraisalResult;
      TextView tvAppraisalResult = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraisalResult == null) {
        break missingId;
      }

      id = R.id.tvAppraisalResultContent;
      TextView tvAppraisalResultContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraisalResultContent == null) {
        break missingId;
      }

      id = R.id.tvAppraisalTime;
      TextView tvAppraisalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraisalTime == null) {
        break missingId;
      }

      id = R.id.tvAppraiser;
      TextView tvAppraiser = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraiser == null) {
        break missingId;
      }

      id = R.id.tvAppraiserContent;
      TextView tvAppraiserContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraiserContent == null) {
        break missingId;
      }

      id = R.id.tvCoinName;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tvCoinNameContent;
      TextView tvCoinNameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNameContent == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCommentHint;
      TextView tvCommentHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentHint == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvFaceValue;
      TextView tvFaceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceValue == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvGradeContent;
      TextView tvGradeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeContent == null) {
        break missingId;
      }

      id = R.id.tvMintProcess;
      TextView tvMintProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvMintProcess == null) {
        break missingId;
      }

      id = R.id.tvMintProcessContent;
      TextView tvMintProcessContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMintProcessContent == null) {
        break missingId;
      }

      id = R.id.tvPerthMint;
      TextView tvPerthMint = ViewBindings.findChildViewById(rootView, id);
      if (tvPerthMint == null) {
        break missingId;
      }

      id = R.id.tvPerthMintContent;
      TextView tvPerthMintContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPerthMintContent == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvProgressTotal;
      TextView tvProgressTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTotal == null) {
        break missingId;
      }

      id = R.id.tvSellIt;
      WPTShapeTextView tvSellIt = ViewBindings.findChildViewById(rootView, id);
      if (tvSellIt == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDes;
      TextView tvTitleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDes == null) {
        break missingId;
      }

      id = R.id.tvTranslate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.tvValuation;
      TextView tvValuation = ViewBindings.findChildViewById(rootView, id);
      if (tvValuation == null) {
        break missingId;
      }

      id = R.id.tvValuationContent;
      TextView tvValuationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvValuationContent == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.tvYearContent;
      TextView tvYearContent = ViewBindings.findChildViewById(rootView, id);
      if (tvYearContent == null) {
        break missingId;
      }

      id = R.id.tvtvFaceValueContent;
      TextView tvtvFaceValueContent = ViewBindings.findChildViewById(rootView, id);
      if (tvtvFaceValueContent == null) {
        break missingId;
      }

      // This is the last required view; passing this check is what lets control reach the return
      // below.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all 39 lookups succeeded. The first two constructor arguments are the
      // same root object, once as the private rootView and once as llRootView.
      return new FragmentCoinAppraisalResultLayoutBinding((LinearLayout) rootView, barrier1,
          barrier2, clAudioProgress, clContent, customSeekBar, llAudio, llRootView, llTitle,
          rvImage, tvAppraisalAppearance, tvAppraisalInstructions, tvAppraisalResult,
          tvAppraisalResultContent, tvAppraisalTime, tvAppraiser, tvAppraiserContent, tvCoinName,
          tvCoinNameContent, tvComment, tvCommentHint, tvDescribe, tvFaceValue, tvGrade,
          tvGradeContent, tvMintProcess, tvMintProcessContent, tvPerthMint, tvPerthMintContent,
          tvProgress, tvProgressTotal, tvSellIt, tvTitle, tvTitleDes, tvTranslate, tvValuation,
          tvValuationContent, tvYear, tvYearContent, tvtvFaceValueContent, viewLine);
    }
    // getResourceName gives the full name of the id, of the form package:id/entry, so the message
    // points at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so the @NonNull return type holds and a caller never
    // receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
