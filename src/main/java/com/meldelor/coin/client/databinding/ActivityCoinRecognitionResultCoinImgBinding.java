/*
 * Binds two parallel sets of views, suffixed One and Two, from the
 * activity_coin_recognition_result_coin_img layout. Unlike the other bindings here, inflate always
 * attaches the inflated content to a caller-supplied parent and then binds against that parent. As
 * a result, getRoot returns the caller's container, and every lookup searches under it. bind
 * requires all ten children and throws a NullPointerException naming the first one missing.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityCoinRecognitionResultCoinImgBinding implements ViewBinding {
  /**
   * Typed as a plain View because it holds whatever container the caller passed in, not a view
   * from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cvCoinOne;

  @NonNull
  public final CardView cvCoinTwo;

  @NonNull
  public final ImageView ivCoinOne;

  @NonNull
  public final ImageView ivCoinTwo;

  @NonNull
  public final RoundedImageView ivNoteOne;

  @NonNull
  public final RoundedImageView ivNoteOneVertical;

  @NonNull
  public final RoundedImageView ivNoteTwo;

  @NonNull
  public final RoundedImageView ivNoteTwoVertical;

  @NonNull
  public final ImageView progressBarCoinOne;

  @NonNull
  public final ImageView progressBarCoinTwo;

  private ActivityCoinRecognitionResultCoinImgBinding(@NonNull View rootView,
      @NonNull CardView cvCoinOne, @NonNull CardView cvCoinTwo, @NonNull ImageView ivCoinOne,
      @NonNull ImageView ivCoinTwo, @NonNull RoundedImageView ivNoteOne,
      @NonNull RoundedImageView ivNoteOneVertical, @NonNull RoundedImageView ivNoteTwo,
      @NonNull RoundedImageView ivNoteTwoVertical, @NonNull ImageView progressBarCoinOne,
      @NonNull ImageView progressBarCoinTwo) {
    this.rootView = rootView;
    this.cvCoinOne = cvCoinOne;
    this.cvCoinTwo = cvCoinTwo;
    this.ivCoinOne = ivCoinOne;
    this.ivCoinTwo = ivCoinTwo;
    this.ivNoteOne = ivNoteOne;
    this.ivNoteOneVertical = ivNoteOneVertical;
    this.ivNoteTwo = ivNoteTwo;
    this.ivNoteTwoVertical = ivNoteTwoVertical;
    this.progressBarCoinOne = progressBarCoinOne;
    this.progressBarCoinTwo = progressBarCoinTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument form and no attach flag, so every inflation through this class is
   * added to parent.
   */
  @NonNull
  public static ActivityCoinRecognitionResultCoinImgBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime; this explicit check makes a null parent
    // fail immediately with the message "parent" instead of later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this inflate call attaches the content to parent; its return value is
    // not needed, because the lookups run on parent.
    inflater.inflate(R.layout.activity_coin_recognition_result_coin_img, parent);
    // Since the search covers all of parent, inflating twice into the same container leaves
    // duplicate IDs, and each lookup returns whichever match it reaches first.
    return bind(parent);
  }

  @NonNull
  public static ActivityCoinRecognitionResultCoinImgBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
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

      id = R.id.ivNoteOne;
      RoundedImageView ivNoteOne = ViewBindings.findChildViewById(rootView, id);
      if (ivNoteOne == null) {
        break missingId;
      }

      id = R.id.ivNoteOneVertical;
      RoundedImageView ivNoteOneVertical = ViewBindings.findChildViewById(rootView, id);
      if (ivNoteOneVertical == null) {
        break missingId;
      }

      id = R.id.ivNoteTwo;
      RoundedImageView ivNoteTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivNoteTwo == null) {
        break missingId;
      }

      id = R.id.ivNoteTwoVertical;
      RoundedImageView ivNoteTwoVertical = ViewBindings.findChildViewById(rootView, id);
      if (ivNoteTwoVertical == null) {
        break missingId;
      }

      id = R.id.progressBarCoinOne;
      ImageView progressBarCoinOne = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCoinOne == null) {
        break missingId;
      }

      id = R.id.progressBarCoinTwo;
      ImageView progressBarCoinTwo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCoinTwo == null) {
        break missingId;
      }

      // No cast is needed here, since rootView is stored as a plain View.
      return new ActivityCoinRecognitionResultCoinImgBinding(rootView, cvCoinOne, cvCoinTwo,
          ivCoinOne, ivCoinTwo, ivNoteOne, ivNoteOneVertical, ivNoteTwo, ivNoteTwoVertical,
          progressBarCoinOne, progressBarCoinTwo);
    }
    // Here rootView is the caller's parent, whose resources are used to turn the failing ID into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
