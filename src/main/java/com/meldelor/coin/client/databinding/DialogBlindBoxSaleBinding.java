/*
 * Holds typed references to the root ConstraintLayout of dialog_blind_box_sale and five children:
 * two Guidelines, two ImageViews and a plain View. inflate builds the tree and passes it to bind,
 * which finds every child by id in a fixed order and fails on the first one that is absent. The
 * resulting object only keeps references and does no work of its own.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class DialogBlindBoxSaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline children are looked up like any other view, so a layout without them makes bind
   * throw.
   */
  @NonNull
  public final Guideline guideBtnBottom;

  @NonNull
  public final Guideline guideBtnTop;

  @NonNull
  public final ImageView ivBlindBoxPic;

  /**
   * Typed as a plain View, so callers get no widget-specific API from it.
   */
  @NonNull
  public final View viewButton;

  @NonNull
  public final ImageView viewClose;

  private DialogBlindBoxSaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideBtnBottom, @NonNull Guideline guideBtnTop,
      @NonNull ImageView ivBlindBoxPic, @NonNull View viewButton, @NonNull ImageView viewClose) {
    this.rootView = rootView;
    this.guideBtnBottom = guideBtnBottom;
    this.guideBtnTop = guideBtnTop;
    this.ivBlindBoxPic = ivBlindBoxPic;
    this.viewButton = viewButton;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlindBoxSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlindBoxSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the explicit addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.dialog_blind_box_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlindBoxSaleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Lookups run in the order the fields are declared. The first child that cannot be found ends
    // the block, and later ones are not tried.
    missingId: {
      id = R.id.guideBtnBottom;
      Guideline guideBtnBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBtnBottom == null) {
        break missingId;
      }

      id = R.id.guideBtnTop;
      Guideline guideBtnTop = ViewBindings.findChildViewById(rootView, id);
      if (guideBtnTop == null) {
        break missingId;
      }

      id = R.id.ivBlindBoxPic;
      ImageView ivBlindBoxPic = ViewBindings.findChildViewById(rootView, id);
      if (ivBlindBoxPic == null) {
        break missingId;
      }

      id = R.id.viewButton;
      View viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      id = R.id.viewClose;
      ImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // All five children were found at this point; the root itself must be a ConstraintLayout or
      // the cast throws.
      return new DialogBlindBoxSaleBinding((ConstraintLayout) rootView, guideBtnBottom, guideBtnTop,
          ivBlindBoxPic, viewButton, viewClose);
    }
    // getResourceName turns the failed integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
