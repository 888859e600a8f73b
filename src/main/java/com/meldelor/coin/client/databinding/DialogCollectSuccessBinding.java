/*
 * Inflates or wraps the dialog_collect_success layout and exposes its root and fifteen child views
 * as typed, final fields. Callers use one of the two inflate methods, or bind if they already hold
 * an inflated root. Every path ends in bind, which looks up each child by id in a fixed order. It
 * returns a binding only if all of them are found, and otherwise throws a NullPointerException
 * naming the first id that was absent.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.collect.OfficialCoverView;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Instances can only come from inflate or bind because the constructor is private, so every field
 * is non-null and set exactly once.
 */
public final class DialogCollectSuccessBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which fulfils the ViewBinding contract with the
   * narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind casts the root and passes that same object here and as rootView, so
   * changes to this field affect the root itself.
   */
  @NonNull
  public final ConstraintLayout clDialogRoot;

  @NonNull
  public final WPTShapeFrameLayout dialogBg;

  @NonNull
  public final ConstraintLayout dialogBtnRoot;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final RoundedImageView dialogCoin;

  @NonNull
  public final OfficialCoverView dialogCover;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final EditText etCoinValue;

  @NonNull
  public final ImageView ivChangeCollectSet;

  @NonNull
  public final WPTShapeLinearLayout llCoinValue;

  @NonNull
  public final TextView tvArrow;

  @NonNull
  public final TextView tvCoinCountry;

  @NonNull
  public final TextView tvCollectSetName;

  @NonNull
  public final WPTShapeTextView tvConfirm;

  @NonNull
  public final TextView tvFlagRight;

  @NonNull
  public final View viewChangeCollectSet;

  /**
   * Argument order must match the call in bind. Five parameters are plain TextView and two are
   * ImageView, so swapping two of them would still compile but bind the wrong views.
   */
  private DialogCollectSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialogRoot, @NonNull WPTShapeFrameLayout dialogBg,
      @NonNull ConstraintLayout dialogBtnRoot, @NonNull ImageView dialogClose,
      @NonNull RoundedImageView dialogCoin, @NonNull OfficialCoverView dialogCover,
      @NonNull TextView dialogTitle, @NonNull EditText etCoinValue,
      @NonNull ImageView ivChangeCollectSet, @NonNull WPTShapeLinearLayout llCoinValue,
      @NonNull TextView tvArrow, @NonNull TextView tvCoinCountry, @NonNull TextView tvCollectSetName,
      @NonNull WPTShapeTextView tvConfirm, @NonNull TextView tvFlagRight,
      @NonNull View viewChangeCollectSet) {
    this.rootView = rootView;
    this.clDialogRoot = clDialogRoot;
    this.dialogBg = dialogBg;
    this.dialogBtnRoot = dialogBtnRoot;
    this.dialogClose = dialogClose;
    this.dialogCoin = dialogCoin;
    this.dialogCover = dialogCover;
    this.dialogTitle = dialogTitle;
    this.etCoinValue = etCoinValue;
    this.ivChangeCollectSet = ivChangeCollectSet;
    this.llCoinValue = llCoinValue;
    this.tvArrow = tvArrow;
    this.tvCoinCountry = tvCoinCountry;
    this.tvCollectSetName = tvCollectSetName;
    this.tvConfirm = tvConfirm;
    this.tvFlagRight = tvFlagRight;
    this.viewChangeCollectSet = viewChangeCollectSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the root's layout_ attributes are not resolved against any
   * container until the caller adds the view somewhere.
   */
  @NonNull
  public static DialogCollectSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCollectSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and the
    // add happens below. This lets bind run on the inflated root in both cases. If attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_collect_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCollectSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id in the local before searching, so a break leaves it naming the
    // absent view. The success path returns from inside the block, so the code after the block
    // runs only on failure.
    missingId: {
      // No lookup is done for this field; the root is cast directly, which throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout clDialogRoot = (ConstraintLayout) rootView;

      id = R.id.dialogBg;
      WPTShapeFrameLayout dialogBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogBg == null) {
        break missingId;
      }

      id = R.id.dialogBtnRoot;
      ConstraintLayout dialogBtnRoot = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnRoot == null) {
        break missingId;
      }

      id = R.id.dialogClose;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialogCoin;
      RoundedImageView dialogCoin = ViewBindings.findChildViewById(rootView, id);
      if (dialogCoin == null) {
        break missingId;
      }

      id = R.id.dialogCover;
      OfficialCoverView dialogCover = ViewBindings.findChildViewById(rootView, id);
      if (dialogCover == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.etCoinValue;
      EditText etCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (etCoinValue == null) {
        break missingId;
      }

      id = R.id.ivChangeCollectSet;
      ImageView ivChangeCollectSet = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeCollectSet == null) {
        break missingId;
      }

      id = R.id.llCoinValue;
      WPTShapeLinearLayout llCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (llCoinValue == null) {
        break missingId;
      }

      id = R.id.tvArrow;
      TextView tvArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tvCoinCountry;
      TextView tvCoinCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCountry == null) {
        break missingId;
      }

      id = R.id.tvCollectSetName;
      TextView tvCollectSetName = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectSetName == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      WPTShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvFlagRight;
      TextView tvFlagRight = ViewBindings.findChildViewById(rootView, id);
      if (tvFlagRight == null) {
        break missingId;
      }

      id = R.id.viewChangeCollectSet;
      View viewChangeCollectSet = ViewBindings.findChildViewById(rootView, id);
      if (viewChangeCollectSet == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as clDialogRoot.
      return new DialogCollectSuccessBinding((ConstraintLayout) rootView, clDialogRoot, dialogBg,
          dialogBtnRoot, dialogClose, dialogCoin, dialogCover, dialogTitle, etCoinValue,
          ivChangeCollectSet, llCoinValue, tvArrow, tvCoinCountry, tvCollectSetName, tvConfirm,
          tvFlagRight, viewChangeCollectSet);
    }
    // For example, if the first fourteen lookups succeed and viewChangeCollectSet is null, id
    // still holds R.id.viewChangeCollectSet, so the message ends with that entry's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
