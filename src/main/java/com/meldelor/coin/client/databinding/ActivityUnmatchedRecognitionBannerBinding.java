/*
 * Binds the banner views of the unmatched recognition layout: two card-wrapped images, an
 * add-images text view and a top spacer. Unlike a normal layout binding, inflate needs a parent,
 * attaches the layout to that parent and binds the parent itself, so getRoot returns the caller's
 * container. bind finds each id among the root's descendants and throws NullPointerException
 * naming the first one missing.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ActivityUnmatchedRecognitionBannerBinding implements ViewBinding {
  /**
   * A plain View, since it is whatever root bind was given, which after inflate is the caller's
   * parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout coinResultImgView;

  @NonNull
  public final CardView cvCoinOne;

  @NonNull
  public final CardView cvCoinTwo;

  @NonNull
  public final ImageView ivCoinOne;

  @NonNull
  public final ImageView ivCoinTwo;

  @NonNull
  public final WPTShapeTextView tvAddImages;

  @NonNull
  public final View viewSpanTop;

  /**
   * Private so that instances come only from bind once all seven views are found.
   */
  private ActivityUnmatchedRecognitionBannerBinding(@NonNull View rootView,
      @NonNull ConstraintLayout coinResultImgView, @NonNull CardView cvCoinOne,
      @NonNull CardView cvCoinTwo, @NonNull ImageView ivCoinOne, @NonNull ImageView ivCoinTwo,
      @NonNull WPTShapeTextView tvAddImages, @NonNull View viewSpanTop) {
    this.rootView = rootView;
    this.coinResultImgView = coinResultImgView;
    this.cvCoinOne = cvCoinOne;
    this.cvCoinTwo = cvCoinTwo;
    this.ivCoinOne = ivCoinOne;
    this.ivCoinTwo = ivCoinTwo;
    this.tvAddImages = tvAddImages;
    this.viewSpanTop = viewSpanTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnmatchedRecognitionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so this check turns a null parent into a
    // NullPointerException labelled "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent and returns parent, which is why bind
    // is called on parent; any earlier child of parent with one of these ids can be matched
    // instead of the new view.
    inflater.inflate(R.layout.activity_unmatched_recognition_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityUnmatchedRecognitionBannerBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    // A failed lookup breaks out to the throw below; the return is reached only when all seven
    // views exist.
    missingId: {
      id = R.id.coinResultImgView;
      ConstraintLayout coinResultImgView = ViewBindings.findChildViewById(rootView, id);
      if (coinResultImgView == null) {
        break missingId;
      }

      id = R.id.cvCoinOne;
      CardView cvCoinOne = ViewBindings.findChildViewById(rootView, id);
      if (cvCoinOne == null) {
        break missingId;
      }

      id = R.id.cvCoinTwo;
      CardView cvCoinTwo = ViewBindings.findChildViewById(rootView, id);
      if (cvCoinTwo == null) {
        break missingId;
      }

      id = R.id.ivCoinOne;
      ImageView ivCoinOne = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinOne == null) {
        break missingId;
      }

      id = R.id.ivCoinTwo;
      ImageView ivCoinTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinTwo == null) {
        break missingId;
      }

      id = R.id.tvAddImages;
      WPTShapeTextView tvAddImages = ViewBindings.findChildViewById(rootView, id);
      if (tvAddImages == null) {
        break missingId;
      }

      id = R.id.viewSpanTop;
      View viewSpanTop = ViewBindings.findChildViewById(rootView, id);
      if (viewSpanTop == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View that holds these ids can serve as the root.
      return new ActivityUnmatchedRecognitionBannerBinding(rootView, coinResultImgView, cvCoinOne,
          cvCoinTwo, ivCoinOne, ivCoinTwo, tvAddImages, viewSpanTop);
    }
    // For example, an absent tvAddImages leaves id at R.id.tvAddImages, and the message ends in
    // id/tvAddImages.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
