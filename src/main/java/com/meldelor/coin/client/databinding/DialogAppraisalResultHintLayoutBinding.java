/*
 * Turns the dialog_appraisal_result_hint_layout layout into eleven typed view fields. One of them,
 * the public rootView, is the top view itself and shares that object with the private rootLayout.
 * inflate builds the tree and hands it to bind. bind looks up ten children by id in a fixed order
 * and either returns a complete instance or throws naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogAppraisalResultHintLayoutBinding implements ViewBinding {
  /**
   * Same object as the public rootView field below; getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivGif;

  /**
   * Uses RoundedImageView from the makeramen library, so the layout element with this id must be
   * that class.
   */
  @NonNull
  public final RoundedImageView ivImage;

  /**
   * Public field holding the layout's top ConstraintLayout, so callers can reach the root either
   * here or through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final WPTShapeTextView tvLookReport;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final WPTShapeTextView tvShare;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vSpace;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootLayout and once as
   * rootView.
   */
  private DialogAppraisalResultHintLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivGif,
      @NonNull RoundedImageView ivImage, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvGrade, @NonNull WPTShapeTextView tvLookReport, @NonNull TextView tvPrice,
      @NonNull WPTShapeTextView tvShare, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull View vSpace) {
    this.rootLayout = rootLayout;
    this.clContent = clContent;
    this.ivGif = ivGif;
    this.ivImage = ivImage;
    this.rootView = rootView;
    this.tvGrade = tvGrade;
    this.tvLookReport = tvLookReport;
    this.tvPrice = tvPrice;
    this.tvShare = tvShare;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogAppraisalResultHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppraisalResultHintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_appraisal_result_hint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppraisalResultHintLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A null lookup breaks to the throw with id set to the view that was missing; completing every
    // check reaches the return inside this block.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivGif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root is not looked up by id. Instead the passed view is cast and reused as the
      // rootView field, so a root that is not a ConstraintLayout fails here with a
      // ClassCastException.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tvGrade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvLookReport;
      WPTShapeTextView tvLookReport = ViewBindings.findChildViewById(rootView, id);
      if (tvLookReport == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvShare;
      WPTShapeTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vSpace;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      // Both the first argument and rootView_ are casts of the same view, so getRoot() and the
      // rootView field return one object.
      return new DialogAppraisalResultHintLayoutBinding((ConstraintLayout) rootView, clContent,
          ivGif, ivImage, rootView_, tvGrade, tvLookReport, tvPrice, tvShare, tvSubTitle, tvTitle,
          vSpace);
    }
    // Converts the failing numeric id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
