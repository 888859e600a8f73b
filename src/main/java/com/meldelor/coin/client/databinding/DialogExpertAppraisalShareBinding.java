/*
 * Wraps the dialog_expert_appraisal_share layout and exposes twenty views from under its root
 * ConstraintLayout, plus one nested binding for an included section, as final fields. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor. bind looks up the
 * children in declaration order and turns the included section's root into a
 * DialogCommonShareBinding before finishing the remaining lookups. An absent id stops the process
 * with an exception naming it, so each field of a returned instance is set. The included section's
 * own views are reached only through includeShareContent, not as fields of this class.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogExpertAppraisalShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final WPTShapeConstraintLayout clContent;

  @NonNull
  public final DialogCommonShareBinding includeShareContent;

  @NonNull
  public final RoundedImageView ivAppraisal;

  @NonNull
  public final RoundedImageView ivGoodsCover;

  @NonNull
  public final RoundedImageView ivInner;

  @NonNull
  public final NestedScrollView llAppraisalSv;

  @NonNull
  public final ConstraintLayout llAppraisalViewContainer;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentHint;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvGradeValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDes;

  @NonNull
  public final TextView tvValuation;

  @NonNull
  public final TextView tvValuationValue;

  private DialogExpertAppraisalShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier1, @NonNull Barrier barrier2, @NonNull Barrier barrier3,
      @NonNull WPTShapeConstraintLayout clContent,
      @NonNull DialogCommonShareBinding includeShareContent,
      @NonNull RoundedImageView ivAppraisal, @NonNull RoundedImageView ivGoodsCover,
      @NonNull RoundedImageView ivInner, @NonNull NestedScrollView llAppraisalSv,
      @NonNull ConstraintLayout llAppraisalViewContainer, @NonNull LinearLayout llTitle,
      @NonNull TextView tvComment, @NonNull TextView tvCommentHint, @NonNull TextView tvGrade,
      @NonNull TextView tvGradeValue, @NonNull TextView tvName, @NonNull TextView tvNameValue,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleDes, @NonNull TextView tvValuation,
      @NonNull TextView tvValuationValue) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.barrier3 = barrier3;
    this.clContent = clContent;
    this.includeShareContent = includeShareContent;
    this.ivAppraisal = ivAppraisal;
    this.ivGoodsCover = ivGoodsCover;
    this.ivInner = ivInner;
    this.llAppraisalSv = llAppraisalSv;
    this.llAppraisalViewContainer = llAppraisalViewContainer;
    this.llTitle = llTitle;
    this.tvComment = tvComment;
    this.tvCommentHint = tvCommentHint;
    this.tvGrade = tvGrade;
    this.tvGradeValue = tvGradeValue;
    this.tvName = tvName;
    this.tvNameValue = tvNameValue;
    this.tvTitle = tvTitle;
    this.tvTitleDes = tvTitleDes;
    this.tvValuation = tvValuation;
    this.tvValuationValue = tvValuationValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpertAppraisalShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so the root's layout params from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExpertAppraisalShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here, because attachToRoot is false. The view is added
    // afterward only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_expert_appraisal_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExpertAppraisalShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order of these steps decides which id is reported. If both tvName and tvTitle are
    // missing, the message names tvName because it is checked first.
    missingId: {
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

      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.clContent;
      WPTShapeConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.includeShareContent;
      // Fetched as a plain View because only its root is needed at this point; the typed children
      // come from the nested binding built next.
      View includeShareContent = ViewBindings.findChildViewById(rootView, id);
      if (includeShareContent == null) {
        break missingId;
      }
      // The nested bind runs immediately, in the middle of the outer lookups. Any exception it
      // throws propagates directly and bypasses this method's missing-id message below.
      DialogCommonShareBinding binding_includeShareContent = DialogCommonShareBinding.bind(includeShareContent);

      id = R.id.ivAppraisal;
      RoundedImageView ivAppraisal = ViewBindings.findChildViewById(rootView, id);
      if (ivAppraisal == null) {
        break missingId;
      }

      id = R.id.ivGoodsCover;
      RoundedImageView ivGoodsCover = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsCover == null) {
        break missingId;
      }

      id = R.id.ivInner;
      RoundedImageView ivInner = ViewBindings.findChildViewById(rootView, id);
      if (ivInner == null) {
        break missingId;
      }

      id = R.id.llAppraisalSv;
      NestedScrollView llAppraisalSv = ViewBindings.findChildViewById(rootView, id);
      if (llAppraisalSv == null) {
        break missingId;
      }

      id = R.id.llAppraisalViewContainer;
      ConstraintLayout llAppraisalViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAppraisalViewContainer == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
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

      id = R.id.tvGrade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvGradeValue;
      TextView tvGradeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeValue == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameValue;
      TextView tvNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNameValue == null) {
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

      id = R.id.tvValuation;
      TextView tvValuation = ViewBindings.findChildViewById(rootView, id);
      if (tvValuation == null) {
        break missingId;
      }

      id = R.id.tvValuationValue;
      TextView tvValuationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValuationValue == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Adding or removing a view means
      // changing the field, the constructor parameters, this call and its lookup step together.
      // The cast requires the bound view to be a ConstraintLayout.
      return new DialogExpertAppraisalShareBinding((ConstraintLayout) rootView, barrier1, barrier2,
          barrier3, clContent, binding_includeShareContent, ivAppraisal, ivGoodsCover, ivInner,
          llAppraisalSv, llAppraisalViewContainer, llTitle, tvComment, tvCommentHint, tvGrade,
          tvGradeValue, tvName, tvNameValue, tvTitle, tvTitleDes, tvValuation, tvValuationValue);
    }
    // Converts the id held at the break into a name such as "<package>:id/tvValuationValue" for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
