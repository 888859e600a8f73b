/*
 * Binds a list-item layout whose root is a ConstraintLayout, and exposes ten required children: a
 * rounded image, three images, two divider Views, two shape text flags and two TextViews. The two
 * inflate overloads share one path: inflate unattached, add to the parent only on request, then
 * call bind on the new root. bind looks up each child by ID in a fixed order and returns a binding
 * only when every one exists. Otherwise it throws an exception that names the first ID not found.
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

public final class ActivityCoinRecognitionHistoryItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivTime;

  /**
   * Kept as a plain View, with no cast beyond View, so any view class under the line ID satisfies
   * the lookup. vLine is handled the same way.
   */
  @NonNull
  public final View line;

  @NonNull
  public final WPTShapeTextView tvCollectFlag;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final WPTShapeTextView tvExpiredFlag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vLine;

  private ActivityCoinRecognitionHistoryItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivImage, @NonNull ImageView ivMore, @NonNull ImageView ivSelect,
      @NonNull ImageView ivTime, @NonNull View line, @NonNull WPTShapeTextView tvCollectFlag,
      @NonNull TextView tvDes, @NonNull WPTShapeTextView tvExpiredFlag, @NonNull TextView tvTime,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivMore = ivMore;
    this.ivSelect = ivSelect;
    this.ivTime = ivTime;
    this.line = line;
    this.tvCollectFlag = tvCollectFlag;
    this.tvDes = tvDes;
    this.tvExpiredFlag = tvExpiredFlag;
    this.tvTime = tvTime;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinRecognitionHistoryItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item's root gets no parent layout params. The caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinRecognitionHistoryItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and is added to parent only when attachToParent is
    // true. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_coin_recognition_history_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinRecognitionHistoryItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    // The first ID not found ends the search. For example, if tv_des is absent, the six lookups
    // before it succeed, id is left at R.id.tv_des, and tv_expired_flag, tv_time and vLine are
    // never searched.
    missingId: {
      // Several IDs are snake_case while the fields are camelCase. A renamed ID in the layout
      // therefore has to be changed here by its R.id name, for example iv_image for the ivImage
      // field.
      id = R.id.iv_image;
      // findChildViewById is generic, so this assignment casts to RoundedImageView, and a plain
      // ImageView under iv_image throws ClassCastException.
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ivTime;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_collect_flag;
      WPTShapeTextView tvCollectFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectFlag == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_expired_flag;
      WPTShapeTextView tvExpiredFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredFlag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Only reached when all ten children were found. The root cast to ConstraintLayout throws if
      // the layout's root has another type.
      return new ActivityCoinRecognitionHistoryItemLayoutBinding((ConstraintLayout) rootView, ivImage,
          ivMore, ivSelect, ivTime, line, tvCollectFlag, tvDes, tvExpiredFlag, tvTime, vLine);
    }
    // id still holds the ID that failed, and getResourceName turns it into a readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
