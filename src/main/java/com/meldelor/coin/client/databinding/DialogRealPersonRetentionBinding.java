/*
 * Binds the dialog_real_person_retention layout, rooted in a ConstraintLayout, to typed fields for
 * a cancel image, two shape linear layouts and five text views. inflate builds the tree and
 * delegates to bind. bind resolves all eight children by ID in a fixed order and passes them to
 * the private constructor. The object only holds references and sets no text or listeners.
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
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;

public final class DialogRealPersonRetentionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final WPTShapeLinearLayout llRetentionContent;

  @NonNull
  public final WPTShapeLinearLayout llSubmit;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvGiveUp;

  @NonNull
  public final TextView tvLimitedBg;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvRetentionTitle;

  /**
   * Private, so the only route to an instance is bind, after every field has been found non-null.
   */
  private DialogRealPersonRetentionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogCancel, @NonNull WPTShapeLinearLayout llRetentionContent,
      @NonNull WPTShapeLinearLayout llSubmit, @NonNull TextView tvDiscountPrice,
      @NonNull TextView tvGiveUp, @NonNull TextView tvLimitedBg, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvRetentionTitle) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.llRetentionContent = llRetentionContent;
    this.llSubmit = llSubmit;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvGiveUp = tvGiveUp;
    this.tvLimitedBg = tvLimitedBg;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvRetentionTitle = tvRetentionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRealPersonRetentionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's own layout_ attributes get no params object, and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRealPersonRetentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false regardless of attachToParent so that inflate returns the layout root. Passing
    // true there would make it return the parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.dialog_real_person_retention, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRealPersonRetentionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a single exit for all eight failures. Each miss breaks out with id
    // set to that view's ID, so only the first missing view is reported even if several are
    // absent.
    missingId: {
      id = R.id.dialogCancel;
      ImageView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.llRetentionContent;
      WPTShapeLinearLayout llRetentionContent = ViewBindings.findChildViewById(rootView, id);
      if (llRetentionContent == null) {
        break missingId;
      }

      id = R.id.llSubmit;
      WPTShapeLinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.tvDiscountPrice;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvGiveUp;
      TextView tvGiveUp = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveUp == null) {
        break missingId;
      }

      id = R.id.tvLimitedBg;
      TextView tvLimitedBg = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedBg == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvRetentionTitle;
      TextView tvRetentionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRetentionTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new DialogRealPersonRetentionBinding((ConstraintLayout) rootView, dialogCancel,
          llRetentionContent, llSubmit, tvDiscountPrice, tvGiveUp, tvLimitedBg, tvOriginalPrice,
          tvRetentionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message names the resource. For
    // example, a missing tvGiveUp gives a message ending in id/tvGiveUp.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
