/*
 * Holds typed references to two parallel sets of views, suffixed One and Two, from the
 * view_coin_sub_header_img layout. Each set has a CardView, an ImageView, two RoundedImageViews
 * (one with a Vertical suffix) and an ImageView named progressBar. The layout's views are placed
 * directly into a caller's container: inflate adds them to parent and binds parent, so getRoot
 * returns that container. bind resolves all ten children by id, or throws naming the first absent
 * one.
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

public final class ViewCoinSubHeaderImgBinding implements ViewBinding {
  /**
   * A plain View: bind accepts any root and stores it without a cast, so unlike the
   * ConstraintLayout-rooted holders there is no ClassCastException path.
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

  /**
   * Typed ImageView, not ProgressBar, and the lookup below expects an ImageView.
   */
  @NonNull
  public final ImageView progressBarCoinOne;

  @NonNull
  public final ImageView progressBarCoinTwo;

  private ViewCoinSubHeaderImgBinding(@NonNull View rootView, @NonNull CardView cvCoinOne,
      @NonNull CardView cvCoinTwo, @NonNull ImageView ivCoinOne, @NonNull ImageView ivCoinTwo,
      @NonNull RoundedImageView ivNoteOne, @NonNull RoundedImageView ivNoteOneVertical,
      @NonNull RoundedImageView ivNoteTwo, @NonNull RoundedImageView ivNoteTwoVertical,
      @NonNull ImageView progressBarCoinOne, @NonNull ImageView progressBarCoinTwo) {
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
   * parent is mandatory and null-checked explicitly, since there is no detached form of this
   * layout.
   */
  @NonNull
  public static ViewCoinSubHeaderImgBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the views to parent.
    inflater.inflate(R.layout.view_coin_sub_header_img, parent);
    // Binding parent means the lookups cover every child parent holds, including any added before
    // this call.
    return bind(parent);
  }

  @NonNull
  public static ViewCoinSubHeaderImgBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    // id always holds the lookup in progress, so breaking out lets the code below name exactly
    // that view; the order here is the order in which absences are detected.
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

      // Reached only when all ten lookups returned non-null, which is what lets every field carry
      // @NonNull.
      return new ViewCoinSubHeaderImgBinding(rootView, cvCoinOne, cvCoinTwo, ivCoinOne, ivCoinTwo,
          ivNoteOne, ivNoteOneVertical, ivNoteTwo, ivNoteTwoVertical, progressBarCoinOne,
          progressBarCoinTwo);
    }
    // For example, with only progressBarCoinTwo absent, the first nine checks pass, id is
    // R.id.progressBarCoinTwo, and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
