/*
 * Turns the dialog_appraisal_result layout into twelve typed child views plus a ConstraintLayout
 * root. Each inflate overload builds that layout and calls bind, and bind can also be used on an
 * existing tree. bind checks each id in a fixed sequence and either builds a fully populated
 * instance or throws a NullPointerException naming the first absent id. Several fields use this
 * app's own widget classes, so the layout must declare exactly those types for the assignments to
 * hold.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.transaction.products.ProductsBottomView;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogAppraisalResultBinding implements ViewBinding {
  /**
   * Exposed through getRoot, whose return type is narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as the app's ProductsBottomView, so the layout element with this id must be that
   * class or a subclass.
   */
  @NonNull
  public final ProductsBottomView bottomView;

  @NonNull
  public final WPTShapeConstraintLayout clContent;

  @NonNull
  public final ImageView dialogAppraisalClose;

  @NonNull
  public final ConstraintLayout dialogAppraisalTitle;

  /**
   * Held as a plain View, so nothing beyond View methods is assumed about this element.
   */
  @NonNull
  public final View ivAppraisal;

  @NonNull
  public final ConstraintLayout llAppraisalView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ScrollView svComment;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final TextView tvValuation;

  @NonNull
  public final WPTShapeTextView tvValuationContent;

  /**
   * Only bind calls this, after all twelve lookups have returned non-null views.
   */
  private DialogAppraisalResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProductsBottomView bottomView,
      @NonNull WPTShapeConstraintLayout clContent, @NonNull ImageView dialogAppraisalClose,
      @NonNull ConstraintLayout dialogAppraisalTitle, @NonNull View ivAppraisal,
      @NonNull ConstraintLayout llAppraisalView, @NonNull LinearLayout llTitle,
      @NonNull ScrollView svComment, @NonNull TextView tvComment, @NonNull TextView tvTranslate,
      @NonNull TextView tvValuation, @NonNull WPTShapeTextView tvValuationContent) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.clContent = clContent;
    this.dialogAppraisalClose = dialogAppraisalClose;
    this.dialogAppraisalTitle = dialogAppraisalTitle;
    this.ivAppraisal = ivAppraisal;
    this.llAppraisalView = llAppraisalView;
    this.llTitle = llTitle;
    this.svComment = svComment;
    this.tvComment = tvComment;
    this.tvTranslate = tvTranslate;
    this.tvValuation = tvValuation;
    this.tvValuationContent = tvValuationContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppraisalResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root stays detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppraisalResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the inflater only borrows the parent for layout params;
    // attachment happens in the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_appraisal_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppraisalResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every null lookup breaks out of this block to the throw, and id then still holds the id of
    // the view that was not found. If bottomView and tvComment were both absent, the first check
    // breaks at once and only bottomView is reported.
    missingId: {
      id = R.id.bottomView;
      ProductsBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.clContent;
      WPTShapeConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.dialogAppraisalClose;
      ImageView dialogAppraisalClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogAppraisalClose == null) {
        break missingId;
      }

      id = R.id.dialogAppraisalTitle;
      ConstraintLayout dialogAppraisalTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogAppraisalTitle == null) {
        break missingId;
      }

      id = R.id.ivAppraisal;
      View ivAppraisal = ViewBindings.findChildViewById(rootView, id);
      if (ivAppraisal == null) {
        break missingId;
      }

      id = R.id.llAppraisalView;
      ConstraintLayout llAppraisalView = ViewBindings.findChildViewById(rootView, id);
      if (llAppraisalView == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.svComment;
      ScrollView svComment = ViewBindings.findChildViewById(rootView, id);
      if (svComment == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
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
      WPTShapeTextView tvValuationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvValuationContent == null) {
        break missingId;
      }

      // Reached only when all twelve checks passed; the cast requires the layout's top element to
      // be a ConstraintLayout, else a ClassCastException is thrown here.
      return new DialogAppraisalResultBinding((ConstraintLayout) rootView, bottomView, clContent,
          dialogAppraisalClose, dialogAppraisalTitle, ivAppraisal, llAppraisalView, llTitle,
          svComment, tvComment, tvTranslate, tvValuation, tvValuationContent);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
