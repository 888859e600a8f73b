/*
 * Binds the activity_coin_appraisal_succeed_hint layout to 24 typed child fields under a
 * ConstraintLayout root. inflate creates the layout and passes its root to bind, which looks up
 * each child in a fixed order, stops at the first that is absent, and otherwise hands all of them
 * to the private constructor. The resulting object is immutable: every field is final and set
 * once. Callers use the public fields to reach individual views and getRoot to get the top-level
 * layout.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.CoinFreeBannerView;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.meldelor.coin.lib.widgets.layout.ObservableScrollView;

public final class ActivityCoinAppraisalSucceedHintBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout only after every child
   * lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImg;

  /**
   * Found under the layout ID cl_title, so renaming that ID means changing the R.id reference in
   * bind, not this field name.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Typed as ObservableScrollView; if the layout declares another class under contentSv, the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ObservableScrollView contentSv;

  @NonNull
  public final WPTShapeConstraintLayout emailContainer;

  @NonNull
  public final ImageView emailIcon;

  /**
   * Typed as CoinFreeBannerView, a widget from the client's own widgets package; it is found like
   * any other child.
   */
  @NonNull
  public final CoinFreeBannerView freeLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final ImageView ivViewSubmitHint;

  @NonNull
  public final ImageView recordIcon;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvEmailNotificationBtn;

  @NonNull
  public final TextView tvEmailNotificationDes;

  /**
   * Declared as a plain View despite its tv prefix, so any view class under this ID satisfies the
   * lookup.
   */
  @NonNull
  public final View tvEmailNotificationDiv;

  @NonNull
  public final TextView tvEmailNotificationTip;

  @NonNull
  public final TextView tvNotificationTip;

  @NonNull
  public final TextView tvRecordDes;

  @NonNull
  public final TextView tvRecordTip;

  @NonNull
  public final TextView tvSucceed;

  /**
   * tvTryAgain and tvViewSubmit are both WPTShapeTextView, so the layout must declare that class
   * for both IDs.
   */
  @NonNull
  public final WPTShapeTextView tvTryAgain;

  @NonNull
  public final WPTShapeTextView tvViewSubmit;

  /**
   * viewPlace and viewPlaceHold are plain Views; bind only requires that they exist.
   */
  @NonNull
  public final View viewPlace;

  @NonNull
  public final View viewPlaceHold;

  @NonNull
  public final WPTShapeConstraintLayout viewResultBg;

  /**
   * Parameters follow the same order as the lookups in bind, so adding a view means changing the
   * field, this signature, the assignment below and the constructor call in bind together.
   */
  private ActivityCoinAppraisalSucceedHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImg, @NonNull ConstraintLayout clTitle,
      @NonNull ObservableScrollView contentSv,
      @NonNull WPTShapeConstraintLayout emailContainer, @NonNull ImageView emailIcon,
      @NonNull CoinFreeBannerView freeLayout, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivHint, @NonNull ImageView ivViewSubmitHint,
      @NonNull ImageView recordIcon, @NonNull TextView tvDes,
      @NonNull TextView tvEmailNotificationBtn, @NonNull TextView tvEmailNotificationDes,
      @NonNull View tvEmailNotificationDiv, @NonNull TextView tvEmailNotificationTip,
      @NonNull TextView tvNotificationTip, @NonNull TextView tvRecordDes,
      @NonNull TextView tvRecordTip, @NonNull TextView tvSucceed,
      @NonNull WPTShapeTextView tvTryAgain, @NonNull WPTShapeTextView tvViewSubmit,
      @NonNull View viewPlace, @NonNull View viewPlaceHold,
      @NonNull WPTShapeConstraintLayout viewResultBg) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.clTitle = clTitle;
    this.contentSv = contentSv;
    this.emailContainer = emailContainer;
    this.emailIcon = emailIcon;
    this.freeLayout = freeLayout;
    this.ivBack = ivBack;
    this.ivHint = ivHint;
    this.ivViewSubmitHint = ivViewSubmitHint;
    this.recordIcon = recordIcon;
    this.tvDes = tvDes;
    this.tvEmailNotificationBtn = tvEmailNotificationBtn;
    this.tvEmailNotificationDes = tvEmailNotificationDes;
    this.tvEmailNotificationDiv = tvEmailNotificationDiv;
    this.tvEmailNotificationTip = tvEmailNotificationTip;
    this.tvNotificationTip = tvNotificationTip;
    this.tvRecordDes = tvRecordDes;
    this.tvRecordTip = tvRecordTip;
    this.tvSucceed = tvSucceed;
    this.tvTryAgain = tvTryAgain;
    this.tvViewSubmit = tvViewSubmit;
    this.viewPlace = viewPlace;
    this.viewPlaceHold = viewPlaceHold;
    this.viewResultBg = viewResultBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinAppraisalSucceedHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinAppraisalSucceedHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflation from attaching; parent only lends layout params, and addView below
    // does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_coin_appraisal_succeed_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinAppraisalSucceedHintBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break out of this block skips the return and reaches the throw with id set to the last ID
    // tried. For example, if tvRecordTip is absent, the 17 lookups before it have passed, id
    // equals R.id.tvRecordTip, and the remaining six views are never looked up.
    missingId: {
      id = R.id.bgImg;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.contentSv;
      ObservableScrollView contentSv = ViewBindings.findChildViewById(rootView, id);
      if (contentSv == null) {
        break missingId;
      }

      id = R.id.emailContainer;
      WPTShapeConstraintLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.emailIcon;
      ImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.freeLayout;
      CoinFreeBannerView freeLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.ivViewSubmitHint;
      ImageView ivViewSubmitHint = ViewBindings.findChildViewById(rootView, id);
      if (ivViewSubmitHint == null) {
        break missingId;
      }

      id = R.id.recordIcon;
      ImageView recordIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordIcon == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvEmailNotificationBtn;
      TextView tvEmailNotificationBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailNotificationBtn == null) {
        break missingId;
      }

      id = R.id.tvEmailNotificationDes;
      TextView tvEmailNotificationDes = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailNotificationDes == null) {
        break missingId;
      }

      id = R.id.tvEmailNotificationDiv;
      // Read as View to match its field type, unlike the other tv-prefixed lookups.
      View tvEmailNotificationDiv = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailNotificationDiv == null) {
        break missingId;
      }

      id = R.id.tvEmailNotificationTip;
      TextView tvEmailNotificationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailNotificationTip == null) {
        break missingId;
      }

      id = R.id.tvNotificationTip;
      TextView tvNotificationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTip == null) {
        break missingId;
      }

      id = R.id.tvRecordDes;
      TextView tvRecordDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDes == null) {
        break missingId;
      }

      id = R.id.tvRecordTip;
      TextView tvRecordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTip == null) {
        break missingId;
      }

      id = R.id.tvSucceed;
      TextView tvSucceed = ViewBindings.findChildViewById(rootView, id);
      if (tvSucceed == null) {
        break missingId;
      }

      id = R.id.tvTryAgain;
      WPTShapeTextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      id = R.id.tvViewSubmit;
      WPTShapeTextView tvViewSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvViewSubmit == null) {
        break missingId;
      }

      id = R.id.viewPlace;
      View viewPlace = ViewBindings.findChildViewById(rootView, id);
      if (viewPlace == null) {
        break missingId;
      }

      id = R.id.viewPlaceHold;
      View viewPlaceHold = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHold == null) {
        break missingId;
      }

      id = R.id.viewResultBg;
      WPTShapeConstraintLayout viewResultBg = ViewBindings.findChildViewById(rootView, id);
      if (viewResultBg == null) {
        break missingId;
      }

      // The cast runs last, so a missing child is always reported before a root of the wrong type.
      return new ActivityCoinAppraisalSucceedHintBinding((ConstraintLayout) rootView, bgImg,
          clTitle, contentSv, emailContainer, emailIcon, freeLayout, ivBack, ivHint,
          ivViewSubmitHint, recordIcon, tvDes, tvEmailNotificationBtn, tvEmailNotificationDes,
          tvEmailNotificationDiv, tvEmailNotificationTip, tvNotificationTip, tvRecordDes,
          tvRecordTip, tvSucceed, tvTryAgain, tvViewSubmit, viewPlace, viewPlaceHold, viewResultBg);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; it throws
    // Resources.NotFoundException if the ID is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
