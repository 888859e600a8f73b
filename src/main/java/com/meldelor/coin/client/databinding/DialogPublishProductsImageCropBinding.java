/*
 * Binds the dialog_publish_products_image_crop layout to typed view references. The inflate
 * overloads build the view tree from the layout and pass its root to bind. bind finds each
 * required child by ID and hands them all to the private constructor. The resulting object holds
 * the root plus ten child views and keeps no other state. Callers read the public fields once
 * inflate or bind returns, and no view is looked up again later.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogPublishProductsImageCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDialogTitle;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCropComplete;

  @NonNull
  public final ImageView ivDoNotRemindAgain;

  @NonNull
  public final ImageView ivOriginal;

  @NonNull
  public final LinearLayout llDoNotRemindAgain;

  @NonNull
  public final WPTShapeTextView tvSubmitCrop;

  @NonNull
  public final WPTShapeTextView tvSubmitOriginal;

  @NonNull
  public final View viewLine;

  /**
   * Private, so an instance can only come from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private DialogPublishProductsImageCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialogTitle, @NonNull ImageView ivArrow, @NonNull ImageView ivClose,
      @NonNull ImageView ivCropComplete, @NonNull ImageView ivDoNotRemindAgain,
      @NonNull ImageView ivOriginal, @NonNull LinearLayout llDoNotRemindAgain,
      @NonNull WPTShapeTextView tvSubmitCrop, @NonNull WPTShapeTextView tvSubmitOriginal,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clDialogTitle = clDialogTitle;
    this.ivArrow = ivArrow;
    this.ivClose = ivClose;
    this.ivCropComplete = ivCropComplete;
    this.ivDoNotRemindAgain = ivDoNotRemindAgain;
    this.ivOriginal = ivOriginal;
    this.llDoNotRemindAgain = llDoNotRemindAgain;
    this.tvSubmitCrop = tvSubmitCrop;
    this.tvSubmitOriginal = tvSubmitOriginal;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublishProductsImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's own layout_ attributes get no params object, and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublishProductsImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent is used only to build layout params
    // for the root. Attaching is done by hand below so that bind receives the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.dialog_publish_products_image_crop, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because addView is called
      // on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublishProductsImageCropBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its resource ID in id before searching, so a break out of this labeled
    // block leaves id naming the first view that was not found. Lookups run in field order and
    // stop at the first miss.
    missingId: {
      id = R.id.clDialogTitle;
      ConstraintLayout clDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (clDialogTitle == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCropComplete;
      ImageView ivCropComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivCropComplete == null) {
        break missingId;
      }

      id = R.id.ivDoNotRemindAgain;
      ImageView ivDoNotRemindAgain = ViewBindings.findChildViewById(rootView, id);
      if (ivDoNotRemindAgain == null) {
        break missingId;
      }

      id = R.id.ivOriginal;
      ImageView ivOriginal = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginal == null) {
        break missingId;
      }

      id = R.id.llDoNotRemindAgain;
      LinearLayout llDoNotRemindAgain = ViewBindings.findChildViewById(rootView, id);
      if (llDoNotRemindAgain == null) {
        break missingId;
      }

      id = R.id.tvSubmitCrop;
      WPTShapeTextView tvSubmitCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitCrop == null) {
        break missingId;
      }

      id = R.id.tvSubmitOriginal;
      WPTShapeTextView tvSubmitOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitOriginal == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogPublishProductsImageCropBinding((ConstraintLayout) rootView, clDialogTitle,
          ivArrow, ivClose, ivCropComplete, ivDoNotRemindAgain, ivOriginal, llDoNotRemindAgain,
          tvSubmitCrop, tvSubmitOriginal, viewLine);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry. For
    // example, a missing ivArrow gives a message ending in id/ivArrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
