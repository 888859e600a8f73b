/*
 * Binds a screen layout whose root is a ConstraintLayout and exposes eight required children: a
 * RecyclerView, a back control, a share image, two shape text views, two nested ConstraintLayouts
 * and a title text. Both inflate overloads inflate the layout unattached, optionally add it to a
 * parent, and pass the new root to bind. bind resolves each child in a fixed order and returns a
 * binding only when all are present, otherwise it throws an exception that names the first missing
 * ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTIconTextView;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ActivityCoinRecognitionCorrectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bannerRecognize;

  @NonNull
  public final WPTShapeTextView expertAppraisal;

  /**
   * Typed as WPTIconTextView. The generic lookup in bind casts to this type, so the layout must
   * use that class under ivBack.
   */
  @NonNull
  public final WPTIconTextView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final WPTShapeTextView multiCollect;

  @NonNull
  public final ConstraintLayout operateBottomView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvActivityTitle;

  private ActivityCoinRecognitionCorrectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bannerRecognize, @NonNull WPTShapeTextView expertAppraisal,
      @NonNull WPTIconTextView ivBack, @NonNull ImageView ivShare,
      @NonNull WPTShapeTextView multiCollect, @NonNull ConstraintLayout operateBottomView,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView tvActivityTitle) {
    this.rootView = rootView;
    this.bannerRecognize = bannerRecognize;
    this.expertAppraisal = expertAppraisal;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.multiCollect = multiCollect;
    this.operateBottomView = operateBottomView;
    this.titleLayout = titleLayout;
    this.tvActivityTitle = tvActivityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinRecognitionCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflating with no parent. The result is detached, and the caller must add
    // getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinRecognitionCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root unattached so it can be bound first. It is then added by
    // addView only when attachToParent is set, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_coin_recognition_correction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinRecognitionCorrectionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    // Lookups stop at the first miss in the order declared. For example, if ivShare is absent,
    // bannerRecognize, expertAppraisal and ivBack are found, id is left at R.id.ivShare, and the
    // last four children are never searched.
    missingId: {
      id = R.id.bannerRecognize;
      RecyclerView bannerRecognize = ViewBindings.findChildViewById(rootView, id);
      if (bannerRecognize == null) {
        break missingId;
      }

      id = R.id.expertAppraisal;
      WPTShapeTextView expertAppraisal = ViewBindings.findChildViewById(rootView, id);
      if (expertAppraisal == null) {
        break missingId;
      }

      id = R.id.ivBack;
      WPTIconTextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.multiCollect;
      WPTShapeTextView multiCollect = ViewBindings.findChildViewById(rootView, id);
      if (multiCollect == null) {
        break missingId;
      }

      id = R.id.operateBottomView;
      ConstraintLayout operateBottomView = ViewBindings.findChildViewById(rootView, id);
      if (operateBottomView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found. A layout whose root
      // is another type fails here with ClassCastException.
      return new ActivityCoinRecognitionCorrectionBinding((ConstraintLayout) rootView, bannerRecognize,
          expertAppraisal, ivBack, ivShare, multiCollect, operateBottomView, titleLayout,
          tvActivityTitle);
    }
    // getResourceName converts the failed int ID into a resource name, so the exception reads as a
    // view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
