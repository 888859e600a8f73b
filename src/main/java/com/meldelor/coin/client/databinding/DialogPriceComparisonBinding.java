/*
 * Holds typed references to the thirteen child views of the price comparison dialog layout and to
 * its ConstraintLayout root, so callers reach them as fields instead of looking them up by ID.
 * Either inflate overload loads R.layout.dialog_price_comparison and hands the resulting root to
 * bind. bind finds every required child and either builds the instance or throws. The fields are
 * final and set once in the private constructor, so an instance always refers to one inflated
 * tree. Callers that already have an inflated view can call bind directly.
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
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogPriceComparisonBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView comparisonPrice;

  @NonNull
  public final TextView currentPrice;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final ConstraintLayout dialogTitleView;

  /**
   * The three Guidelines are looked up like any other child, so a layout without any one of them
   * fails bind even though guidelines draw nothing.
   */
  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final Guideline guide3;

  @NonNull
  public final ImageView ivPriceTips;

  @NonNull
  public final WPTShapeConstraintLayout priceView;

  @NonNull
  public final RoundedImageView referenceImg1;

  @NonNull
  public final RoundedImageView referenceImg2;

  @NonNull
  public final TextView referencePrice;

  @NonNull
  public final TextView referencePriceTip;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private DialogPriceComparisonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView comparisonPrice, @NonNull TextView currentPrice,
      @NonNull ImageView dialogClose, @NonNull ConstraintLayout dialogTitleView,
      @NonNull Guideline guide1, @NonNull Guideline guide2, @NonNull Guideline guide3,
      @NonNull ImageView ivPriceTips, @NonNull WPTShapeConstraintLayout priceView,
      @NonNull RoundedImageView referenceImg1, @NonNull RoundedImageView referenceImg2,
      @NonNull TextView referencePrice, @NonNull TextView referencePriceTip) {
    this.rootView = rootView;
    this.comparisonPrice = comparisonPrice;
    this.currentPrice = currentPrice;
    this.dialogClose = dialogClose;
    this.dialogTitleView = dialogTitleView;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.guide3 = guide3;
    this.ivPriceTips = ivPriceTips;
    this.priceView = priceView;
    this.referenceImg1 = referenceImg1;
    this.referenceImg2 = referenceImg2;
    this.referencePrice = referencePrice;
    this.referencePriceTip = referencePriceTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPriceComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent; use the
    // three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPriceComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, so the call returns the
    // layout root itself rather than the parent. Attachment is done separately below, and it needs
    // a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_price_comparison, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPriceComparisonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the first child that was
    // not found, and later children are not searched. Example: if comparisonPrice is found but
    // currentPrice is not, id is R.id.currentPrice when the block exits.
    missingId: {
      id = R.id.comparisonPrice;
      TextView comparisonPrice = ViewBindings.findChildViewById(rootView, id);
      if (comparisonPrice == null) {
        break missingId;
      }

      id = R.id.currentPrice;
      TextView currentPrice = ViewBindings.findChildViewById(rootView, id);
      if (currentPrice == null) {
        break missingId;
      }

      id = R.id.dialogClose;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialogTitleView;
      ConstraintLayout dialogTitleView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleView == null) {
        break missingId;
      }

      id = R.id.guide1;
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide2;
      Guideline guide2 = ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.guide3;
      Guideline guide3 = ViewBindings.findChildViewById(rootView, id);
      if (guide3 == null) {
        break missingId;
      }

      id = R.id.ivPriceTips;
      ImageView ivPriceTips = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceTips == null) {
        break missingId;
      }

      id = R.id.priceView;
      WPTShapeConstraintLayout priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.referenceImg1;
      RoundedImageView referenceImg1 = ViewBindings.findChildViewById(rootView, id);
      if (referenceImg1 == null) {
        break missingId;
      }

      id = R.id.referenceImg2;
      RoundedImageView referenceImg2 = ViewBindings.findChildViewById(rootView, id);
      if (referenceImg2 == null) {
        break missingId;
      }

      id = R.id.referencePrice;
      TextView referencePrice = ViewBindings.findChildViewById(rootView, id);
      if (referencePrice == null) {
        break missingId;
      }

      id = R.id.referencePriceTip;
      TextView referencePriceTip = ViewBindings.findChildViewById(rootView, id);
      if (referencePriceTip == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout; a view of another type throws ClassCastException here.
      return new DialogPriceComparisonBinding((ConstraintLayout) rootView, comparisonPrice,
          currentPrice, dialogClose, dialogTitleView, guide1, guide2, guide3, ivPriceTips,
          priceView, referenceImg1, referenceImg2, referencePrice, referencePriceTip);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, so the message
    // reads like "Missing required view with ID: <package>:id/currentPrice".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
